/*
 * Lets the user pay for one product in yuan or in dollars. onCreate reads the product name,
 * description, product id and both prices from the launching Intent, along with the stored user
 * name, and then shows the price for the device language; pays sets the default choice. Row taps
 * in onViewClicked switch the currency flag and the shown price, and the pay button calls payment
 * only once a method is chosen. payment shows a loading dialog, writes the order into static
 * fields on Constant and records it with an HTTP GET. On success it opens WebActivity on a payment
 * page built from the returned order id.
 */
package com.rentatec.supervpnzn.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentatec.supervpnzn.R;
import com.rentatec.supervpnzn.bean.OrderIDBean;
import com.rentatec.supervpnzn.constant.Constant;
import com.rentatec.supervpnzn.http.OkGoHttp;
import com.rentatec.supervpnzn.tools.ResultCallBack;
import com.rentatec.supervpnzn.utils.SPUtil;
import com.rentatec.supervpnzn.utils.WeiboDialogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Locale;

public class PayActivity extends AppCompatActivity {
    @BindView(R.id.pay_View)
    View payView;
    @BindView(R.id.pay_iv)
    ImageView payIv;
    @BindView(R.id.pay_rl_tv2)
    TextView payRlTv2;
    @BindView(R.id.pay_rl_tv4)
    TextView payRlTv4;
    @BindView(R.id.pay_rl1)
    RelativeLayout payRl1;
    @BindView(R.id.pay_rl2)
    RelativeLayout payRl2;
    @BindView(R.id.pay_btn)
    Button payBtn;
    @BindView(R.id.pay_rl1_iv2)
    ImageView payRl1Iv2;
    @BindView(R.id.pay_rl2_iv2)
    ImageView payRl2Iv2;
    private String srvname;
    private double dollarPrice;
    private int yuanPrice;
    private String cnproname;
    private boolean typeOfPayment;//false是人民币，true是美元
    /**
     * Becomes true once a currency is chosen, either by the Chinese default in pays or by a row
     * tap; the pay button checks it.
     */
    private boolean selectPaymentMethod;
    /**
     * Kept in a field so that either callback of the pending request can close it.
     */
    private Dialog mWeiboDialog;
    /**
     * Order id taken from the first item of the record response; it is also saved through SPUtil
     * under Constant.Massage.
     */
    private String massage;
    private String name;
    String locale = Locale.getDefault().getLanguage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        // 占位视图高度设为系统状态栏高度
        payView.getLayoutParams().height = getStatusBarHeight();

