package com.rentatec.supervpnzn.bean;

/**
 * @Description 按地区换线路（与 RandomLineBean 同一形状的回复）
 */
public class ChangeLineBean extends RandomLineBean {
}
