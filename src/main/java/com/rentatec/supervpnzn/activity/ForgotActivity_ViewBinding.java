/*
 * Wires ForgotActivity's fields to views by id and sends clicks on three of those views to
 * onViewClicked, then undoes all of it in unbind. The constructor looks up each view in source,
 * and Utils fails if a view is missing or has the wrong type. The three clickable views are kept
 * so that their listeners can be removed later. unbind may run only once, and a second call
 * throws.
 */
package com.rentatec.supervpnzn.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentatec.supervpnzn.R;

//ForgotActivity的映射
public class ForgotActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a repeat call to unbind is detected.
   */
  private ForgotActivity target;

  /**
   * Kept only so that unbind can clear its click listener.
   */
  private View forgotRl2View;

  private View forgotBtn1View;

  private View forgotBtn2View;

  @UiThread
  public ForgotActivity_ViewBinding(ForgotActivity target) {
    // Uses the window's decor view as the root to search, so the layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotActivity_ViewBinding(final ForgotActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.forgot_rl2, "field 'forgotRl2' and method 'onViewClicked'");
    target.forgotRl2 = Utils.castView(view, R.id.forgot_rl2, "field 'forgotRl2'", LinearLayout.class);
    forgotRl2View = view;
    // Clicks go through ButterKnife's debouncing listener, which passes the clicked view on, and
    // onViewClicked then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgotTv3 = Utils.findRequiredViewAsType(source, R.id.forgot_tv3, "field 'forgotTv3'", TextView.class);
    target.forgotEt1 = Utils.findRequiredViewAsType(source, R.id.forgot_et1, "field 'forgotEt1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgot_btn1, "field 'forgotBtn1' and method 'onViewClicked'");
    target.forgotBtn1 = Utils.castView(view, R.id.forgot_btn1, "field 'forgotBtn1'", Button.class);
    forgotBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgotEt2 = Utils.findRequiredViewAsType(source, R.id.forgot_et2, "field 'forgotEt2'", EditText.class);
    target.forgotEt3 = Utils.findRequiredViewAsType(source, R.id.forgot_et3, "field 'forgotEt3'", EditText.class);
    target.forgotCb = Utils.findRequiredViewAsType(source, R.id.forgot_cb, "field 'forgotCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.forgot_btn2, "field 'forgotBtn2' and method 'onViewClicked'");
    target.forgotBtn2 = Utils.castView(view, R.id.forgot_btn2, "field 'forgotBtn2'", Button.class);
    forgotBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgotTv2 = Utils.findRequiredViewAsType(source, R.id.forgot_tv2, "field 'forgotTv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotActivity target = this.target;
    // Clearing target first makes any later call fail here, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.forgotRl2 = null;
    target.forgotTv3 = null;
    target.forgotEt1 = null;
    target.forgotBtn1 = null;
    target.forgotEt2 = null;
    target.forgotEt3 = null;
    target.forgotCb = null;
    target.forgotBtn2 = null;
    target.forgotTv2 = null;

    // The listeners are removed from the kept views so that they no longer call into the activity.
    forgotRl2View.setOnClickListener(null);
    forgotRl2View = null;
    forgotBtn1View.setOnClickListener(null);
    forgotBtn1View = null;
    forgotBtn2View.setOnClickListener(null);
    forgotBtn2View = null;
  }
}
