/*
 * Looks up HomeFragment's views in the given root and assigns them to its fields. It also routes
 * clicks on mian_jump_list and main_rl5_btn to the fragment's onViewClicked, passing the clicked
 * view. Both clicks share that one handler, so onViewClicked has to tell them apart by the view it
 * receives. unbind undoes all of this: it nulls every field it set and removes both click
 * listeners.
 */
package com.rentatec.supervpnzn.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentatec.supervpnzn.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Clickable views are kept here, apart from the target's fields, because unbind nulls those
   * fields first and still needs the views to remove their listeners.
   */
  private View mianJumpListView;

  private View mainRl5BtnView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type.
    target.imgSignalVpn = Utils.findRequiredViewAsType(source, R.id.img_signal_vpn, "field 'imgSignalVpn'", ImageView.class);
    // The view is fetched untyped first because it is needed both as a click source and, after
    // castView checks it is a RelativeLayout, as the mianJumpList field.
    view = Utils.findRequiredView(source, R.id.mian_jump_list, "field 'mianJumpList' and method 'onViewClicked'");
    target.mianJumpList = Utils.castView(view, R.id.mian_jump_list, "field 'mianJumpList'", RelativeLayout.class);
    mianJumpListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainFlag = Utils.findRequiredViewAsType(source, R.id.main_flag, "field 'mainFlag'", ImageView.class);
    target.mainType = Utils.findRequiredViewAsType(source, R.id.main_type, "field 'mainType'", TextView.class);
    target.mainTb = Utils.findRequiredViewAsType(source, R.id.main_tb, "field 'mainTb'", ToggleButton.class);
    target.mainState = Utils.findRequiredViewAsType(source, R.id.main_state, "field 'mainState'", TextView.class);
    target.mainTypeTv = Utils.findRequiredViewAsType(source, R.id.main_type_tv, "field 'mainTypeTv'", TextView.class);
    target.mainTimeTv = Utils.findRequiredViewAsType(source, R.id.main_time_tv, "field 'mainTimeTv'", TextView.class);
    target.mainShuntTv = Utils.findRequiredViewAsType(source, R.id.main_shunt_tv, "field 'mainShuntTv'", TextView.class);
    target.mainSw = Utils.findRequiredViewAsType(source, R.id.main_sw, "field 'mainSw'", SwitchCompat.class);
    target.mainRlTv = Utils.findRequiredViewAsType(source, R.id.main_rl_tv, "field 'mainRlTv'", TextView.class);
    target.mainFlags = Utils.findRequiredViewAsType(source, R.id.main_flags, "field 'mainFlags'", ImageView.class);
    target.mainRliv = Utils.findRequiredViewAsType(source, R.id.main_rl_iv, "field 'mainRliv'", ImageView.class);
    // The fields mianRl2, mianRl3 and mianRl5 take the ids main_rl2, main_rl3 and main_rl5, so
    // renaming a field or an id needs the matching change here.
    target.mianRl2 = Utils.findRequiredViewAsType(source, R.id.main_rl2, "field 'mianRl2'", RelativeLayout.class);
    target.mianRl3 = Utils.findRequiredViewAsType(source, R.id.main_rl3, "field 'mianRl3'", RelativeLayout.class);
    target.mianRl5 = Utils.findRequiredViewAsType(source, R.id.main_rl5, "field 'mianRl5'", RelativeLayout.class);
    // Same pattern as mian_jump_list: castView checks for a Button, and the click goes to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.main_rl5_btn, "field 'mainRl5Btn' and method 'onViewClicked'");
    target.mainRl5Btn = Utils.castView(view, R.id.main_rl5_btn, "field 'mainRl5Btn'", Button.class);
    mainRl5BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The binding is single-use; clearing target here makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSignalVpn = null;
    target.mianJumpList = null;
    target.mainFlag = null;
    target.mainType = null;
    target.mainTb = null;
    target.mainState = null;
    target.mainTypeTv = null;
    target.mainTimeTv = null;
    target.mainShuntTv = null;
    target.mainSw = null;
    target.mainRlTv = null;
    target.mainFlags = null;
    target.mainRliv = null;
    target.mianRl2 = null;
    target.mianRl3 = null;
    target.mianRl5 = null;
    target.mainRl5Btn = null;

    // Uses the saved views because the matching target fields were already set to null above.
    mianJumpListView.setOnClickListener(null);
    mianJumpListView = null;
    mainRl5BtnView.setOnClickListener(null);
    mainRl5BtnView = null;
  }
}
