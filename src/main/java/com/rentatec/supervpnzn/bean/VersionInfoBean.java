/*
 * Version reply holding state plus a Data list of DataBean records, each with three version values
 * kept as strings.
 */
package com.rentatec.supervpnzn.bean;

/**
 * @Description 版本信息
 */
public class VersionInfoBean extends DataListBean<VersionInfoBean.DataBean> {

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
