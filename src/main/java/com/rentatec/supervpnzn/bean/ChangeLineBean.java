package com.rentatec.supervpnzn.bean;

import java.util.List;

/**
 * @Description 按地区换线路
 */
public class ChangeLineBean extends BaseBean {

    private String state;
    private List<DataBean> Data;

    public String getState() {
        return state;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String IP;
        private String VpnPort;
        private String SSPass;
        private String Authscheme;
        private String CurrentTime;

        public String getIP() {
            return IP;
        }

        public String getVpnPort() {
            return VpnPort;
        }

        public String getSSPass() {
            return SSPass;
        }

        public String getAuthscheme() {
            return Authscheme;
        }

        public String getCurrentTime() {
            return CurrentTime;
        }
    }
}
