/*
 * Account reply holding state plus a Data list of DataBean records; RegisterBean,
 * ResetPasswordBean, VisitorLoginBean and AddTimeBean reuse this shape by extending it.
 * LoginActivity treats state "1" as success and reads only the first record.
 */
package com.rentatec.supervpnzn.bean;

/**
 * @Description 付费用户/手机登录
 */
public class LoginBean extends DataListBean<LoginBean.DataBean> {

    /**
     * Every field is a String, times included; LoginActivity.saveAccount copies each getter's
     * value into the SPUtil store.
     */
    public static class DataBean {

        private String ChannelState;
        private String StopTime;
        private String PackageName;
        private String EnPackageName;
        private String CurrentTime;
        private String Password;
        private String Email;
        private String StartTime;
        private String UserName;

        public String getChannelState() {
            return ChannelState;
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

        public String getCurrentTime() {
            return CurrentTime;
        }

        public String getPassword() {
            return Password;
        }

        public String getEmail() {
            return Email;
        }

        public String getStartTime() {
            return StartTime;
        }

        public String getUserName() {
            return UserName;
        }
    }
}
