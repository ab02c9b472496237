/*
 * Shows the page at Constant.HELP inside the WebView from activity_common_problems.
 */
package com.rentatec.supervpnzn.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rentatec.supervpnzn.R;
import com.rentatec.supervpnzn.constant.Constant;

/**
 * 常见问题：网页显示帮助页
 */
public class CommonProblemsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_problems);
        WebView webView = findViewById(R.id.common_problems_web);
        // With a WebViewClient set, links tapped on the page load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Constant.HELP);
    }
}
