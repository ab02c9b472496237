/*
 * Line reply holding state plus a Data list of DataBean records; ChangeLineBean extends it, so
 * both replies parse into this shape.
 */
package com.rentatec.supervpnzn.bean;

/**
 * @Description 随机线路
 */
public class RandomLineBean extends DataListBean<RandomLineBean.DataBean> {

    public static class DataBean {

        private String IP;
        private String SSPass;
        private String Authscheme;
        /**
         * The port is a String like every other field here, so callers must parse it before any
         * numeric use.
         */
        private String VpnPort;
        private String CurrentTime;

        public String getIP() {
            return IP;
        }

        public String getSSPass() {
            return SSPass;
        }

        public String getAuthscheme() {
            return Authscheme;
        }

        public String getVpnPort() {
            return VpnPort;
        }

        public String getCurrentTime() {
            return CurrentTime;
        }
    }
}
