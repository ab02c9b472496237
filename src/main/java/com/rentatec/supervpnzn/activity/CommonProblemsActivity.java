package com.rentatec.supervpnzn.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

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
        initToolbar();
        WebView webView = (WebView) findViewById(R.id.common_problems_web);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Constant.HELP);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) toolbar.findViewById(R.id.title);
        ImageView back = (ImageView) toolbar.findViewById(R.id.img_back);
        title.setTextColor(getResources().getColor(android.R.color.white));
        title.setText(R.string.text_common_problems);
        back.setVisibility(View.VISIBLE);
        back.setBackground(getResources().getDrawable(R.mipmap.buy_log_jump));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            }
        });
    }
}
