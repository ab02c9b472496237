/*
 * Only inflates activity_network_wait and holds no state or listeners; nothing in it ever finishes
 * the screen.
 */
package com.rentatec.supervpnzn.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.rentatec.supervpnzn.R;

/**
 * 等待网络：启动页在找可用的服务器时显示，由启动页关闭
 */
public class NetworkWaitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_wait);
    }
}
