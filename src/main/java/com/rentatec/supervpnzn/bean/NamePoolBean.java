package com.rentatec.supervpnzn.bean;

/**
 * @Description 域名池（与 ThirdPartyDomainBean 同一形状的回复）
 */
public class NamePoolBean extends ThirdPartyDomainBean {
}
