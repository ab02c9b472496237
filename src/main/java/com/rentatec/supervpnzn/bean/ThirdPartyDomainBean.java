/*
 * Domain reply whose Data items each carry one LinkUrl string; NamePoolBean extends it and shares
 * this shape.
 */
package com.rentatec.supervpnzn.bean;

/**
 * @Description 第三方域名
 */
public class ThirdPartyDomainBean extends DataListBean<ThirdPartyDomainBean.DataBean> {

    public static class DataBean {

        private String LinkUrl;

        public String getLinkUrl() {
            return LinkUrl;
        }
    }
}
