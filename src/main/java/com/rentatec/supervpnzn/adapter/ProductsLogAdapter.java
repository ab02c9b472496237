/*
 * Renders a purchase history in a BaseAdapter list, one row per order with its number, amount,
 * package name and time. Rows are recycled: a view is inflated only when convertView is null, and
 * its four text views are cached in a ViewHolder stored as the view's tag, which later calls read
 * back. The transaction date string is stripped to its digits, read as epoch milliseconds and
 * formatted in the default time zone.
 */
package com.rentatec.supervpnzn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rentatec.supervpnzn.R;
import com.rentatec.supervpnzn.bean.BuyLogBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class ProductsLogAdapter extends BaseAdapter {
    private List<BuyLogBean.DataBean> data;
    private Context context;

    public ProductsLogAdapter(List<BuyLogBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null parent, the layout_* attributes on the item's root element are ignored
            // and the list supplies default layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.buylog_item, null, false);
            viewHolder = new ViewHolder();
            viewHolder.buylog_item_tv2 = convertView.findViewById(R.id.buylog_item_tv2);
            viewHolder.buylog_item_tv4 = convertView.findViewById(R.id.buylog_item_tv4);
            viewHolder.buylog_item_tv6 = convertView.findViewById(R.id.buylog_item_tv6);
            viewHolder.buylog_item_tv8 = convertView.findViewById(R.id.buylog_item_tv8);
            convertView.setTag(viewHolder);
        } else {
            // The tag is set when the view is first inflated, so a view created by this adapter
            // always carries a ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        BuyLogBean.DataBean dataBean = data.get(position);
        viewHolder.buylog_item_tv2.setText(dataBean.getOrderNum());
        // The amount always carries the yuan sign, unlike the locale-based choice in
        // ProductsListAdapter.
        viewHolder.buylog_item_tv4.setText("￥"+dataBean.getTransactionAmount());
        viewHolder.buylog_item_tv6.setText(dataBean.getPackageName());

        String time = dataBean.getTransactionDate();
        // Every non-digit is dropped, e.g. "(1500000000000)" becomes "1500000000000"; a minus sign
        // is lost too, and a string with no digits leaves "", which makes Long.valueOf throw
        // NumberFormatException.
        String digits = Pattern.compile("[^0-9]").matcher(time).replaceAll("").trim();
        long millis = Long.valueOf(digits);
        // The pattern puts a space after the year and a dash between month and day, so 0
        // milliseconds prints as 1970 01-01 followed by the time in the default zone.
        String date = new SimpleDateFormat("yyyy MM-dd HH:mm:ss").format(new Date(millis));
        viewHolder.buylog_item_tv8.setText(date);

        return convertView;
    }
    /**
     * Static so it holds no reference to the adapter; its fields are filled once per inflated row.
     */
    public static class ViewHolder {
        public TextView buylog_item_tv2;
        public TextView buylog_item_tv4;
        public TextView buylog_item_tv6;
        public TextView buylog_item_tv8;
    }
}
