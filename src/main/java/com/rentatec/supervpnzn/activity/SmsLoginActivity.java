/*
 * Signs a user in with a phone number checked by an SMS code. The user picks a country dial code
 * through CountryActivity, asks SMSSDK to send a code, and then submits it. The SDK reports each
 * outcome to eventHandler, which passes it as a Message to handler on the main thread. When a
 * submitted code is confirmed, the phone number is encrypted with Des into an upper-case hex
 * string and sent with the stored UUID to the TelUserLogin service. The account fields in the
 * reply are saved through SPUtil before MainActivity opens, and the flag field picks the message
 * shown when an SDK call fails.
 */
package com.rentatec.supervpnzn.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.rentatec.supervpnzn.R;
import com.rentatec.supervpnzn.bean.LoginBean;
import com.rentatec.supervpnzn.constant.Constant;
import com.rentatec.supervpnzn.http.OkGoHttp;
import com.rentatec.supervpnzn.tools.ResultCallBack;
import com.rentatec.supervpnzn.utils.CountDownTimerUtils;
import com.rentatec.supervpnzn.utils.Des;
import com.rentatec.supervpnzn.utils.PhoneUtil;
import com.rentatec.supervpnzn.utils.SPUtil;
import com.rentatec.supervpnzn.utils.WeiboDialogUtils;

import java.util.List;

public class SmsLoginActivity extends AppCompatActivity {


