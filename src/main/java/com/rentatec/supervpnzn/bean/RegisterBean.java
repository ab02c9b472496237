package com.rentatec.supervpnzn.bean;

/**
 * @Description 注册/绑定（与 LoginBean 同一形状的回复）
 */
public class RegisterBean extends LoginBean {
}
