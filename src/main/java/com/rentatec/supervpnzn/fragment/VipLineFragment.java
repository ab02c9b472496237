/*
 * Shows the VIP line list, built from a JSON line list cached in shared preferences, but only when
 * the device reports a network connection; otherwise it shows the no-connection layout instead.
 * prepareVipLine fills dataBeanList and attaches a VipAdapter, and the row click handler reads
 * that same list by position. A tap hands the chosen line's area label, area name and cached flag
 * bitmap back to the calling activity with result code 1001, closes it, and swaps the stored
 * free-line selection for the VIP position. Views must be bound before prepareVipLine runs,
 * because it uses recyclerVipLine.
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
import com.rentatec.supervpnzn.adapter.VipAdapter;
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
 * A simple {@link Fragment} subclass.
 */
public class VipLineFragment extends Fragment {
    @BindView(R.id.recycler_vip_line)
    RecyclerView recyclerVipLine;
    @BindView(R.id.linear_no_connection)
    LinearLayout linearNoConnection;
    /**
     * Set only by prepareVipLine; the click handler indexes it with the adapter position, so it
     * must stay the same list the adapter was built from.
     */
    private List<LineListBean.DataBean> dataBeanList;

    public VipLineFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_vip_line, container, false);
        // Binding has to happen before the branch below, since both branches touch the bound
        // views.
        ButterKnife.bind(this, view);
        if (NetworkUtils.isConnected()) {
            prepareVipLine();
        } else {
            // When offline, no adapter is set and dataBeanList stays unset, so the list has no
            // rows to tap.
            linearNoConnection.setVisibility(View.VISIBLE);
            recyclerVipLine.setVisibility(View.GONE);
        }

        recyclerVipLine.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerVipLine, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                //values passed back to calling activity
                String cnArea = dataBeanList.get(position).getCnArea();
                String areas = dataBeanList.get(position).getArea();
                String area;
                // A line whose Chinese area name contains "VIP" is returned with the label "VIP";
                // any other line gets the localized string resource.
                if (cnArea.contains("VIP")) {
                    area = "VIP";
                } else {
                    area = getResources().getString(R.string.list_a_3);
                }
                // The flag bitmap is looked up in shared preferences under the line's area name,
                // using the foreground activity's application context.
                Bitmap bitmap = SPUtil.getBitmap(AppManager.getInstance().topActivity().getApplicationContext(),dataBeanList.get(position).getArea());
                Intent intent = new Intent();
                intent.putExtra("area", area);
                intent.putExtra("Areas",areas);
                intent.putExtra("bitmap",bitmap);
                // The result must be set before finish() so the caller receives code 1001 and the
                // extras.
                getActivity().setResult(1001, intent);
                getActivity().finish();
                // finish() does not stop this method, so these run afterwards: the free-line
                // selection is removed so only the VIP position is remembered.
                SPUtil.remove(getActivity(),Constant.lastSelectedPositionFree);
                SPUtil.setLastSelectedPositionVIP(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        return view;
    }

    /**
     * Rebuilds the list each call from the cached string; an empty or missing cache leaves an
     * empty list and an empty RecyclerView.
     */
    public void prepareVipLine() {
        dataBeanList = new ArrayList<>();
        String str = (String) SPUtil.get(getActivity(), Constant.LineListBean, "");
        if (!TextUtils.isEmpty(str)) {
            // Takes the text from index 21 up to the first "]" and closes it with "]" to get a
            // JSON array, so the cached string must have its array starting at index 21 and
            // contain no earlier "]"; a string shorter than 21 characters or without "]" makes
            // substring throw.
            String substring = str.substring(21, str.indexOf("]"));
            substring = substring + "]";
            dataBeanList = JsonUtil.fromJsonList(substring, LineListBean.DataBean.class);
        }
        VipAdapter vipLineAdapter = new VipAdapter(dataBeanList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerVipLine.setLayoutManager(mLayoutManager);
        recyclerVipLine.setItemAnimator(new DefaultItemAnimator());
        recyclerVipLine.setAdapter(vipLineAdapter);
        // Scrolls toward the end of the freshly set list.
        vipLineAdapter.notifyDataSetChanged();
        recyclerVipLine.smoothScrollToPosition(dataBeanList.size());
    }
}
