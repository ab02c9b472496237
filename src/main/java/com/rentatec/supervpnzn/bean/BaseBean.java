package com.rentatec.supervpnzn.bean;

/**
 * @Description 所有接口实体的基类
 */
public class BaseBean {
}
