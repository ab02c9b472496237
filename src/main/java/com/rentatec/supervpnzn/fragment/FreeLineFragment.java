/*
 * Shows the free line list from a JSON string kept in preferences and hands the tapped line back
 * to the activity that opened this screen. onCreateView binds the views. If the network check
 * passes, prepareFreeLine parses the stored text into dataBeanList and attaches an adapter;
 * otherwise the no-connection layout is shown and the list hidden. A tap reads that row's bean
 * from dataBeanList and puts its labels and a stored bitmap into a result Intent with code 1001.
 * It then finishes the activity and swaps the saved VIP position for the free position.
 */
package com.rentatec.supervpnzn.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentatec.supervpnzn.R;
import com.rentatec.supervpnzn.adapter.FreeAdapter;
import com.rentatec.supervpnzn.bean.LineListBean;
import com.rentatec.supervpnzn.constant.Constant;
import com.rentatec.supervpnzn.utils.AppManager;
import com.rentatec.supervpnzn.utils.JsonUtil;
import com.rentatec.supervpnzn.utils.NetworkUtils;
import com.rentatec.supervpnzn.utils.RecyclerTouchListener;
import com.rentatec.supervpnzn.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 免费线路
 */
public class FreeLineFragment extends Fragment {
    /**
     * Filled by ButterKnife.bind in onCreateView through FreeLineFragment_ViewBinding, so it stays
     * null until the view exists.
     */
    @BindView(R.id.recycler_free_line)
    RecyclerView recyclerFreeLine;
    @BindView(R.id.linear_no_connection)
    LinearLayout linearNoConnection;


    /**
     * Assigned only in prepareFreeLine and indexed by adapter position in the tap handler, so it
     * must be the same list the adapter was built with.
     */
    private List<LineListBean.DataBean> dataBeanList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_free_line, container, false);
        // 绑定view
        ButterKnife.bind(this,view);

        // Only the connected branch builds dataBeanList and the adapter; the other branch just
        // swaps which layout is visible.
        if (NetworkUtils.isConnected()) {
            prepareFreeLine();
        } else {
            linearNoConnection.setVisibility(View.VISIBLE);
            recyclerFreeLine.setVisibility(View.GONE);
        }

        // The touch listener is added in both branches, after the connectivity decision.
        recyclerFreeLine.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerFreeLine, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                String cnarea = dataBeanList.get(position).getCnArea();
                String area = dataBeanList.get(position).getArea();

                // Any cnArea containing "VIP" becomes exactly "VIP" (for example "xxVIPyy" gives
                // "VIP"), and every other value becomes the list_a_3 string; the raw area goes out
                // unchanged under "Areas".
                cnarea = cnarea.contains("VIP")?"VIP":getResources().getString(R.string.list_a_3);

                // The bitmap is looked up by the row's area through the application context of
                // AppManager's top activity.
                Bitmap bitmap = SPUtil.getBitmap(AppManager.getInstance().topActivity().getApplicationContext(), dataBeanList.get(position).getArea());
                Intent intent = new Intent();
                intent.putExtra("area", cnarea);
                intent.putExtra("Areas",area);
                intent.putExtra("bitmap",bitmap);
                // setResult has to come before finish so the caller receives code 1001 and this
                // Intent.
                getActivity().setResult(1001, intent);
                getActivity().finish();
                // finish does not stop this method, so both preference writes still run. Clearing
                // the VIP key while saving the free position leaves a single remembered selection.
                SPUtil.remove(getActivity(), Constant.lastSelectedPositionVip);
                SPUtil.setLastSelectedPositionFREE(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        return view;
    }



    /**
     * 准备免费线路列表
     */
    public void prepareFreeLine() {
        dataBeanList = new ArrayList<>();

        // A missing key reads as "", which skips parsing and leaves an empty list.
        String data = (String) SPUtil.get(getActivity(), Constant.LineListBean,"");
        // Keeps the text from index 21 up to, but not including, the first "]", then adds the "]"
        // back so the JSON array closes. With no list stored yet the list stays empty.
        if (!TextUtils.isEmpty(data)) {
            // The stored text must have at least 21 characters and a "]" at or after index 21, or
            // substring throws StringIndexOutOfBoundsException.
            data = data.substring(21, data.indexOf("]"));
            data = data + "]";
            dataBeanList = JsonUtil.fromJsonList(data, LineListBean.DataBean.class);
        }

        // A new adapter and layout manager are attached on each call, so calling this again
        // replaces the previous list display.
        FreeAdapter freeAdapter = new FreeAdapter(dataBeanList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerFreeLine.setLayoutManager(mLayoutManager);
        recyclerFreeLine.setItemAnimator(new DefaultItemAnimator());
        recyclerFreeLine.setAdapter(freeAdapter);
        freeAdapter.notifyDataSetChanged();
    }


}
