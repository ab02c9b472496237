package com.rentatec.supervpnzn.bean;

/**
 * @Description 游客登录（与 LoginBean 同一形状的回复）
 */
public class VisitorLoginBean extends LoginBean {
}
