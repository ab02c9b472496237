/*
 * Registers a paid account for a phone number verified by SMS code. onCreate registers an SMSSDK
 * EventHandler whose afterEvent forwards event, result and data to MyHandler, and onDestroy
 * unregisters it. sms_btn1 validates the number against the country code in smsTv3 and requests a
 * code; sms_btn2 submits the typed code. flag records which of these two ran last, so a failed
 * result gets the matching toast. When MyHandler sees a completed code submission it registers the
 * account through TollUserReg. On a state "1" reply it saves the returned password and email, sets
 * RESULT_REGISTERED and finishes. The country comes back from CountryActivity under request code
 * 12.
 */
package com.rentatec.supervpnzn.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.rentatec.supervpnzn.R;
import com.rentatec.supervpnzn.bean.RegisterBean;
import com.rentatec.supervpnzn.constant.Constant;
import com.rentatec.supervpnzn.http.OkGoHttp;
import com.rentatec.supervpnzn.tools.ResultCallBack;
import com.rentatec.supervpnzn.utils.CountDownTimerUtils;
import com.rentatec.supervpnzn.utils.Md5;
import com.rentatec.supervpnzn.utils.PhoneUtil;
import com.rentatec.supervpnzn.utils.SPUtil;
import com.rentatec.supervpnzn.utils.WeiboDialogUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class SmsActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {


    /**
     * Kept in a field so onDestroy unregisters the same instance that onCreate registered.
     */
    EventHandler eventHandler;
    @BindView(R.id.sms_View)
    View smsView;
    @BindView(R.id.sms_iv)
    ImageView smsIv;
    @BindView(R.id.sms_tv2)
    TextView smsTv2;
    @BindView(R.id.sms_rl2)
    RelativeLayout smsRl2;
    @BindView(R.id.sms_tv3)
    TextView smsTv3;
    @BindView(R.id.sms_et1)
    EditText smsEt1;
    @BindView(R.id.sms_btn1)
    Button smsBtn1;
    @BindView(R.id.sms_et2)
    EditText smsEt2;
    @BindView(R.id.sms_et3)
    EditText smsEt3;
    @BindView(R.id.sms_btn2)
    Button smsBtn2;
    @BindView(R.id.sms_cb)
    CheckBox smsCb;
    private Dialog mWeiboDialog;
    /**
     * true after a code request and false after a code submission; MyHandler uses it to choose the
     * failure toast.
     */
    private boolean flag = true;
    /**
     * Built as a field initializer on the main thread, so handleMessage runs there whatever thread
     * afterEvent is called on.
     */
    private MyHandler mHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms);
        ButterKnife.bind(this);
        //将占位视图的高设为状态栏高度
        smsView.getLayoutParams().height = getStatusBarHeight();
        smsCb.setOnCheckedChangeListener(this);
        eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // event goes in arg1, result in arg2 and data in obj; MyHandler reads them back
                // from the same slots.
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
        };
        SMSSDK.registerEventHandler(eventHandler);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.sms_btn1, R.id.sms_btn2, R.id.sms_iv, R.id.sms_rl2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sms_btn1://发送验证码
                // 60000 ms counted in 1000 ms ticks gives 60 one-second steps on smsBtn1; the
                // timer is started only once the number passes validation.
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(smsBtn1, 60000, 1000, SmsActivity.this);
                String phone = smsEt1.getText().toString();
                String country = smsTv3.getText().toString();
                if (TextUtils.isEmpty(phone) || "".equals(phone)) {
                    Toast.makeText(this, R.string.forgot_a_5, Toast.LENGTH_SHORT).show();
                } else {
                    // The country argument is the code text in smsTv3, the one onActivityResult
                    // fills from CountryActivity.
                    if (PhoneUtil.checkPhoneNumber(phone, country)) {
                        countDownTimerUtils.start();
                        // After a code request, a failed result is reported with forgot_a_3 and
                        // focus returns to the number field.
                        flag = true;
                        SMSSDK.getVerificationCode(country, phone);
                        smsEt2.requestFocus();
                    } else {
                        Toast.makeText(this, R.string.forgot_a_6, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.sms_btn2://确认
                String phone1 = smsEt1.getText().toString();
                String captcha = smsEt2.getText().toString();
                String password = smsEt3.getText().toString();
                String country1 = smsTv3.getText().toString();
                // The number, the code and the password must all be non-empty before the code is
                // submitted; otherwise forgot_a_7 is shown.
                if (TextUtils.isEmpty(phone1) || "".equals(phone1) || TextUtils.isEmpty(captcha) || "".equals(captcha) || TextUtils.isEmpty(password) || "".equals(password)) {
                    Toast.makeText(this, R.string.forgot_a_7, Toast.LENGTH_SHORT).show();
                } else {
                    SMSSDK.submitVerificationCode(country1, phone1, captcha);
                    // The account is not created here; MyHandler registers it only after SMSSDK
                    // reports the submission as complete.
                    flag = false;
                }
                break;
            case R.id.sms_iv://关闭事件
                finish();
                break;
            case R.id.sms_rl2://选择国家
                Intent intent = new Intent();
                intent.setClass(SmsActivity.this, CountryActivity.class);
                // Request code 12 must match the check in onActivityResult.
                startActivityForResult(intent, 12);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 12 is used: countryNumber goes to smsTv3, which both
        // buttons read as the country code, and countryName goes to smsTv2.
        if (requestCode == 12) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                String countryName = bundle.getString("countryName");
                String countryNumber = bundle.getString("countryNumber");
                smsTv3.setText(countryNumber);
                smsTv2.setText(countryName);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //获得状态栏的高度
    public int getStatusBarHeight() {
        int result = 0;
        // A missing status_bar_height dimen leaves the id at 0 and the returned height at 0.
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 注销短信回调
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops SMSSDK from delivering further events to mHandler after the activity
        // is gone.
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both branches move the cursor back to the end of the text after the transformation
        // method changes.
        if (isChecked) {
            //选择状态 显示明文--设置为可见的密码
            smsEt3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            smsEt3.setSelection(smsEt3.getText().length());
        } else {
            //默认状态隐藏密码
            smsEt3.setTransformationMethod(PasswordTransformationMethod.getInstance());
            smsEt3.setSelection(smsEt3.getText().length());
        }
    }

    private class MyHandler extends Handler {
        private final WeakReference<SmsActivity> mActivity;

        private MyHandler(SmsActivity activity) {
            mActivity = new WeakReference<SmsActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int event = msg.arg1;
            int result = msg.arg2;
            Object data = msg.obj;
            // Only a completed code submission leads to registration; other completed events do
            // nothing, and every non-complete result goes to the else branch.
            if (result == SMSSDK.RESULT_COMPLETE) {
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    //验证码校验通过后注册账号
                    mWeiboDialog = WeiboDialogUtils.createLoadingDialog(SmsActivity.this, getResources().getString(R.string.dialog_load));//显示加载对话框
                    Constant.Phone = smsEt1.getText().toString();
                    // The server receives the MD5 of the typed password, the URI-encoded phone
                    // number as the mail parameter, the stored uuid and name, and Constant.ID as
                    // source.
                    Constant.PassWord = Md5.MD5(smsEt3.getText().toString());
                    Constant.UUID = (String) SPUtil.get(getApplicationContext(), Constant.UUIDS, "");
                    Constant.NAME = (String) SPUtil.get(getApplicationContext(), Constant.userName, "");
                    Constant.TollUserReg = "http://" + Constant.url + "/AndroidService.asmx/TollUserReg?apikey=YOUR_API_KEY&uuid=" + Constant.UUID + "&name=" + Constant.NAME + "&mail=" + Uri.encode(Constant.Phone) + "&pass=" + Constant.PassWord + "&source=" + Constant.ID;

                    OkGoHttp<RegisterBean> mOkGoHttp = new OkGoHttp<>();
                    mOkGoHttp.getDes(Constant.TollUserReg, new ResultCallBack<RegisterBean>() {


                        //错误回调
                        @Override
                        public void error() {
                            super.error();
                            WeiboDialogUtils.closeDialog(mWeiboDialog);
                            Toast.makeText(SmsActivity.this, R.string.sms_a_2, Toast.LENGTH_SHORT).show();
                        }

                        //文本回调
                        @Override
                        public void successFromString(String json) {
                            super.successFromString(json);
                            // Takes the single character at index 11 of the raw reply; when it is
                            // "0" the dialog closes and sms_a_1 is shown, and any other character
                            // does nothing here.
                            String state = json.substring(11, 12);
                            if ("0".equals(state)) {
                                WeiboDialogUtils.closeDialog(mWeiboDialog);
                                Toast.makeText(SmsActivity.this, R.string.sms_a_1, Toast.LENGTH_SHORT).show();
                            }
                        }

                        //列表回调
                        @Override
                        public void successFromList(List<RegisterBean> list) {
                            super.successFromList(list);
                            RegisterBean registerBean = list.get(0);
                            String state = registerBean.getState();
                            // The dialog closes for every list reply; the saved password and email
                            // come only from the first DataBean, and only when state is "1".
                            WeiboDialogUtils.closeDialog(mWeiboDialog);
                            if ("1".equals(state)) {
                                List<RegisterBean.DataBean> data = registerBean.getData();
                                RegisterBean.DataBean dataBean = data.get(0);
                                String password = dataBean.getPassword();
                                SPUtil.put(getApplicationContext(), Constant.Password, password);

                                String email = dataBean.getEmail();
                                SPUtil.put(getApplicationContext(), Constant.emails, email);

                                // RESULT_REGISTERED tells the calling activity the account was
                                // created; closing uses activity_close with no enter animation.
                                setResult(LoginActivity.RESULT_REGISTERED);
                                finish();
                                overridePendingTransition(0, R.anim.activity_close);
                            }
                        }
                    });


                }
            } else {
                // flag true means the failure followed a code request, so focus goes back to the
                // number field; false means the code submission failed.
                if (SmsActivity.this.flag) {
                    Toast.makeText(getApplicationContext(), R.string.forgot_a_3, Toast.LENGTH_LONG).show();
                    smsEt1.requestFocus();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.forgot_a_4, Toast.LENGTH_LONG).show();
                }
            }
        }

    }
}
