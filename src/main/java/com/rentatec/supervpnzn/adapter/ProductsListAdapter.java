/*
 * Lists purchasable products by name and price, choosing the currency from the device language
 * once, when the adapter is built. Devices whose language is "zh" see the yuan sign with the
 * unitprice value, and all others see a dollar sign with the USD value. The constructor keeps the
 * caller's list itself, so the owner must notify the adapter after changing it.
 */
package com.rentatec.supervpnzn.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentatec.supervpnzn.R;
import com.rentatec.supervpnzn.bean.MoneyBean;

import java.util.List;
import java.util.Locale;

public class ProductsListAdapter extends RecyclerView.Adapter<ProductsListAdapter.MyViewHolder> {
    private List<MoneyBean> buyPriceList;
    /**
     * Read only at construction, so a later language change takes effect only in a new adapter.
     */
    private String locale = Locale.getDefault().getLanguage();

    public ProductsListAdapter(List<MoneyBean> buyPriceList) {
        this.buyPriceList = buyPriceList;
    }

    @Override
    public ProductsListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_products, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductsListAdapter.MyViewHolder holder, int position) {
        MoneyBean bean = buyPriceList.get(position);
        // The English name is shown whatever the locale.
        holder.tvName.setText(bean.getEnName());
        if (locale.equals("zh")) {
            // The getter's value is concatenated with no number formatting, e.g. 30 gives "￥ 30".
            holder.tvPrice.setText("￥ " + bean.getUnitprice());
        } else {
            holder.tvPrice.setText("$ " + bean.getUSD());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return buyPriceList != null ? buyPriceList.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvPrice;

        @SuppressLint("CutPasteId")
        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }

}
