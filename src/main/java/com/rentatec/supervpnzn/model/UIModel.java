/*
 * Immutable list row value that pairs an int icon with a title string.
 */
package com.rentatec.supervpnzn.model;

/**
 * 列表项：图标 + 标题
 */
public class UIModel {

    private int icon;
    private String title;

    public UIModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
