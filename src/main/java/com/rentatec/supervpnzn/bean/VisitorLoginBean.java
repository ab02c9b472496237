package com.rentatec.supervpnzn.bean;

import java.util.List;

/**
 * @Description 游客登录
 */
public class VisitorLoginBean extends BaseBean {

    private String state;
    private List<DataBean> Data;

    public String getState() {
        return state;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String UserName;
        private String StopTime;
        private String PackageName;
        private String EnPackageName;
        private String ChannelState;
        private String CurrentTime;
        private String StartTime;
        private String Email;

        public String getUserName() {
            return UserName;
        }

        public String getStopTime() {
            return StopTime;
        }

        public String getPackageName() {
            return PackageName;
        }

        public String getEnPackageName() {
            return EnPackageName;
        }

        public String getChannelState() {
            return ChannelState;
        }

        public String getCurrentTime() {
            return CurrentTime;
        }

        public String getStartTime() {
            return StartTime;
        }

        public String getEmail() {
            return Email;
        }
    }
}
