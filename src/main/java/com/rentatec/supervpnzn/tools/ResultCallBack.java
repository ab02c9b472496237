/*
 * Callback whose five methods do nothing by default, so a subclass overrides only the outcomes it
 * handles.
 */
package com.rentatec.supervpnzn.tools;

import android.graphics.Bitmap;

import java.util.List;

/**
 * 网络请求回调，按需覆盖
 */
public class ResultCallBack<T> {

    public void successFromList(List<T> ts) {
    }

    public void successFromString(String s) {
    }

    public void successFromBitMap(Bitmap bitmap) {
    }

    public void error() {
    }

    public void timeout(String ex) {
    }
}
