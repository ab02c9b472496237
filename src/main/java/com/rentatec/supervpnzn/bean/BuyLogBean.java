package com.rentatec.supervpnzn.bean;

import java.util.List;

/**
 * @Description 交易记录
 */
public class BuyLogBean extends BaseBean {

    private String state;
    private List<DataBean> Data;

    public String getState() {
        return state;
    }

    public List<DataBean> getData() {
        return Data;
    }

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
