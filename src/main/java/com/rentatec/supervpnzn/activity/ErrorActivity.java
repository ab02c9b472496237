/*
 * Only inflates activity_error; it attaches no listeners, sets no result and never finishes
 * itself.
 */
package com.rentatec.supervpnzn.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.rentatec.supervpnzn.R;

/**
 * 服务不可用：启动页连不上服务器时显示
 */
public class ErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
    }
}
