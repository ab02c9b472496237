/*
 * Shows the free server lines from a shared location list in a RecyclerView, collapsing the
 * children of every row whose cnArea contains "VIP". Each row has two radio buttons: the row at
 * the position saved through SPUtil.getLastSelectedPositionFREE shows the "selected" button, and
 * every other row shows the "select" button. Tapping a "select" button stores its adapter position
 * in lastSelectedPosition and rebinds the whole list, so only that row's button is checked. The
 * saved position and the tapped position are tracked separately, and this adapter reads the saved
 * one but never writes it.
 */
package com.rentatec.supervpnzn.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.rentatec.supervpnzn.R;
import com.rentatec.supervpnzn.bean.LineListBean;
import com.rentatec.supervpnzn.utils.SPUtil;

import java.util.List;

public class FreeAdapter extends RecyclerView.Adapter<FreeAdapter.MyViewHolder> {
    private List<LineListBean.DataBean> freeList;
    /**
     * Position tapped in this adapter instance; it stays -1 until the first tap, so no row starts
     * checked.
     */
    private int lastSelectedPosition = -1;

    public FreeAdapter(List<LineListBean.DataBean> freeList) {
        this.freeList = freeList;
    }

    @Override
    public FreeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_location, parent, false);
        return new FreeAdapter.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(FreeAdapter.MyViewHolder holder, final int position) {
        final LineListBean.DataBean bean = freeList.get(position);
        // Read from preferences on every bind and compared with the full list index, e.g. a saved
        // 3 puts the selected button on the fourth entry only.
        final int savedPosition = SPUtil.getLastSelectedPositionFREE();
        if (position == savedPosition) {
            holder.rbSelectLocation.setVisibility(View.GONE);
            holder.rbSelectedLocation.setVisibility(View.VISIBLE);
        } else {
            holder.rbSelectedLocation.setVisibility(View.GONE);
            holder.rbSelectLocation.setVisibility(View.VISIBLE);
        }
        // Hidden VIP rows still occupy positions, so positions keep matching list indices;
        // getCnArea must be non-null here.
        if (!bean.getCnArea().contains("VIP")) {
            // A recycled holder may come from a hidden VIP row.
            holder.imgFlag.setVisibility(View.VISIBLE);
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.freeLine.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(bean.getImgUrl())
                    .into(holder.imgFlag);
            holder.tvTitle.setText(bean.getAreaEn());
            // The checked state follows the last tap, not the saved position: with saved 3 and a
            // tap on row 5, row 5 is checked while row 3 still shows the selected button.
            holder.rbSelectLocation.setChecked((lastSelectedPosition == position));
        } else {
            // rbSelectedLocation keeps the visibility chosen above, so a VIP row at the saved
            // position still shows that button.
            holder.imgFlag.setVisibility(View.GONE);
            holder.tvTitle.setVisibility(View.GONE);
            holder.freeLine.setVisibility(View.GONE);
            holder.rbSelectLocation.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind ever reaches freeList.get.
        return freeList != null ? freeList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgFlag;
        private TextView tvTitle;
        private View freeLine;
        private RadioButton rbSelectLocation;
        private RadioButton rbSelectedLocation;

        @SuppressLint("CutPasteId")
        MyViewHolder(View itemView) {
            super(itemView);
            imgFlag = itemView.findViewById(R.id.img_flag);
            tvTitle = itemView.findViewById(R.id.tv_title);
            freeLine = itemView.findViewById(R.id.free_line);
            rbSelectLocation = itemView.findViewById(R.id.rb_select_location);
            rbSelectedLocation = itemView.findViewById(R.id.rb_selected_location);
            rbSelectLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can return NO_POSITION (-1) while the holder is being
                    // updated, and storing that leaves no row checked.
                    lastSelectedPosition = getAdapterPosition();
                    // The whole list is rebound because the row checked before may be anywhere and
                    // must be unchecked too.
                    notifyDataSetChanged();
                }
            });
        }
    }

}
