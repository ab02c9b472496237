/*
 * Single-method callback that delivers a boolean status with an int code.
 */
package com.rentatec.supervpnzn.tools;

/**
 * 域名检测结果回调
 */
public interface PingResultCallBack {

    void resultCall(boolean status, int code);
}
