package com.rentatec.supervpnzn.bean;

import java.util.List;

/**
 * @Description 第三方域名
 */
public class ThirdPartyDomainBean extends BaseBean {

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
