/*
 * Payment reply holding one value, IsSuccess, kept as a string.
 */
package com.rentatec.supervpnzn.bean;

/**
 * @Description 订单支付状态
 */
public class PayTypeBean extends BaseBean {

    private String IsSuccess;

    public String getIsSuccess() {
        return IsSuccess;
    }
}
