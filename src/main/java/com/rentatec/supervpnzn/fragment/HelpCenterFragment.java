/*
 * Shows a help menu of four fixed entries and reacts to taps on them. onCreateView binds the
 * views, attaches an empty list to UIListAdapter, and then prepareHelpCenter fills that list and
 * notifies the adapter. Taps are handled by row position: row 2 opens CommonProblemsActivity, row
 * 3 shares a URL from preferences through the system chooser, and rows 0 and 1 show a toast. A
 * separate image, wired through HelpCenterFragment_ViewBinding, opens a URL from preferences with
 * a view intent.
 */
package com.rentatec.supervpnzn.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentatec.supervpnzn.R;
import com.rentatec.supervpnzn.activity.CommonProblemsActivity;
import com.rentatec.supervpnzn.adapter.UIListAdapter;
import com.rentatec.supervpnzn.constant.Constant;
import com.rentatec.supervpnzn.model.UIModel;
import com.rentatec.supervpnzn.utils.RecyclerTouchListener;
import com.rentatec.supervpnzn.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助
 */
public class HelpCenterFragment extends Fragment {
    @BindView(R.id.recycler_help_center)
    RecyclerView recyclerHelpCenter;


    /**
     * Holds the same list instance as helpCenterList, so rows added to that list appear after
     * notifyDataSetChanged.
     */
    private UIListAdapter mAdapter;
    private List<UIModel> helpCenterList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help_center, container, false);

        ButterKnife.bind(this,view);

        // The list is created before the adapter because the adapter is built around this
        // instance.
        helpCenterList = new ArrayList<>();
        mAdapter = new UIListAdapter(getActivity(), helpCenterList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerHelpCenter.setLayoutManager(mLayoutManager);
        recyclerHelpCenter.setItemAnimator(new DefaultItemAnimator());
        recyclerHelpCenter.setAdapter(mAdapter);

        // Must run after mAdapter is assigned, because it ends by calling
        // mAdapter.notifyDataSetChanged.
        prepareHelpCenter();

        recyclerHelpCenter.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerHelpCenter, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Positions follow the add order in prepareHelpCenter: 0 star, 1 feedback, 2
                // common problems, 3 share app. Reordering those adds changes what each tap does.
                if (position == 2) {
                    startActivity(new Intent(getContext(),CommonProblemsActivity.class));
                    getActivity().overridePendingTransition(R.anim.anim_in,R.anim.anim_out);
                }else if (position == 3) {
                    // The preference value wins when present; the literal is used only when the
                    // key is absent.
                    String shareUrl = (String) SPUtil.get(getContext(), Constant.shareUrl,"http://www.vpnhelp.example/help/index.html");
                    Intent share_intent = new Intent();
                    share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                    share_intent.setType("text/plain");//设置分享内容的类型
                    share_intent.putExtra(Intent.EXTRA_TEXT,shareUrl);//添加分享内容
                    //创建分享的Dialog
                    share_intent = Intent.createChooser(share_intent, getActivity().getResources().getString(R.string.set_fm_4));
                    startActivity(share_intent);
                } else {
                    Toast.makeText(getActivity(), "Coming Soon", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        return view;
    }


    /**
     * Called from the debouncing click listener that HelpCenterFragment_ViewBinding sets on
     * img_help_center.
     */
    @OnClick(R.id.img_help_center)
    void customerServiceCall(){
        // 配置的客服QQ
        String urlString = (String) SPUtil.get(getContext(), Constant.urlString, "https://jq.qq.com/?_wv=1027&k=GROUP_KEY");
        Uri uri = Uri.parse(urlString);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // startActivity throws ActivityNotFoundException if no installed app handles ACTION_VIEW
        // for this Uri.
        startActivity(intent);
    }

    private void prepareHelpCenter() {
        // Icons are indexed in the same order as the title strings below, so index i pairs
        // cover[i] with the i-th title.
        int[] cover = new int[]{
                R.mipmap.ic_star,
                R.mipmap.ic_feedback,
                R.mipmap.ic_common_problems,
                R.mipmap.ic_shareapp
        };

        UIModel helpCenter = new UIModel(cover[0], getResources().getString(R.string.text_send_star));
        helpCenterList.add(helpCenter);

        helpCenter = new UIModel(cover[1], getResources().getString(R.string.text_send_feedback));
        helpCenterList.add(helpCenter);

        helpCenter = new UIModel(cover[2], getResources().getString(R.string.text_common_problems));
        helpCenterList.add(helpCenter);

        helpCenter = new UIModel(cover[3], getResources().getString(R.string.text_share_app));
        helpCenterList.add(helpCenter);

        mAdapter.notifyDataSetChanged();
    }

}
