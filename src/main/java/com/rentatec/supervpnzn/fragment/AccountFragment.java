/*
 * Shows the account screen as one of two panels, chosen by the stored login flag. On every resume,
 * checkLogin reads the login flag, bound email and channel state through SPUtil. It sets the VIP
 * or guest status text and button visibility, then has one of the prepare methods rebuild the
 * shared titleList. That gives four rows and the linearLogout panel when logged in, or three rows
 * and the linearLogin panel otherwise. Both recyclers use the same adapter, and row taps are
 * dispatched by position to login, email binding, current product or purchase history screens.
 */
package com.rentatec.supervpnzn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rentatec.supervpnzn.R;
import com.rentatec.supervpnzn.activity.LoginActivity;
import com.rentatec.supervpnzn.activity.MainActivity;
import com.rentatec.supervpnzn.activity.PackageActivity;
import com.rentatec.supervpnzn.activity.ProductsLogActivity;
import com.rentatec.supervpnzn.activity.SmsActivity;
import com.rentatec.supervpnzn.adapter.UIListAdapter;
import com.rentatec.supervpnzn.constant.Constant;
import com.rentatec.supervpnzn.model.UIModel;
import com.rentatec.supervpnzn.utils.RecyclerTouchListener;
import com.rentatec.supervpnzn.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class AccountFragment extends Fragment {

    /**
     * One adapter over titleList is attached to both recyclers; the prepare methods clear and
     * refill this same list object and then notify, so the list must never be replaced by a new
     * instance.
     */
    private UIListAdapter mAdapter;
    private List<UIModel> titleList;
    /**
     * Cached from the stored email in checkLogin and onActivityResult; when it is empty, tapping
     * row 1 of the logged-in list opens SmsActivity instead of showing a toast.
     */
    private String bindingEmail;

    @BindView(R.id.recycler_account_login)
    RecyclerView recyclerLogin;

    @BindView(R.id.recycler_account_logout)
    RecyclerView recyclerLogout;

    @BindView(R.id.linear_login)
    LinearLayout linearLogin;

    @BindView(R.id.linear_logout)
    LinearLayout linearLogout;

    @BindView(R.id.tv_user_status)
    TextView tvUserStatus;

    @BindView(R.id.tv_thx_buy_vip)
    TextView tvThxBuyVip;

    @BindView(R.id.btn_buy_vip_logout)
    Button btnVipLogout;

    /**
     * Assigned in onCreateView and released in onDestroyView; unbinding a second time throws
     * IllegalStateException.
     */
    Unbinder unbinder;

    /**
     * Casts the host activity to MainActivity, so this fragment must be hosted by MainActivity or
     * the click throws ClassCastException.
     */
    @OnClick(R.id.btn_buy_vip_login)
    void buyVipLogin() {

        ((MainActivity) getActivity()).goToProductsPackages();

    }

    @OnClick(R.id.btn_buy_vip_logout)
    void buyVipLogout() {

        ((MainActivity) getActivity()).goToProductsPackages();
    }

    @OnClick(R.id.btn_login)
    void login() {

        Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
        // LoginActivity receives a "key" extra that differs by entry point: 2 here, 3 from
        // changeAccount and 1 from row 1 of the not-logged-in list.
        intentLogin.putExtra("key", 2);
        startActivity(intentLogin);
        // Called right after startActivity so the custom enter and exit animations replace the
        // default transition.
        getActivity().overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }

    @OnClick(R.id.btn_change_account)
    void changeAccount() {

        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("key", 3);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_account, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The list starts empty; rows are only added when onResume runs checkLogin.
        titleList = new ArrayList<>();
        mAdapter = new UIListAdapter(getActivity(), titleList);
        RecyclerView.LayoutManager mLayoutManager =
                new LinearLayoutManager(getActivity());
        recyclerLogin.setLayoutManager(mLayoutManager);
        recyclerLogin.setItemAnimator(new DefaultItemAnimator());
        recyclerLogin.setAdapter(mAdapter);

        RecyclerView.LayoutManager mLayoutManagerOut =
                new LinearLayoutManager(getActivity());
        recyclerLogout.setLayoutManager(mLayoutManagerOut);
        recyclerLogout.setItemAnimator(new DefaultItemAnimator());
        // Sharing mAdapter means both recyclers show whatever the last prepare method built; only
        // the visible panel's recycler matters.
        recyclerLogout.setAdapter(mAdapter);

        recyclerLogin.addOnItemTouchListener(new
                RecyclerTouchListener(getActivity(), recyclerLogin, new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // Positions follow prepareLoginTitle: 0 is the username row with no
                        // action, 1 is the binding-email row, 2 is current products.
                        if (position == 1) {
                            Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
                            intentLogin.putExtra("key", 1);
                            startActivity(intentLogin);
                            getActivity().overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                        } else if (position == 2) {
                            startActivity(new Intent(getContext(), PackageActivity.class));
                            getActivity().overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                        }

                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));

        recyclerLogout.addOnItemTouchListener(new
                RecyclerTouchListener(getActivity(), recyclerLogout, new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // Positions follow the row order of prepareLogoutTitle, so reordering rows
                        // changes which row opens which screen. Position 0 has no action.
                        if (position == 1) {
                            //binding email
                            if (TextUtils.isEmpty(bindingEmail)) {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), SmsActivity.class);
                                // Matched in onActivityResult together with RESULT_REGISTERED.
                                startActivityForResult(intent, LoginActivity.REQUEST_REGISTER);
                                getActivity().overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                            } else {
                                // Shown when bindingEmail is non-empty, meaning an email is
                                // already stored.
                                Toast.makeText(getActivity(), getResources().getString(R.string.text_email_is_binding),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else if (position == 2) {
                            startActivity(new Intent(getContext(), PackageActivity.class));
                            getActivity().overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                        } else if (position == 3) {
                            startActivity(new Intent(getContext(), ProductsLogActivity.class));
                            getActivity().overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                        }
                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));

        return view;
    }

    /**
     * Builds the four logged-in rows: username, email, current products and purchase history, then
     * shows linearLogout and hides linearLogin. For example, if no user name is stored, row 0
     * falls back to the text_username label.
     */
    private void prepareLogoutTitle() {

        titleList.clear();
        String model[] = {getResources().getString(R.string.text_username),
                getResources().getString(R.string.land_et1),
                getResources().getString(R.string.text_current_products),
                getResources().getString(R.string.text_purchase_history)
        };
        int[] icon = {
                R.mipmap.ic_account_blue,
                R.mipmap.ic_feedback,
                R.mipmap.ic_current_product,
                R.mipmap.ic_calendar
        };

        String name = String.valueOf(SPUtil.get(getActivity(), Constant.userName, ""));
        UIModel uiModel;
        if (!TextUtils.isEmpty(name)) {
            uiModel = new UIModel(icon[0], name);
        } else {
            uiModel = new UIModel(icon[0], model[0]);
        }
        titleList.add(uiModel);

        // Row 1 shows the stored email when one exists, otherwise the land_et1 label; the tap
        // handler checks bindingEmail, not this text.
        String email = String.valueOf(SPUtil.get(getActivity(), Constant.emails, ""));
        if(!TextUtils.isEmpty(email)) {
            uiModel = new UIModel(icon[1], email);
        } else {
            uiModel = new UIModel(icon[1], model[1]);
        }
        titleList.add(uiModel);

        uiModel = new UIModel(icon[2], model[2]);
        titleList.add(uiModel);

        uiModel = new UIModel(icon[3], model[3]);
        titleList.add(uiModel);

        // Required because titleList was changed in place; without it neither recycler redraws the
        // new rows.
        mAdapter.notifyDataSetChanged();

        linearLogout.setVisibility(View.VISIBLE);
        linearLogin.setVisibility(View.GONE);
    }

    /**
     * Builds the three not-logged-in rows, then shows linearLogin and hides linearLogout. Only row
     * 0 depends on stored data; row 1 is always the binding_email label and reuses the account
     * icon.
     */
    private void prepareLoginTitle() {

        titleList.clear();
        String model[] = {getResources().getString(R.string.text_username),
                getResources().getString(R.string.binding_email),
                getResources().getString(R.string.text_current_products)
        };
        int[] icon = {
                R.mipmap.ic_account_blue,
                R.mipmap.ic_account_blue,
                R.mipmap.ic_current_product
        };

        String name = String.valueOf(SPUtil.get(getActivity(), Constant.userName, ""));
        UIModel uiModel;
        if (!TextUtils.isEmpty(name)) {
            uiModel = new UIModel(icon[0], name);
        } else {
            uiModel = new UIModel(icon[0], model[0]);
        }
        titleList.add(uiModel);

        uiModel = new UIModel(icon[1], model[1]);
        titleList.add(uiModel);

        uiModel = new UIModel(icon[2], model[2]);
        titleList.add(uiModel);

        mAdapter.notifyDataSetChanged();

        linearLogin.setVisibility(View.VISIBLE);
        linearLogout.setVisibility(View.GONE);
    }

    /**
     * Must run after the views are bound, since it writes to tvUserStatus, tvThxBuyVip and
     * btnVipLogout. The rows are picked by the login flag in every branch; the channel state only
     * affects the status text and VIP views.
     */
    private void checkLogin() {

        boolean isLogin = SPUtil.getIsLogin();
        //绑定邮箱
        bindingEmail = (String) SPUtil.get(getContext(), Constant.emails, "");
        //渠道号
        String channelStateOut = (String) SPUtil.get(getContext(), Constant.channelState, "");

        if(channelStateOut != null) {
            // Only the exact value "3" counts as VIP; any other stored value, including the empty
            // default, takes the guest branch.
            if(channelStateOut.equals("3")) {//vipusers
                //用户级别为vip
                tvUserStatus.setText(R.string.text_vip_member);
                tvThxBuyVip.setVisibility(View.VISIBLE);
                btnVipLogout.setVisibility(View.GONE);

                if(isLogin) {
                    prepareLogoutTitle();
                } else {
                    prepareLoginTitle();
                }

            } else {
                //非vip用户
                tvThxBuyVip.setVisibility(View.GONE);
                btnVipLogout.setVisibility(View.VISIBLE);
                if (isLogin) {
                    prepareLogoutTitle();
                } else {
                    prepareLoginTitle();
                }
                tvUserStatus.setText(R.string.text_guest);
            }
        } else {
            // A null channel state gets the same guest text as a non-VIP value but leaves the
            // thanks text and buy button visibility unchanged.
            if(isLogin) {
                prepareLogoutTitle();
            } else {
                prepareLoginTitle();
            }
            tvUserStatus.setText(R.string.text_guest);
        }

    }

    /**
     * Returns the installed package's versionName, or null when the lookup throws.
     */
    public String getVersion() {
        String versionName = null;
        try {
            versionName = getActivity().getPackageManager().
                    getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a REQUEST_REGISTER request that ends with RESULT_REGISTERED re-reads the stored
        // email; any other result keeps the cached value until the next onResume.
        if(requestCode == LoginActivity.REQUEST_REGISTER && resultCode == LoginActivity.RESULT_REGISTERED) {
            bindingEmail = (String) SPUtil.get(getContext(), Constant.emails, "");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checking on every resume makes the screen reflect changes made in LoginActivity,
        // SmsActivity or elsewhere before this fragment returns to the foreground.
        checkLogin();
    }
}
