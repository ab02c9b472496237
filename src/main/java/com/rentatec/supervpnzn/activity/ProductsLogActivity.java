/*
 * Shows the signed-in user's transaction records in a list. onCreate binds the views, sizes a
 * placeholder view to the status bar height, shows a loading dialog and calls initView. initView
 * requests the records on a background thread through OkGoHttp, and its callbacks post a message
 * to handler: what 1 carries the record list and what 0 reports an error. handler runs on the main
 * thread, closes the dialog, and then either fills the ListView or shows a toast. The back image
 * finishes the activity using the same animation pair that was used on entry.
 */
package com.rentatec.supervpnzn.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentatec.supervpnzn.R;
import com.rentatec.supervpnzn.adapter.ProductsLogAdapter;
import com.rentatec.supervpnzn.bean.BuyLogBean;
import com.rentatec.supervpnzn.constant.Constant;
import com.rentatec.supervpnzn.http.OkGoHttp;
import com.rentatec.supervpnzn.tools.ResultCallBack;
import com.rentatec.supervpnzn.utils.SPUtil;
import com.rentatec.supervpnzn.utils.WeiboDialogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.List;

public class ProductsLogActivity extends AppCompatActivity {


    @BindView(R.id.buy_log_iv)
    ImageView buyLogIv;
    @BindView(R.id.buy_log_lv)
    ListView buyLogLv;
    @BindView(R.id.buy_log_View)
    View buyLogView;
    private Dialog mWeiboDialog;
    /**
     * Assigned only in handler case 1, and after the in-place reversal it holds the records in the
     * order the list shows them.
     */
    private List<BuyLogBean.DataBean> buyLogBeans;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_log);
        ButterKnife.bind(this);
        //将占位视图的高设为状态栏高度
        buyLogView.getLayoutParams().height = getStatusBarHeight();
        // buyLogBeans is only filled by handler, so on creation it is null and the loading dialog
        // opens before the request starts; both handler branches close it.
        if (buyLogBeans == null) {
            mWeiboDialog = WeiboDialogUtils.createLoadingDialog(ProductsLogActivity.this, getResources().getString(R.string.dialog_load));//显示加载对话框
        }
        initView();
    }

    /**
     * 获取交易记录
     */
    public void initView() {
        new Thread() {
            @Override
            public void run() {
                // Reads the name saved under Constant.userName, defaulting to an empty string,
                // into the static Constant.NAME, then builds the request URL from Constant.url and
                // that name.
                Constant.NAME = (String) SPUtil.get(getApplicationContext(), Constant.userName, "");
                Constant.GetTransactionRecord = "http://" + Constant.url + "/AndroidService.asmx/GetTransactionRecord?apikey=YOUR_API_KEY&name=" + Constant.NAME;

                OkGoHttp<BuyLogBean> mOkGoHttp = new OkGoHttp<>();
                mOkGoHttp.getDes(Constant.GetTransactionRecord, new ResultCallBack<BuyLogBean>() {

                    //错误回调
                    @Override
                    public void error() {
                        super.error();
                        // obtainMessage ties the message to handler; what 0 makes handler close
                        // the dialog and toast buy_a_1.
                        Message message = handler.obtainMessage();
                        message.what = 0;
                        handler.sendMessage(message);
                    }


                    //成功回调
                    @Override
                    public void successFromList(List<BuyLogBean> list) {
                        super.successFromList(list);
                        // Only the first bean of the reply is read, and records are posted only
                        // when its state is exactly "1"; any other state sends no message to
                        // handler.
                        BuyLogBean buyLogBean = list.get(0);
                        String state = buyLogBean.getState();
                        if ("1".equals(state)) {
                            // sendMessage sets handler as the target, so a plain new Message is
                            // delivered just as the obtained one in error() is.
                            Message message = new Message();
                            message.obj = buyLogBean.getData();
                            message.what = 1;
                            //成功回发起到handler获得数据然后赋值
                            handler.sendMessage(message);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * 处理请求结果：1 显示记录列表，0 提示失败
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // handler is created as a field of the activity on the main thread, so its messages
            // are handled there and the views can be updated from here.
            switch (msg.what) {
                case 1:
                    // msg.obj is the list returned by getData() in successFromList.
                    buyLogBeans = (List<BuyLogBean.DataBean>) msg.obj;
                    WeiboDialogUtils.closeDialog(mWeiboDialog);
                    // Reverses in place, so a reply of records A, B, C is shown as C, B, A.
                    Collections.reverse(buyLogBeans);
                    ProductsLogAdapter adapter=new ProductsLogAdapter(buyLogBeans,getApplicationContext());
                    buyLogLv.setAdapter(adapter);
                    break;
                case 0:
                    WeiboDialogUtils.closeDialog(mWeiboDialog);
                    Toast.makeText(ProductsLogActivity.this, R.string.buy_a_1, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @OnClick(R.id.buy_log_iv)
    public void onViewClicked() {
        finish();
        // Called after finish so that leaving uses the anim_in/anim_out pair as well.
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }

    //获得状态栏的高度
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimen status_bar_height; when it is missing the id is 0, result
        // stays 0 and the placeholder view gets zero height.
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 友盟统计
     */
    @Override
    public void onResume() {
        super.onResume();
        // Each onResume report is matched by the onPause report below so MobclickAgent can pair
        // them.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
