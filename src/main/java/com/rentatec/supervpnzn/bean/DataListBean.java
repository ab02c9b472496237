package com.rentatec.supervpnzn.bean;

import java.util.List;

/**
 * @Description 返回 state 和 Data 列表的接口实体，T 为列表项
 */
public class DataListBean<T> extends BaseBean {

    private String state;
    private List<T> Data;

    public String getState() {
        return state;
    }

    public List<T> getData() {
        return Data;
    }
}
