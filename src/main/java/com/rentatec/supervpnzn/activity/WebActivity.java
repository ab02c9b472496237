package com.rentatec.supervpnzn.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentatec.supervpnzn.R;
import com.rentatec.supervpnzn.bean.PayTypeBean;
import com.rentatec.supervpnzn.bean.VisitorLoginBean;
import com.rentatec.supervpnzn.constant.Constant;
import com.rentatec.supervpnzn.http.OkGoHttp;
import com.rentatec.supervpnzn.tools.ResultCallBack;
import com.rentatec.supervpnzn.utils.SPUtil;
import com.rentatec.supervpnzn.utils.WeiboDialogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class WebActivity extends AppCompatActivity {

    @BindView(R.id.web_web)
    WebView webWeb;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * URL of the page to show, taken from the pay extra and passed to loadUrl unchanged.
     */
    private String pay;
    private Dialog mWeiboDialog;

    private Animation anim;
    @BindView(R.id.web_View)
    View webView;
    @BindView(R.id.web_iv)
    ImageView webIv;
    @BindView(R.id.linear_loading)
    LinearLayout linearLoading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // Sizes the spacer view to the status bar height before layout, so the page content starts
        // below the system bar.
        webView.getLayoutParams().height = getStatusBarHeight();
        pay = getIntent().getStringExtra("pay");
        initView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        webWeb.setWebViewClient(new myWebClient());
        // JavaScript is enabled so the page can run its scripts. Pinch zoom works, while the
        // on-screen zoom buttons stay hidden.
        webWeb.getSettings().setJavaScriptEnabled(true);
        webWeb.getSettings().setBuiltInZoomControls(true);
        webWeb.getSettings().setDisplayZoomControls(false);
        webWeb.loadUrl(pay);
    }

    @OnClick(R.id.web_iv)
    public void onViewClicked() {
        // The image acts like the back key: it checks the order before the page may close.
        recharge();
    }

    //返回键先查订单，查询结果决定关闭页面
    @Override
    public void onBackPressed() {
        // super is never called, so the page closes only through recharge's callbacks.
        recharge();
    }

    // 充值
    private void recharge() {
        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(WebActivity.this, getResources().getString(R.string.dialog_load));

        // Reads the stored order number, using the current value of Constant.Massage as the key
        // and replacing that value with the result. The number is then appended as out_trade_no to
        // the order query.
        Constant.Massage = (String) SPUtil.get(getApplicationContext(), Constant.Massage, "");
        Constant.PayType = "http://game.vendor.example/index.php?m=index&c=user&a=chadan2&out_trade_no=" + Constant.Massage;
        new OkGoHttp<PayTypeBean>().get(Constant.PayType, new ResultCallBack<PayTypeBean>() {

            @Override
            public void successFromList(List<PayTypeBean> data) {
                super.successFromList(data);
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                // Only the first item's isSuccess is read. A value of "1" shows web_a_1 and goes
                // on to goMain; any other value closes the dialog and leaves the user on the page.
                String isSuccess = data.get(0).getIsSuccess();
                if ("1".equals(isSuccess)) {
                    Toast.makeText(WebActivity.this, R.string.web_a_1, Toast.LENGTH_SHORT).show();
                    // 登录 先传UUID

                    goMain();
                }
            }

            @Override
            public void successFromString(String s) {
                super.successFromString(s);
                // The character at index 15 of the raw reply is taken as the status, so the reply
                // must be at least 16 characters long. A value of "0" shows web_a_4 and closes the
                // page.
                String substring = s.substring(15, 16);
                if ("0".equals(substring)) {
                    WeiboDialogUtils.closeDialog(mWeiboDialog);
                    Toast.makeText(WebActivity.this, R.string.web_a_4, Toast.LENGTH_SHORT).show();
                    finish();
                    overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                }
            }

            @Override
            public void error() {
                super.error();
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                Toast.makeText(WebActivity.this, R.string.web_a_2, Toast.LENGTH_SHORT).show();
                // The page also closes on error, so leaving does not depend on a successful query.
                finish();
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            }
        });
    }


    private void goMain() {

        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(WebActivity.this, getResources().getString(R.string.dialog_load));

        // Reads the stored user name and UUID back into Constant and sends them as name and uuid,
        // with Constant.ID as source.
        Constant.NAME = (String) SPUtil.get(this, Constant.userName, "");
        Constant.UUID = (String) SPUtil.get(WebActivity.this, Constant.UUIDS, "");
        Constant.FeevisitorLoginReg = "http://" + Constant.url +
                "/AndroidService.asmx/FeevisitorLoginReg?apikey=YOUR_API_KEY&uuid=" + Constant.UUID + "&name=" + Constant.NAME + "&source=" + Constant.ID;

        new OkGoHttp<VisitorLoginBean>().getDes(Constant.FeevisitorLoginReg, new ResultCallBack<VisitorLoginBean>() {
            @Override
            public void successFromList(List<VisitorLoginBean> data) {
                super.successFromList(data);
                VisitorLoginBean visitorLoginBean = data.get(0);
                String state = visitorLoginBean.getState();
                // The dialog closes before the state check, so it is gone whatever state arrives.
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                if ("1".equals(state)) {
                    VisitorLoginBean.DataBean dataBean = visitorLoginBean.getData().get(0);
                    // 从JSON中获取用户账号
                    String userName = dataBean.getUserName();
                    // Each account field of the first data entry is saved through SPUtil under its
                    // Constant key.
                    SPUtil.put(getApplicationContext(), Constant.userName, userName);
                    // 从JSON中获取到期时间
                    String stopTime = dataBean.getStopTime();
                    SPUtil.put(getApplicationContext(), Constant.stopTime, stopTime);
                    // 从JSON中获取包名
                    String packageName = dataBean.getPackageName();
                    SPUtil.put(getApplicationContext(), Constant.packageName, packageName);
                    String enPackageName = dataBean.getEnPackageName();
                    SPUtil.put(getApplicationContext(), Constant.EnPackageName, enPackageName);
                    // 从JSON中获取渠道状态
                    String channelState = dataBean.getChannelState();
                    SPUtil.put(getApplicationContext(), Constant.channelState, channelState);
                    // 从JSON中获取当前时间
                    String currentTime = dataBean.getCurrentTime();
                    SPUtil.put(getApplicationContext(), Constant.currentTime, currentTime);
                    // 从JSON中获取开始时间
                    String startTime = dataBean.getStartTime();
                    SPUtil.put(getApplicationContext(), Constant.startTime, startTime);

                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    // finishAffinity closes this activity and those below it in the task with the
                    // same affinity, so back from MainActivity does not return here.
                    finishAffinity();
                }
            }

            @Override
            public void successFromString(String s) {
                super.successFromString(s);
                // As in recharge, one character of the raw reply is the status, here at index 11,
                // so the reply must be at least 12 characters long. "0" and "3" both show web_a_3,
                // open MainActivity and close this page.
                String substring = s.substring(11, 12);

                if ("0".equals(substring)) {
                    WeiboDialogUtils.closeDialog(mWeiboDialog);
                    Toast.makeText(WebActivity.this, R.string.web_a_3, Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                    overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                }else if ("3".equals(substring)){
                    WeiboDialogUtils.closeDialog(mWeiboDialog);
                    Toast.makeText(WebActivity.this, R.string.web_a_3, Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                    overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                }
            }

            @Override
            public void error() {
                super.error();
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                // Even on error the user is sent on to MainActivity with the web_a_3 message.
                Toast.makeText(WebActivity.this, R.string.web_a_3, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            }
        });

    }
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension. getIdentifier returns 0 when it is
        // absent, which leaves the result at 0 pixels.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume here is paired with the onPause report below, so the analytics SDK sees this
        // screen's visits.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Keeps the loading overlay in step with page loads and decides where each link goes.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The overlay is shown on every page start and hidden in onPageFinished or when a link
            // is handed off.
            linearLoading.setVisibility(View.VISIBLE);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try{
                if(url.startsWith("weixin://") || url.startsWith("alipays://")){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    linearLoading.setVisibility(View.GONE);
                    return true;
                }
            }catch(Exception e){
                linearLoading.setVisibility(View.GONE);
                return true;
            }
            Uri uri = Uri.parse(url);
            if(uri.getScheme().equals("js")){
                if(uri.getAuthority().equals("webview")){
                    goMain();
                    linearLoading.setVisibility(View.GONE);
                }
                return true;
            }
            //正常状态，载入新地址
            Log.e("RJ", "url web view = " + url);
            // Any other URL loads in this same WebView, and returning true stops the WebView from
            // also handling the navigation itself.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            linearLoading.setVisibility(View.GONE);
        }
    }
}
