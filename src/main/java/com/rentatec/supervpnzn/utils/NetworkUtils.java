/*
 * Reports whether the active network is connected, using the application context stored by init;
 * calling isConnected before init fails on the null context.
 */
package com.rentatec.supervpnzn.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtils {

    private static Context sContext;

    //由 Application 传入
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) sContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo gives null, which is reported as offline.
        return info != null && info.isConnected();
    }
}
