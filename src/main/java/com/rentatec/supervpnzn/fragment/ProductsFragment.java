/*
 * Shows a horizontal list of purchasable packages fetched over HTTP and opens PayActivity for the
 * tapped one. onCreateView binds the views, creates a loading dialog, attaches buyPriceList to
 * ProductsListAdapter and calls getPriceList. getPriceList writes a request URL into the shared
 * Constant.VpnProListCountryType and sends it through OkGoHttp. On success the list is refilled
 * and the dialog closed. On error the dialog is closed and, while the fragment is still added, a
 * non-cancelable alert offers a retry that creates a new dialog and calls getPriceList again. The
 * ButterKnife unbinder is released in onDestroyView.
 */
package com.rentatec.supervpnzn.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rentatec.supervpnzn.R;
import com.rentatec.supervpnzn.activity.PayActivity;
import com.rentatec.supervpnzn.adapter.ProductsListAdapter;
import com.rentatec.supervpnzn.bean.MoneyBean;
import com.rentatec.supervpnzn.constant.Constant;
import com.rentatec.supervpnzn.http.OkGoHttp;
import com.rentatec.supervpnzn.tools.ResultCallBack;
import com.rentatec.supervpnzn.utils.RecyclerTouchListener;
import com.rentatec.supervpnzn.utils.WeiboDialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 价格列表
 */
public class ProductsFragment extends Fragment {
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.recycler_buy)
    RecyclerView recyclerBuy;
    /**
     * Set in onCreateView and used in onDestroyView, so onCreateView must have run before the view
     * is destroyed.
     */
    Unbinder unbinder;
    private ProductsListAdapter mAdapter;
    /**
     * Replaced on each retry; a callback closes whichever dialog the field holds when it runs.
     */
    private Dialog dialog;
    /**
     * Created with the fragment rather than the view, so it outlives view recreation; the adapter
     * and the tap handler both read this same list.
     */
    private List<MoneyBean> buyPriceList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_products,container,false);

        unbinder = ButterKnife.bind(this, view);

        // Created before the request starts so either callback can close it.
        dialog = WeiboDialogUtils.createLoadingDialog(getContext(), getResources().getString(R.string.dialog_load));

        // requireNonNull throws NullPointerException if the fragment has no activity when the view
        // is built.
        tvTips.setText(Objects.requireNonNull(getActivity()).getResources().getString(R.string.text_tips_package));

        mAdapter = new ProductsListAdapter(buyPriceList);
        // Horizontal orientation with reverseLayout false, so items run left to right in list
        // order.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false);
        recyclerBuy.setLayoutManager(mLayoutManager);
        recyclerBuy.setItemAnimator(new DefaultItemAnimator());
        recyclerBuy.setAdapter(mAdapter);

        // 获取价格列表
        getPriceList();

        recyclerBuy.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerBuy, new RecyclerTouchListener.ClickListener() {
            @Override public void onClick(View view,  int position) {
                // 跳转到支付
                Intent intent = new Intent(getActivity(), PayActivity.class);
                // PayActivity receives the service name twice, under "content" and "srvname", plus
                // getUSD as "dollar_price", getProductID as "cnproname" and getUnitprice as
                // "yuan_price".
                intent.putExtra("content",buyPriceList.get(position).getSrvname());
                intent.putExtra("dollar_price",buyPriceList.get(position).getUSD());
                intent.putExtra("cnproname",buyPriceList.get(position).getProductID());
                intent.putExtra("yuan_price",buyPriceList.get(position).getUnitprice());
                intent.putExtra("srvname",buyPriceList.get(position).getSrvname());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_in,R.anim.anim_out);
            }
            @Override public void onLongClick(View view, int position) {

            }
        }));

        return view;
    }

    @Override
    public void onDestroyView() {
        // 解绑
        super.onDestroyView();

        // Nulls tvTips and recyclerBuy, so code running after this point must not touch them; the
        // success callback touches only the list and adapter.
        unbinder.unbind();
    }

    /**
     * 获取价格列表
     */
    public void getPriceList() {
        // The URL is rebuilt on every call from Constant.url and Constant.ID, with Country fixed
        // at 1, and stored in a shared static field that other readers see updated.
        Constant.VpnProListCountryType = "http://" + Constant.url +
                "/AndroidService.asmx/VpnProListCountryType?apikey=YOUR_API_KEY&type=" + Constant.ID +
                "&Country=1";

        OkGoHttp<MoneyBean> okGoHttp = new OkGoHttp<>();
        // OkGoHttp parses the response into MoneyBean items and calls successFromList or error;
        // both call the superclass hook first.
        okGoHttp.get(Constant.VpnProListCountryType, new ResultCallBack<MoneyBean>(){
            @Override
            public void successFromList(List<MoneyBean> mlist) {
                super.successFromList(mlist);
                WeiboDialogUtils.closeDialog(dialog);
                // The shared list takes this answer alone (a recreated view asks again), and the
                // adapter is notified once per item.
                buyPriceList.clear();
                for(int i=0;i <mlist.size();i++){
                    MoneyBean moneyBean = mlist.get(i);
                    buyPriceList.add(moneyBean);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error() {
                super.error();
                WeiboDialogUtils.closeDialog(dialog);
                // The screen was left while the request ran.
                if (!isAdded()) {
                    return;
                }
                // Safe to build on getActivity here because isAdded was checked just above.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());  //先得到构造器
                builder.setTitle(R.string.forgot_a_2); //设置标题
                // Not cancelable, so the only way out is the retry button.
                builder.setCancelable(false);  /*点击屏幕和按back键是否让提示框消失*/
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The new dialog is stored before the retry, so the next callback closes
                        // this one.
                        dialog = WeiboDialogUtils.createLoadingDialog(getContext(), getResources().getString(R.string.dialog_load));
                        getPriceList();
                    }
                });
                builder.show(); //让弹出框显示
            }
        });

    }




}
