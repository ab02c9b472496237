/*
 * Transaction-log reply: it inherits state and a Data list from DataListBean, and each item is a
 * DataBean read through getters only.
 */
package com.rentatec.supervpnzn.bean;

/**
 * @Description 交易记录
 */
public class BuyLogBean extends DataListBean<BuyLogBean.DataBean> {

    /**
     * All four values, amount and date included, are kept as strings, so any arithmetic or date
     * handling falls to the caller.
     */
    public static class DataBean {

        private String OrderNum;
        private String TransactionAmount;
        private String PackageName;
        private String TransactionDate;

        public String getOrderNum() {
            return OrderNum;
        }

        public String getTransactionAmount() {
            return TransactionAmount;
        }

        public String getPackageName() {
            return PackageName;
        }

        public String getTransactionDate() {
            return TransactionDate;
        }
    }
}
