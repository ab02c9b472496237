package com.rentatec.supervpnzn.bean;

/**
 * @Description 每日签到加时（与 LoginBean 同一形状的回复）
 */
public class AddTimeBean extends LoginBean {
}
