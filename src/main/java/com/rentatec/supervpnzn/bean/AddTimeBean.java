package com.rentatec.supervpnzn.bean;

import java.util.List;

/**
 * @Description 每日签到加时
 */
public class AddTimeBean extends BaseBean {

    private String state;
    private List<DataBean> Data;

    public String getState() {
        return state;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String StopTime;
        private String PackageName;
        private String EnPackageName;

        public String getStopTime() {
            return StopTime;
        }

        public String getPackageName() {
            return PackageName;
        }

        public String getEnPackageName() {
            return EnPackageName;
        }
    }
}
