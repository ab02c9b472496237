/*
 * Signs a user in with name and password against the TollUserLogin endpoint, and opens the
 * forgot-password, SMS-login and registration screens. login checks the input, fills shared
 * Constant fields and sends the request. The request ends in one of three callbacks: a parsed list
 * (success, or a silent return), a raw string checked for a rejection marker, or an error. On
 * success saveAccount copies the first account record into the SPUtil store, marks the user logged
 * in and returns to MainActivity. Registration is the only screen started for a result, and a
 * RESULT_REGISTERED reply also counts as logged in.
 */
package com.rentatec.supervpnzn.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.rentatec.supervpnzn.R;
import com.rentatec.supervpnzn.bean.LoginBean;
import com.rentatec.supervpnzn.constant.Constant;
import com.rentatec.supervpnzn.http.OkGoHttp;
import com.rentatec.supervpnzn.tools.ResultCallBack;
import com.rentatec.supervpnzn.utils.Md5;
import com.rentatec.supervpnzn.utils.SPUtil;
import com.rentatec.supervpnzn.utils.WeiboDialogUtils;

import java.util.List;

/**
 * 账号登录。key：1 绑定提示，2 登录按钮，3 切换账号
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code for SmsActivity; onActivityResult acts only when it arrives together with
     * RESULT_REGISTERED.
     */
    public static final int REQUEST_REGISTER = 1000;
    public static final int RESULT_REGISTERED = 1001;

    private EditText loginName;
    private EditText loginPassword;
    /**
     * Loading dialog created for each login attempt and closed from the request callbacks.
     */
    private Dialog mWeiboDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loginName = findViewById(R.id.login_name);
        loginPassword = findViewById(R.id.login_password);
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.login_forgot).setOnClickListener(this);
        findViewById(R.id.login_sms).setOnClickListener(this);
        findViewById(R.id.login_register).setOnClickListener(this);
        // A missing extra reads as 0, which, like key 2, falls through to the plain login tip.
        showTip(getIntent().getIntExtra("key", 0));
    }

    //1 绑定提示，2 登录，3 切换账号
    private void showTip(int key) {
        TextView tip = findViewById(R.id.login_tip);
        if (key == 1) {
            tip.setText(R.string.login_tip_bind);
        } else if (key == 3) {
            tip.setText(R.string.login_tip_change);
        } else {
            tip.setText(R.string.login_tip_login);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                login();
                break;
            case R.id.login_forgot:
                startActivity(new Intent(this, ForgotActivity.class));
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                break;
            case R.id.login_sms:
                startActivity(new Intent(this, SmsLoginActivity.class));
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                break;
            case R.id.login_register:
                // Only registration is started for a result; the forgot-password and SMS-login
                // screens report nothing back.
                startActivityForResult(new Intent(this, SmsActivity.class), REQUEST_REGISTER);
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                break;
            default:
                break;
        }
    }

    private void login() {
        String name = loginName.getText().toString().trim();
        // The name is trimmed but the password is not, so leading or trailing spaces stay part of
        // the password.
        String password = loginPassword.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.login_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(this, getResources().getString(R.string.dialog_load));
        // These Constant fields are static state shared with the rest of the app, and every
        // attempt overwrites them, even one that then fails. The stored UUID falls back to an
        // empty string.
        Constant.UUID = (String) SPUtil.get(getApplicationContext(), Constant.UUIDS, "");
        Constant.NAME = name;
        Constant.PassWord = Md5.MD5(password);
        // Only the name is URL-encoded; the password is sent as the Md5.MD5 result.
        Constant.TollUserLogin = "http://" + Constant.url + "/AndroidService.asmx/TollUserLogin?apikey=YOUR_API_KEY&uuid="
                + Constant.UUID + "&name=" + Uri.encode(Constant.NAME) + "&pass=" + Constant.PassWord + "&source=" + Constant.ID;
        new OkGoHttp<LoginBean>().getDes(Constant.TollUserLogin, new ResultCallBack<LoginBean>() {
            @Override
            public void successFromList(List<LoginBean> data) {
                super.successFromList(data);
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                // Only the first element of the reply list, and of its Data list, is read. A state
                // other than "1" returns with the dialog already closed and no message shown.
                LoginBean loginBean = data.get(0);
                if (!"1".equals(loginBean.getState())) {
                    return;
                }
                saveAccount(loginBean.getData().get(0));
                SPUtil.setIsLogin(true);
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // With CLEAR_TOP, an existing MainActivity in the task has the activities above it
                // removed, and this screen finishes as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            }

            @Override
            public void successFromString(String s) {
                super.successFromString(s);
                // Reads a single character at a fixed position of the raw reply. Only "0" there is
                // treated as a rejected login, which also clears the password field.
                if ("0".equals(s.substring(11, 12))) {
                    WeiboDialogUtils.closeDialog(mWeiboDialog);
                    Toast.makeText(LoginActivity.this, R.string.login_wrong, Toast.LENGTH_SHORT).show();
                    loginPassword.setText("");
                }
            }

            @Override
            public void error() {
                super.error();
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                Toast.makeText(LoginActivity.this, R.string.forgot_a_2, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //登录成功后保存账号信息（切换账号时覆盖原来的）
    private void saveAccount(LoginBean.DataBean account) {
        // Each value replaces the stored one unconditionally. Only userName is skipped when empty,
        // so a previous name survives a reply without one.
        SPUtil.put(getApplicationContext(), Constant.channelState, String.valueOf(account.getChannelState()));
        SPUtil.put(getApplicationContext(), Constant.stopTime, account.getStopTime());
        SPUtil.put(getApplicationContext(), Constant.packageName, account.getPackageName());
        SPUtil.put(getApplicationContext(), Constant.EnPackageName, account.getEnPackageName());
        SPUtil.put(getApplicationContext(), Constant.currentTime, account.getCurrentTime());
        SPUtil.put(getApplicationContext(), Constant.Password, account.getPassword());
        SPUtil.put(getApplicationContext(), Constant.emails, account.getEmail());
        SPUtil.put(getApplicationContext(), Constant.startTime, account.getStartTime());
        if (!TextUtils.isEmpty(account.getUserName())) {
            SPUtil.put(getApplicationContext(), Constant.userName, account.getUserName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful binding skips the login request: the user is marked logged in and this
        // screen closes without opening MainActivity.
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_REGISTERED) {
            //注册绑定成功：游客账号已绑定手机/邮箱，视为已登录
            SPUtil.setIsLogin(true);
            Toast.makeText(this, R.string.login_bind_done, Toast.LENGTH_SHORT).show();
            finish();
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        }
    }
}
