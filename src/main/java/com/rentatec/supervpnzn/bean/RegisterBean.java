package com.rentatec.supervpnzn.bean;

import java.util.List;

/**
 * @Description 注册/绑定
 */
public class RegisterBean extends BaseBean {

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
        private String Email;

        public String getPassword() {
            return Password;
        }

        public String getEmail() {
            return Email;
        }
    }
}
