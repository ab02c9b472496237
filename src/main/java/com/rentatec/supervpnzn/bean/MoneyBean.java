/*
 * Price entry that extends BaseBean directly, so unlike the list replies it carries no state or
 * Data list.
 */
package com.rentatec.supervpnzn.bean;

/**
 * @Description 价格列表
 */
public class MoneyBean extends BaseBean {

    private String Srvname;
    /**
     * The USD amount is a double, while Unitprice is an int.
     */
    private double USD;
    private String ProductID;
    private int Unitprice;
    private String EnName;

    public String getSrvname() {
        return Srvname;
    }

    public double getUSD() {
        return USD;
    }

    public String getProductID() {
        return ProductID;
    }

    public int getUnitprice() {
        return Unitprice;
    }

    public String getEnName() {
        return EnName;
    }
}
