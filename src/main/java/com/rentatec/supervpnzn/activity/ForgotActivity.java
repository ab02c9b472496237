/*
 * Runs a password reset by SMS: the user picks a country, which fills in the dial code, requests a
 * code for the phone number, then submits the code with a new password. Clicks go through
 * onViewClicked to SMSSDK, and its results come back through eventHandler, which posts each one to
 * handler so the replies are dealt with on the thread that built the activity. A confirmed code
 * starts an HTTP call that sends the phone number and the MD5 of the new password. A success
 * stores the returned account fields with SPUtil and opens MainActivity. The flag field tells
 * handler whether a failure came from requesting the code or from submitting it.
 */
package com.rentatec.supervpnzn.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.rentatec.supervpnzn.bean.ResetPasswordBean;
import com.rentatec.supervpnzn.constant.Constant;
import com.rentatec.supervpnzn.http.OkGoHttp;
import com.rentatec.supervpnzn.tools.ResultCallBack;
import com.rentatec.supervpnzn.utils.CountDownTimerUtils;
import com.rentatec.supervpnzn.utils.Md5;
import com.rentatec.supervpnzn.utils.PhoneUtil;
import com.rentatec.supervpnzn.utils.SPUtil;
import com.rentatec.supervpnzn.utils.WeiboDialogUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//找回密码的界面
public class ForgotActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.forgot_rl2)
    LinearLayout forgotRl2;//通过国家名称和目录来选区对应的区号和国家名称
    @BindView(R.id.forgot_tv2)
    TextView forgotTv2;//显示选中的国家名称
    @BindView(R.id.forgot_tv3)
    TextView forgotTv3;//获取手机对应的区号  +86 +53 之类的
    @BindView(R.id.forgot_et1)
    EditText forgotEt1;//手机号的输入
    @BindView(R.id.forgot_btn1)
    Button forgotBtn1;//获取短信验证码
    @BindView(R.id.forgot_et2)
    EditText forgotEt2;//验证码的输入地址
    @BindView(R.id.forgot_et3)
    EditText forgotEt3;//新密码的输入地址
    @BindView(R.id.forgot_cb)
    CheckBox forgotCb;
    @BindView(R.id.forgot_btn2)
    Button forgotBtn2;//重置密码的提交按钮
    /**
     * Registered in onCreate and unregistered in onDestroy; it is kept as a field so that the same
     * instance can be removed.
     */
    EventHandler eventHandler;
    /**
     * True after a code request and false after a submit, and handler picks its failure message
     * from it; it starts true, so a failure before any click is treated as a request failure.
     */
    private boolean flag = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        ButterKnife.bind(this);
        initToolbar();
        // The activity itself toggles the password's visibility in onCheckedChanged.
        forgotCb.setOnCheckedChangeListener(this);
        //短信验证码的监听回调，转交给handler处理
        eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // The event type goes into arg1, the result into arg2 and the payload into obj;
                // handleMessage unpacks them from the same slots.
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                handler.sendMessage(msg);
            }
        };
        // Must be paired with the unregister call in onDestroy.
        SMSSDK.registerEventHandler(eventHandler);
    }

    /**
     * Shows the back icon, which finishes the screen with the custom transition; the title text is
     * set twice, and the forgot_tv1 string set last is the one that shows.
     */
    private void initToolbar() {
        final TextView title = toolbar.findViewById(R.id.title);
        final ImageView img_back = toolbar.findViewById(R.id.img_back);
        title.setTextColor(getResources().getColor(android.R.color.white));
        title.setText(getString(R.string.app_name));
        img_back.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.buy_log_jump);
        img_back.setBackground(drawable);
        title.setText(getString(R.string.forgot_tv1));

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            }
        });
    }

    /**
     * The generated binding makes this the click target of the three views; each case reads the
     * field text at the moment of the click.
     */
    @OnClick({R.id.forgot_btn2, R.id.forgot_btn1, R.id.forgot_rl2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forgot_rl2://选择地区，获取到地区名称和区号
                Intent intent = new Intent();
                intent.setClass(this, CountryActivity.class);
                // Request code 12 is the code that onActivityResult checks before it reads the
                // chosen country.
                startActivityForResult(intent, 12);
                break;
            case R.id.forgot_btn1://发送短信验证码
                // A new one is built on every click with the button, 60000 and 1000 as arguments,
                // but it is started only after the number passes the check below.
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(forgotBtn1, 60000, 1000, this);
                String phoneNumber = forgotEt1.getText().toString();
                // The dial code shown in forgotTv3, as set by onActivityResult, is the country
                // argument for both the number check and the SMS request.
                String edCountry = forgotTv3.getText().toString();
                // Both halves test for an empty string, so only a blank phone field reaches the
                // error.
                if (TextUtils.isEmpty(phoneNumber) && phoneNumber.equals("")) {
                    forgotEt1.setFocusable(true);
                    forgotEt1.setError(getResources().getString(R.string.forgot_a_1));
                } else {
                    if (PhoneUtil.checkPhoneNumber(phoneNumber, edCountry)) {
                        countDownTimerUtils.start();
                        // Marks the next SMS failure as a failure of the code request.
                        flag = true;
                        SMSSDK.getVerificationCode(edCountry, phoneNumber);
                        forgotEt2.requestFocus();
                    } else {
                        Toast.makeText(this, R.string.forgot_a_6, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.forgot_btn2://重置密码按钮
                String phone = forgotEt1.getText().toString();
                String code = forgotEt2.getText().toString();
                String newpassword = forgotEt3.getText().toString();
                String country = forgotTv3.getText().toString();
                // The first branch fires only when all three fields are blank; otherwise the
                // fields are checked in the order phone, code, password, and the first blank one
                // gets the error.
                if (TextUtils.isEmpty(phone) && phone.equals("") && TextUtils.isEmpty(code) && code.equals("") && TextUtils.isEmpty(newpassword) && newpassword.equals("")) {
                    Toast.makeText(this, R.string.forgot_a_7, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(phone)) {
                    forgotEt1.setFocusable(true);
                    forgotEt1.setError(getResources().getString(R.string.forgot_a_1));
                } else if (TextUtils.isEmpty(code)) {
                    forgotEt2.setFocusable(true);
                    forgotEt2.setError(getResources().getString(R.string.forgot_a_4));
                } else if (TextUtils.isEmpty(newpassword)) {
                    forgotEt3.setFocusable(true);
                    forgotEt3.setError(getResources().getString(R.string.text_input_pass));
                } else {
                    // The outcome arrives later in handler as EVENT_SUBMIT_VERIFICATION_CODE;
                    // nothing goes to the password server from here.
                    SMSSDK.submitVerificationCode(country, phone, code);
                    //标记已提交验证码，用于区分之后的错误提示
                    flag = false;
                }
                break;
            default:
                break;
        }
    }

    //选择国家后获取到国家对应的区号
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With RESULT_OK, data must carry the countryName and countryNumber extras; the number
        // goes to forgotTv3, which later supplies the country argument of both SMS calls.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String countryName = bundle.getString("countryName");
            String countryNumber = bundle.getString("countryNumber");
            forgotTv3.setText(countryNumber);
            forgotTv2.setText(countryName);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created as a field initializer with no Looper argument, so it binds to the thread that
     * constructs the activity, and eventHandler's messages are handled there.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final int event = msg.arg1;
            int result = msg.arg2;
            Object data = msg.obj;
            // Only a completed submit event starts the reset; a completed code request falls
            // through with no action, and any other result goes to the error branch.
            if (result == SMSSDK.RESULT_COMPLETE) {
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {//提交验证码成功
                    final Dialog mWeiboDialog = WeiboDialogUtils.createLoadingDialog(ForgotActivity.this, getResources().getString(R.string.dialog_load));
                    mWeiboDialog.show();
                    // Static fields on Constant carry the phone number and the hashed password,
                    // read from the inputs when the reply arrives, not when the code was
                    // submitted.
                    Constant.Phone = forgotEt1.getText().toString();
                    Constant.PassWord = Md5.MD5(forgotEt3.getText().toString());
                    // The phone number is URL-encoded into the mail parameter, and the password is
                    // sent as the hash that the Md5 helper returns.
                    Constant.ModifyPassword = "http://" + Constant.url + "/AndroidService.asmx/ModifyPassword?apikey=YOUR_API_KEY&mail=" + Uri.encode(Constant.Phone) + "&pass=" + Constant.PassWord;
                    OkGoHttp<ResetPasswordBean> okGoHttp = new OkGoHttp<ResetPasswordBean>();
                    okGoHttp.getDes(Constant.ModifyPassword, new ResultCallBack<ResetPasswordBean>() {
                        @Override
                        public void successFromList(List<ResetPasswordBean> list) {
                            super.successFromList(list);
                            // Only the first bean in the list and the first entry of its data are
                            // read.
                            ResetPasswordBean resetPasswordBean = list.get(0);
                            // On state "1" the dialog closes, each returned account field is
                            // stored under its Constant key, and MainActivity opens; channelState
                            // is turned into a String before it is stored.
                            if ("1".equals(resetPasswordBean.getState())) {//重置成功，保存用户信息并进入主界面
                                mWeiboDialog.dismiss();
                                ResetPasswordBean.DataBean resetPasswordDataBean = resetPasswordBean.getData().get(0);
                                String password = resetPasswordDataBean.getPassword();
                                SPUtil.put(getApplicationContext(), Constant.Password, password);
                                String currentTime = resetPasswordDataBean.getCurrentTime();
                                SPUtil.put(getApplicationContext(), Constant.currentTime, currentTime);
                                String stopTime = resetPasswordDataBean.getStopTime();
                                SPUtil.put(getApplicationContext(), Constant.stopTime, stopTime);
                                String userName = resetPasswordDataBean.getUserName();
                                SPUtil.put(getApplicationContext(), Constant.userName, userName);
                                String channelState = String.valueOf(resetPasswordDataBean.getChannelState());
                                SPUtil.put(getApplicationContext(), Constant.channelState, channelState);
                                String packageName = resetPasswordDataBean.getPackageName();
                                SPUtil.put(getApplicationContext(), Constant.packageName, packageName);
                                String enPackageName = resetPasswordDataBean.getEnPackageName();
                                SPUtil.put(getApplicationContext(), Constant.EnPackageName, enPackageName);
                                String emails = resetPasswordDataBean.getEmail();
                                SPUtil.put(getApplicationContext(), Constant.emails, emails);
                                String startTime = resetPasswordDataBean.getStartTime();
                                SPUtil.put(getApplicationContext(), Constant.startTime, startTime);
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                            }
                        }

                        @Override
                        public void successFromString(String s) {
                            super.successFromString(s);
                            // Takes the single character at index 11 of the raw reply; "0" clears
                            // all three inputs and shows a toast, and any other value only closes
                            // the dialog.
                            String substring = s.substring(11, 12);
                            mWeiboDialog.dismiss();
                            if ("0".equals(substring)) {
                                forgotEt1.setText("");
                                forgotEt2.setText("");
                                forgotEt3.setText("");
                                Toast.makeText(ForgotActivity.this, R.string.smslogin_a_1, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void error() {
                            super.error();
                            // On a request failure the loading dialog closes and a toast shows,
                            // and the inputs keep what was typed.
                            mWeiboDialog.dismiss();
                            Toast.makeText(ForgotActivity.this, R.string.forgot_a_2, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } else {
                // flag is true after a code request and false after a submit, so the message
                // matches the step that failed; only the request case moves focus back to the
                // phone field.
                if (flag == true) {
                    Toast.makeText(getApplicationContext(), R.string.forgot_a_3, Toast.LENGTH_LONG).show();
                    forgotEt1.requestFocus();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.forgot_a_4, Toast.LENGTH_LONG).show();
                }
                ((Throwable) data).printStackTrace();
                JSONObject object = null;
                try {
                    object = new JSONObject(((Throwable) data).getMessage());

                    final String detail = object.optString("detail");
                    if (!TextUtils.isEmpty(detail)) {
                        runOnUiThread(new Runnable() {
                            public void run() {

                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in onCreate, so SMSSDK stops posting events to this
        // activity's handler.
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When checked, the password shows as plain text, and when unchecked it is masked; each
        // branch then puts the cursor back at the end of the text.
        if (isChecked) {
            forgotEt3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            forgotEt3.setSelection(forgotEt3.getText().length());
        } else {
            forgotEt3.setTransformationMethod(PasswordTransformationMethod.getInstance());
            forgotEt3.setSelection(forgotEt3.getText().length());
        }
    }
}
