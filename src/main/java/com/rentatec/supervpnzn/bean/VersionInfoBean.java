package com.rentatec.supervpnzn.bean;

import java.util.List;

/**
 * @Description 版本信息
 */
public class VersionInfoBean extends BaseBean {

    private String state;
    private List<DataBean> Data;

    public String getState() {
        return state;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String LinkVersion;
        private String AdVersion;
        private String LineVersion;

        public String getLinkVersion() {
            return LinkVersion;
        }

        public String getAdVersion() {
            return AdVersion;
        }

        public String getLineVersion() {
            return LineVersion;
        }
    }
}