        Intent intent = getIntent();
        srvname = intent.getStringExtra("srvname");
        String content = intent.getStringExtra("content");
        // Missing extras fall back to 0, so the price row then shows ￥0 or $0.0.
        dollarPrice = intent.getDoubleExtra("dollar_price", 0);
        cnproname = intent.getStringExtra("cnproname");
        yuanPrice = intent.getIntExtra("yuan_price", 0);
        // Defaults to empty. It is sent as the order's owner and, Base64-encoded, in the payment
        // page query.
        name = (String) SPUtil.get(getApplication(), Constant.userName, "");
        Log.i("RJ", "get intent yuanPrice = " + yuanPrice);
        // Under Chinese the yuan price and its check mark are shown at once, matching the default
        // that pays selects.
        if (locale.equals("zh")) {
            payRlTv2.setText("￥" + yuanPrice);
            payRl1Iv2.setVisibility(View.VISIBLE);
        } else {
            // Other languages show the dollar price with no check mark, and nothing is selected
            // until a row is tapped.
            payRlTv2.setText("$" + dollarPrice);
        }
        payRlTv4.setText(content);
        pays();
    }
    public void pays(){
        // Starts unselected. Under Chinese it hides the dollar row and preselects yuan, so
        // Chinese-language users can only pay in yuan.
        selectPaymentMethod = false;
        if (locale.equals("zh")) {
            payRl2.setVisibility(View.GONE);
            typeOfPayment = false;//false是人民币，true是美元
            selectPaymentMethod = true;
        }
    }

    @OnClick({R.id.pay_iv, R.id.pay_rl1, R.id.pay_rl2, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_iv:
                finish();
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                break;
            case R.id.pay_rl1:
                // Each row shows its own check mark, hides the other row's check mark, and
                // switches the displayed price to its currency.
                payRl2Iv2.setVisibility(View.GONE);
                payRl1Iv2.setVisibility(View.VISIBLE);
                payRlTv2.setText("￥" + yuanPrice);
                typeOfPayment = false;//false是人民币，true是美元
                selectPaymentMethod = true;
                break;
            case R.id.pay_rl2:
                payRl1Iv2.setVisibility(View.GONE);
                payRl2Iv2.setVisibility(View.VISIBLE);
                payRlTv2.setText("$" + dollarPrice);
                typeOfPayment = true;//false是人民币，true是美元
                selectPaymentMethod = true;
                break;
            case R.id.pay_btn:
                // Without a chosen method, only a toast appears and no request is sent.
                if (selectPaymentMethod) {
                    payment();
                } else {
                    Toast.makeText(PayActivity.this, getResources().getString(R.string.text_selected_pay), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void payment() {
        // True means dollars, recorded with PayMethod=3 and paid through the dollar page; the else
        // branch uses yuan and PayMethod=1.
        if (typeOfPayment) {
            // cnproname ***产品ID***
            // srvname ***名字
            // name ***下单人
            mWeiboDialog = WeiboDialogUtils.createLoadingDialog(PayActivity.this, getResources().getString(R.string.dialog_load));
            // The order is written into static Constant fields, so they keep this order's values
            // after the call until they are written again.
            Constant.NAME = name;
            Constant.fabricID = srvname;
            Constant.fabricprice = String.valueOf(dollarPrice);
            // qian carries the price as text; String.valueOf turns a dollar price of 4.99 into
            // "4.99" and 5 into "5.0".
            Constant.PayRecord = "http://" + Constant.url + "/payment.asmx/PayRecord?name=" + Constant.NAME + "&cnproname=" +
                    Constant.fabricID + "&qian=" + Constant.fabricprice + "&source=" + Constant.ID + "&PayMethod=3";
            OkGoHttp<OrderIDBean> okGoHttp = new OkGoHttp<>();
            // Both callbacks close the loading dialog first, before touching the response.
            okGoHttp.get(Constant.PayRecord, new ResultCallBack<OrderIDBean>() {
                @Override
                public void successFromList(List<OrderIDBean> listBean) {
                    super.successFromList(listBean);
                    WeiboDialogUtils.closeDialog(mWeiboDialog);
                    // Only the first bean is used; an empty list makes get(0) throw
                    // IndexOutOfBoundsException.
                    OrderIDBean orderIDBean = listBean.get(0);
                    massage = orderIDBean.getMassage();
                    SPUtil.put(getApplication(), Constant.Massage, massage);
                    String toURL;
                    // getBytes uses the platform default charset, and NO_WRAP keeps the encoded
                    // name on one line with no trailing newline.
                    byte[] asciiBytes = name.getBytes();
                    String nameString = Base64.encodeToString(asciiBytes, Base64.NO_WRAP);
                    // The page URL carries the encoded user, product id and name, dollar amount
                    // and the order id from the record step; WebActivity receives it under the
                    // "pay" extra.
                    toURL = "http://203.0.113.10:8080/paypal/" + Constant.ID + "?" + "user_id=" + nameString + "&product_id=" + cnproname +
                            "&product_name=" + srvname + "&amount=" + dollarPrice + "&order_id=" + massage;

                    Log.e("RJ", "paypal url = " + toURL);
                    Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                    intent.putExtra("pay", toURL);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                }

                @Override
                public void error() {
                    super.error();
                    WeiboDialogUtils.closeDialog(mWeiboDialog);
                    Toast.makeText(PayActivity.this, R.string.pay_a_1, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            mWeiboDialog = WeiboDialogUtils.createLoadingDialog(PayActivity.this, getResources().getString(R.string.dialog_load));
            Constant.NAME = name;
            Constant.fabricID = srvname;
            // The yuan price is an int, so qian is a whole number such as "30".
            Constant.fabricprice = String.valueOf(yuanPrice);
            Log.e("RJ", "url alipay = http://" + Constant.url + "/payment.asmx/PayRecord?name=" + Constant.NAME + "&cnproname=" +
                    Constant.fabricID + "&qian=" + Constant.fabricprice + "&source=" + Constant.ID + "&PayMethod=1");
            Constant.PayRecord = "http://" + Constant.url + "/payment.asmx/PayRecord?name=" + Constant.NAME + "&cnproname=" +
                    Constant.fabricID + "&qian=" + Constant.fabricprice + "&source=" + Constant.ID + "&PayMethod=1";
            OkGoHttp<OrderIDBean> okGoHttp = new OkGoHttp<>();
            okGoHttp.get(Constant.PayRecord, new ResultCallBack<OrderIDBean>() {
                @Override
                public void successFromList(List<OrderIDBean> listBean) {
                    super.successFromList(listBean);
                    WeiboDialogUtils.closeDialog(mWeiboDialog);
                    OrderIDBean orderIDBean = listBean.get(0);
                    massage = orderIDBean.getMassage();
                    SPUtil.put(getApplication(), Constant.Massage, massage);
                    String toURL;
                    byte[] asciiBytes = name.getBytes();
                    // The DEFAULT flag is used here, while the dollar branch uses NO_WRAP; DEFAULT
                    // output wraps and ends with a newline.
                    String nameString = Base64.encodeToString(asciiBytes, Base64.DEFAULT);
                    // The yuan page uses its own query names: name, proid, cnproname, jine and
                    // orderid.
                    toURL = "http://203.0.113.20/WuZhou/wappay/alipay_ad.php" + "?name=" + nameString + "&proid=" + cnproname + "&cnproname=" + srvname + "&jine=" + yuanPrice + "&orderid=" + massage;
                    Log.e("RJ", "url alipay intent = " + toURL);
                    Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                    intent.putExtra("pay", toURL);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                }

                @Override
                public void error() {
                    super.error();
                    WeiboDialogUtils.closeDialog(mWeiboDialog);
                    // The failure message differs by branch: pay_a_2 here and pay_a_1 for dollars.
                    Toast.makeText(PayActivity.this, R.string.pay_a_2, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public int getStatusBarHeight() {
        int result = 0;
        // A missing platform dimension yields 0, which leaves the placeholder view with no height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    @Override
    public void onResume() {
        super.onResume();
        //友盟统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计时长
        MobclickAgent.onPause(this);
    }
}
