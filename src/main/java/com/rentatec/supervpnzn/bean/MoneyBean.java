package com.rentatec.supervpnzn.bean;

/**
 * @Description 价格列表
 */
public class MoneyBean extends BaseBean {

    private String Srvname;
    private double USD;
    private String ProductID;
    private int Unitprice;
    private String EnName;

    public String getSrvname() {
        return Srvname;
    }

    public void setSrvname(String Srvname) {
        this.Srvname = Srvname;
    }

    public double getUSD() {
        return USD;
    }

    public void setUSD(double USD) {
        this.USD = USD;
    }

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String ProductID) {
        this.ProductID = ProductID;
    }

    public int getUnitprice() {
        return Unitprice;
    }

    public void setUnitprice(int Unitprice) {
        this.Unitprice = Unitprice;
    }

    public String getEnName() {
        return EnName;
    }

    public void setEnName(String EnName) {
        this.EnName = EnName;
    }
}
