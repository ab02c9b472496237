/*
 * Renders icon-and-title rows from a list of UIModel entries and loads each icon with Picasso. On
 * every bind it reads the stored user name and email through SPUtil and hides the row's arrow when
 * the title equals one of them. The context is kept only for those preference reads.
 */
package com.rentatec.supervpnzn.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.rentatec.supervpnzn.R;
import com.rentatec.supervpnzn.constant.Constant;
import com.rentatec.supervpnzn.model.UIModel;
import com.rentatec.supervpnzn.utils.SPUtil;

import java.util.List;

public class UIListAdapter extends RecyclerView.Adapter<UIListAdapter.MyViewHolder> {
    private List<UIModel> uiModelList;
    private Context context;

    public UIListAdapter(Context context, List<UIModel> uiModelList) {
        this.context = context;
        this.uiModelList = uiModelList;
    }

    @Override
    public UIListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_ui, parent, false);
        return new UIListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UIListAdapter.MyViewHolder holder, int position) {
        final UIModel uiModel = uiModelList.get(position);
        // Picasso cancels any pending load into the same ImageView, so a recycled holder does not
        // end up showing the previous row's icon.
        Picasso.get()
                .load(uiModel.getIcon())
                .into(holder.imgIcon);
        holder.tvTitle.setText(uiModel.getTitle());
        // String.valueOf converts whatever SPUtil.get returns into text, and a null result would
        // become "null".
        String name = String.valueOf(SPUtil.get(context, Constant.userName, ""));
        String email = String.valueOf(SPUtil.get(context, Constant.emails, ""));

        // A recycled holder may have hidden the arrow for the name or email row.
        holder.imgArrow.setVisibility(View.VISIBLE);
        // The empty check stops an empty stored name from matching a row with an empty title,
        // since "".equals("") is true.
        if (uiModelList.get(position).getTitle().equals(name) && !TextUtils.isEmpty(name)) {
            holder.imgArrow.setVisibility(View.GONE);
        }
        // Both checks run independently, so a row whose title equals either stored value loses its
        // arrow.
        if (uiModelList.get(position).getTitle().equals(email) && !TextUtils.isEmpty(email)) {
            holder.imgArrow.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return uiModelList != null ? uiModelList.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgArrow, imgIcon;
        private TextView tvTitle;

        @SuppressLint("CutPasteId")
        MyViewHolder(View itemView) {
            super(itemView);
            imgArrow = itemView.findViewById(R.id.img_arrow);
            imgIcon = itemView.findViewById(R.id.img_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

}
