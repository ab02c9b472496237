package com.rentatec.supervpnzn.bean;

import java.util.List;

/**
 * @Description 重置密码
 */
public class ResetPasswordBean extends BaseBean {

    private String state;
    private List<DataBean> Data;

    public String getState() {
        return state;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String Password;
        private String CurrentTime;
        private String StopTime;
        private String UserName;
        private String ChannelState;
        private String PackageName;
        private String EnPackageName;
        private String Email;
        private String StartTime;

        public String getPassword() {
            return Password;
        }

        public String getCurrentTime() {
            return CurrentTime;
        }

        public String getStopTime() {
            return StopTime;
        }

        public String getUserName() {
            return UserName;
        }

        public String getChannelState() {
            return ChannelState;
        }

        public String getPackageName() {
            return PackageName;
        }

        public String getEnPackageName() {
            return EnPackageName;
        }

        public String getEmail() {
            return Email;
        }

        public String getStartTime() {
            return StartTime;
        }
    }
}
