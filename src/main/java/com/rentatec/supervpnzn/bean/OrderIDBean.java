/*
 * Order reply whose only value is the text in Massage.
 */
package com.rentatec.supervpnzn.bean;

/**
 * @Description 提交订单，返回订单号
 */
public class OrderIDBean extends BaseBean {

    private String Massage;

    public String getMassage() {
        return Massage;
    }
}
