package com.rentatec.supervpnzn.bean;

import java.util.List;

/**
 * @Description 域名池
 */
public class NamePoolBean extends BaseBean {

    private String state;
    private List<DataBean> Data;

    public String getState() {
        return state;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String LinkUrl;

        public String getLinkUrl() {
            return LinkUrl;
        }
    }
}