    /**
     * Kept as a field because the same instance registered in onCreate must be passed to
     * unregisterEventHandler in onDestroy.
     */
    EventHandler eventHandler;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smslogin_rl2)
    LinearLayout smsloginRl2;
    @BindView(R.id.smslogin_tv3)
    TextView smsloginTv3;
    @BindView(R.id.smslogin_et1)
    EditText smsloginEt1;
    @BindView(R.id.smslogin_btn1)
    Button smsloginBtn1;
    @BindView(R.id.smslogin_et2)
    EditText smsloginEt2;
    @BindView(R.id.smslogin_btn2)
    Button smsloginBtn2;
    @BindView(R.id.smslogin_tv2)
    TextView smsloginTv2;

    private Dialog mWeiboDialog;

    /**
     * Set to true after a code request (btn1) and to false after a code submission (btn2); the
     * failure branch of handler reads it to pick a toast. It starts true, so a failure before any
     * submission is treated as a request failure.
     */
    private boolean flag = true;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int event = msg.arg1;
            int result = msg.arg2;
            if (result == SMSSDK.RESULT_COMPLETE) {
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    // 校验验证码，返回校验的手机和国家代码
                    mWeiboDialog = WeiboDialogUtils.createLoadingDialog(SmsLoginActivity.this,
                            getResources().getString(R.string.dialog_load));

                    String phone = smsloginEt1.getText().toString();
                    try {
                        // 手机号加密
                        Constant.Phone = Des.toHexString(Des.encrypt(phone, "CHANGEME")).toUpperCase();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Reads back the UUID stored under Constant.UUIDS, falling back to an empty
                    // string if none was saved.
                    Constant.UUID = (String) SPUtil.get(getApplicationContext(), Constant.UUIDS, "");

                    // The query carries the stored UUID as uuid, the encrypted phone as Tel and
                    // Constant.ID as source, and the result is kept in the shared
                    // Constant.TelUserLogin.
                    Constant.TelUserLogin = "http://" + Constant.url + "/AndroidService.asmx/TelUserLogin?" +
                            "apikey=YOUR_API_KEY&uuid=" + Constant.UUID + "&Tel=" + Constant.Phone + "&source=" + Constant.ID;
                    new OkGoHttp<LoginBean>().getDes(Constant.TelUserLogin, new ResultCallBack<LoginBean>() {

                        @Override
                        public void successFromList(List<LoginBean> data) {
                            super.successFromList(data);
                            Log.e("RJ", "respond sms login list = " + data);
                            // Only the first element of the list is read, and state "1" is the
                            // only value this branch acts on.
                            LoginBean loginBean = data.get(0);
                            String state = loginBean.getState();
                            if ("1".equals(state)) {
                                WeiboDialogUtils.closeDialog(mWeiboDialog);
                                // Each account field of the first data entry is saved through
                                // SPUtil under its Constant key, so the values persist after this
                                // screen finishes.
                                LoginBean.DataBean dataBean = loginBean.getData().get(0);
                                // 从JSON中获取渠道状态
                                String channelState = String.valueOf(dataBean.getChannelState());
                                SPUtil.put(getApplicationContext(), Constant.channelState, channelState);
                                // 从JSON中获取到期时间
                                String stopTime = dataBean.getStopTime();
                                SPUtil.put(getApplicationContext(), Constant.stopTime, stopTime);
                                // 从JSON中获取包名
                                String packageName = dataBean.getPackageName();
                                SPUtil.put(getApplicationContext(), Constant.packageName, packageName);
                                String enPackageName = dataBean.getEnPackageName();
                                SPUtil.put(getApplicationContext(), Constant.EnPackageName, enPackageName);
                                // 从JSON中获取当前时间
                                String currentTime = dataBean.getCurrentTime();
                                SPUtil.put(getApplicationContext(), Constant.currentTime, currentTime);
                                // 从JSON中获取密码
                                String password = dataBean.getPassword();
                                SPUtil.put(getApplicationContext(), Constant.Password, password);
                                // 从JSON中获取邮箱
                                String emails = dataBean.getEmail();
                                SPUtil.put(getApplicationContext(), Constant.emails, emails);
                                // 从JSON中获取开始时间
                                String startTime = dataBean.getStartTime();
                                SPUtil.put(getApplicationContext(), Constant.startTime, startTime);

                                // MainActivity is started before this screen finishes, and the
                                // transition is set after finish so it applies to this exit.
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                finish();
                                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                            }
                        }

                        @Override
                        public void successFromString(String s) {
                            super.successFromString(s);
                            // Takes the single character at index 11 of the raw reply as the
                            // state, so the reply must be at least 12 characters long. When that
                            // character is '0', the dialog closes, smslogin_a_1 shows and both
                            // fields are cleared.
                            String state = s.substring(11, 12);
                            Log.e("RJ", "respond sms login = " + state);
                            if (state.equals("0")) {
                                WeiboDialogUtils.closeDialog(mWeiboDialog);
                                Toast.makeText(SmsLoginActivity.this, R.string.smslogin_a_1, Toast.LENGTH_SHORT).show();
                                smsloginEt1.setText("");
                                smsloginEt2.setText("");
                            }
                        }

                        @Override
                        public void error() {
                            super.error();
                            // On error the dialog closes and the user stays on this screen with
                            // both fields kept, ready to retry.
                            WeiboDialogUtils.closeDialog(mWeiboDialog);
                            Toast.makeText(SmsLoginActivity.this, R.string.forgot_a_2, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } else {
                // A result that is not complete after a code request (flag true) shows forgot_a_3
                // and moves focus to the phone field. After a submission (flag false) it shows
                // forgot_a_4.
                if (flag == true) {
                    Toast.makeText(getApplicationContext(),
                            R.string.forgot_a_3, Toast.LENGTH_LONG).show();
                    smsloginEt1.requestFocus();
                } else
                    Toast.makeText(getApplicationContext(),
                            R.string.forgot_a_4, Toast.LENGTH_LONG).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smslogin);
        // Binding must follow setContentView so the @BindView fields are set before initToolbar
        // reads toolbar.
        ButterKnife.bind(this);
        initToolbar();

        // 创建EventHandler对象
        eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // Copies the event, result and data into a Message and posts it to handler, so all
                // view work runs on handler's thread instead of the thread the SDK calls back on.
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                handler.sendMessage(msg);
            }
        };

        // 注册监听器
        SMSSDK.registerEventHandler(eventHandler);
    }

    private void initToolbar() {
        TextView title = toolbar.findViewById(R.id.title);
        ImageView back = toolbar.findViewById(R.id.img_back);
        title.setTextColor(getResources().getColor(android.R.color.white));
        // This text is replaced at once by land_tv2 below, so land_tv2 is the title the user sees.
        title.setText(getString(R.string.app_name));
        back.setVisibility(View.VISIBLE);
        back.setBackground(getResources().getDrawable(R.mipmap.buy_log_jump));
        title.setText(getString(R.string.land_tv2));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon closes the screen with the same transition used after a successful
                // login.
                finish();
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            }
        });

    }

    @OnClick({R.id.smslogin_rl2, R.id.smslogin_btn1, R.id.smslogin_btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.smslogin_rl2:
                Intent intent = new Intent();
                intent.setClass(this, CountryActivity.class);
                // Request code 12 is matched in onActivityResult, which writes the chosen dial
                // code into smsloginTv3 and the country name into smsloginTv2.
                startActivityForResult(intent, 12);
                break;
            case R.id.smslogin_btn1:
                // The timer is built on every press but is started only for a valid number. 30000
                // ms with a 1000 ms step gives a 30-second countdown of one tick per second on
                // smsloginBtn1.
                CountDownTimerUtils timerUtils = new CountDownTimerUtils(smsloginBtn1, 30000, 1000, SmsLoginActivity.this);
                String phone = smsloginEt1.getText().toString();
                // smsloginTv3 holds the dial code chosen in CountryActivity, and it is passed as
                // the country to both PhoneUtil and SMSSDK.
                String country = smsloginTv3.getText().toString();
                // Both checks hold only for an empty string, so an empty number sets an error on
                // the phone field and leaves the switch.
                if (TextUtils.isEmpty(phone) && phone.equals("")) {
                    smsloginEt1.setFocusable(true);
                    smsloginEt1.setError(getResources().getString(R.string.forgot_a_1));
                    break;
                } else {
                    // Only a number that PhoneUtil accepts for the chosen country starts the
                    // countdown, sets flag to true and asks for a code; the outcome comes back
                    // through handler.
                    if (PhoneUtil.checkPhoneNumber(phone, country)) {
                        timerUtils.start();
                        flag = true;
                        // 获取验证码
                        SMSSDK.getVerificationCode(country, phone);
                        smsloginEt2.requestFocus();
                    } else {
                        Toast.makeText(SmsLoginActivity.this, R.string.forgot_a_6, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.smslogin_btn2:
                String phone1 = smsloginEt1.getText().toString();
                String pw = smsloginEt2.getText().toString();
                String country1 = smsloginTv3.getText().toString();
                // The first branch fires only when both the number and the code are empty.
                // Otherwise an empty number, and then an empty code, each set an error on their
                // own field.
                if (TextUtils.isEmpty(phone1) && phone1.equals("") && pw.equals("")) {
                    Toast.makeText(SmsLoginActivity.this, R.string.forgot_a_7, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(phone1)) {
                    smsloginEt1.setFocusable(true);
                    smsloginEt1.setError(getResources().getString(R.string.forgot_a_1));
                } else if (TextUtils.isEmpty(pw)) {
                    smsloginEt2.setFocusable(true);
                    smsloginEt2.setError(getResources().getString(R.string.forgot_a_4));
                    break;
                } else {
                    // 提交验证码
                    SMSSDK.submitVerificationCode(country1, phone1, pw);
                    flag = false;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request 12 with RESULT_OK and reads the countryName and countryNumber
        // extras returned by CountryActivity.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String countryName = bundle.getString("countryName");
            String countryNumber = bundle.getString("countryNumber");
            smsloginTv3.setText(countryNumber);
            smsloginTv2.setText(countryName);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 销毁回调监听接口
        SMSSDK.unregisterEventHandler(eventHandler);
    }
}
