/*
 * Binds PayActivity's fields to views found by id under a root view. Taps on the back icon, both
 * currency rows and the pay button go to onViewClicked, which receives the tapped view so its id
 * selects the action. Each clickable view is also kept in its own field so that unbind can remove
 * its listener after clearing the activity's fields. The one-argument constructor uses the
 * window's decor view as the root.
 */
package com.rentatec.supervpnzn.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentatec.supervpnzn.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Kept only so unbind can detach its listener; the other three click-view fields below serve the
   * same purpose.
   */
  private View payIvClickView;

  private View payRl1ClickView;

  private View payRl2ClickView;

  private View payBtnClickView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so every bound view must exist in the inflated
    // layout.
    target.payView = Utils.findRequiredView(source, R.id.pay_View, "field 'payView'");
    // The view is looked up once, cast for the field with castView (which throws on a type
    // mismatch), and then given the click listener.
    view = Utils.findRequiredView(source, R.id.pay_iv, "field 'payIv' and method 'onViewClicked'");
    target.payIv = Utils.castView(view, R.id.pay_iv, "field 'payIv'", ImageView.class);
    payIvClickView = view;
    // The debouncing listener drops repeat taps that arrive before clicks are re-enabled on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.payRlTv2 = Utils.findRequiredViewAsType(source, R.id.pay_rl_tv2, "field 'payRlTv2'", TextView.class);
    target.payRlTv4 = Utils.findRequiredViewAsType(source, R.id.pay_rl_tv4, "field 'payRlTv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_rl1, "field 'payRl1' and method 'onViewClicked'");
    target.payRl1 = Utils.castView(view, R.id.pay_rl1, "field 'payRl1'", RelativeLayout.class);
    payRl1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_rl2, "field 'payRl2' and method 'onViewClicked'");
    target.payRl2 = Utils.castView(view, R.id.pay_rl2, "field 'payRl2'", RelativeLayout.class);
    payRl2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    payBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two check mark images are plain fields with no click handling.
    target.payRl1Iv2 = Utils.findRequiredViewAsType(source, R.id.pay_rl1_iv2, "field 'payRl1Iv2'", ImageView.class);
    target.payRl2Iv2 = Utils.findRequiredViewAsType(source, R.id.pay_rl2_iv2, "field 'payRl2Iv2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payView = null;
    target.payIv = null;
    target.payRlTv2 = null;
    target.payRlTv4 = null;
    target.payRl1 = null;
    target.payRl2 = null;
    target.payBtn = null;
    target.payRl1Iv2 = null;
    target.payRl2Iv2 = null;

    // Detaching each listener drops the anonymous listener's reference to the activity.
    payIvClickView.setOnClickListener(null);
    payIvClickView = null;
    payRl1ClickView.setOnClickListener(null);
    payRl1ClickView = null;
    payRl2ClickView.setOnClickListener(null);
    payRl2ClickView = null;
    payBtnClickView.setOnClickListener(null);
    payBtnClickView = null;
  }
}
