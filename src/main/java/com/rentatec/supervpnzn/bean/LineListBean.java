/*
 * Holds a list of line records under a state string. Each DataBean carries area names, a type, an
 * image address, and int ID and sort values, all stored and returned as given with no parsing or
 * checks.
 */
package com.rentatec.supervpnzn.bean;

import java.util.List;

/**
 * @Description 获取线路列表
 */

public class LineListBean extends BaseBean{

    private String state;
    private List<DataBean> Data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Area;
        private String Type;
        private int ID;
        private String EnArea;
        private String CnArea;
        private String ImgUrl;
        /**
         * Primitive int, so an unset sort reads as 0, as does ID; nothing here orders records with
         * equal or missing sort values.
         */
        private int sort;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        /**
         * Reads AreaEn, which is declared below its accessors and is separate from EnArea. Setting
         * one leaves the other unchanged, so use the accessor that matches the value stored.
         */
        public String getAreaEn() {
            return AreaEn;
        }

        public void setAreaEn(String AreaEn) {
            this.AreaEn = AreaEn;
        }

        private String AreaEn;

        public String getCnArea() {
            return CnArea;
        }

        public void setCnArea(String CnArea) {
            this.CnArea = CnArea;
        }

        public String getEnArea() {
            return EnArea;
        }

        public void setEnArea(String EnArea) {
            this.EnArea = EnArea;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }
    }
}
