package com.rentatec.supervpnzn.bean;

/**
 * @Description 重置密码（与 LoginBean 同一形状的回复）
 */
public class ResetPasswordBean extends LoginBean {
}
