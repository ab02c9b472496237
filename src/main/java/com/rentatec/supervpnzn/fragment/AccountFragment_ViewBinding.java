/*
 * Connects AccountFragment's annotated fields and click methods to views in the inflated layout,
 * and later undoes that. The constructor finds each required view, assigns the fragment's fields
 * and installs click listeners that call the fragment's handlers. It keeps each clickable view so
 * unbind can remove those listeners. unbind clears the fragment's view fields and listeners and
 * may run only once.
 */
package com.rentatec.supervpnzn.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentatec.supervpnzn.R;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which makes a second unbind throw.
   */
  private AccountFragment target;

  private View btnBuyVipLogoutView;
  private View btnBuyVipLoginView;
  private View btnLoginView;
  private View btnChangeAccountView;

  @UiThread
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    target.linearLogin = Utils.findRequiredViewAsType(source, R.id.linear_login, "field 'linearLogin'", LinearLayout.class);
    target.linearLogout = Utils.findRequiredViewAsType(source, R.id.linear_logout, "field 'linearLogout'", LinearLayout.class);
    target.recyclerLogin = Utils.findRequiredViewAsType(source, R.id.recycler_account_login, "field 'recyclerLogin'", RecyclerView.class);
    target.recyclerLogout = Utils.findRequiredViewAsType(source, R.id.recycler_account_logout, "field 'recyclerLogout'", RecyclerView.class);
    target.tvUserStatus = Utils.findRequiredViewAsType(source, R.id.tv_user_status, "field 'tvUserStatus'", TextView.class);
    target.tvThxBuyVip = Utils.findRequiredViewAsType(source, R.id.tv_thx_buy_vip, "field 'tvThxBuyVip'", TextView.class);
    View view;
    // This button is both a field and a click target, so it is found once and then cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_buy_vip_logout, "field 'btnVipLogout' and method 'buyVipLogout'");
    target.btnVipLogout = Utils.castView(view, R.id.btn_buy_vip_logout, "field 'btnVipLogout'", Button.class);
    btnBuyVipLogoutView = view;
    // Butter Knife's debouncing listener drops clicks that arrive before it re-enables itself, so
    // a rapid double tap runs buyVipLogout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyVipLogout();
      }
    });
    // The login-panel buy button has no field in the fragment; the view is kept only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_buy_vip_login, "method 'buyVipLogin'");
    btnBuyVipLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyVipLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_account, "method 'changeAccount'");
    btnChangeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    // Guards against unbinding twice, since the fields and views below were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLogin = null;
    target.linearLogout = null;
    target.recyclerLogin = null;
    target.recyclerLogout = null;
    target.tvUserStatus = null;
    target.tvThxBuyVip = null;
    target.btnVipLogout = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so the
    // views no longer call into a destroyed fragment.
    btnBuyVipLogoutView.setOnClickListener(null);
    btnBuyVipLogoutView = null;
    btnBuyVipLoginView.setOnClickListener(null);
    btnBuyVipLoginView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnChangeAccountView.setOnClickListener(null);
    btnChangeAccountView = null;
  }
}
