/*
 * Connects SmsLoginActivity's annotated fields and click method to the views of its layout. The
 * constructor finds each view by id, casts it to the field's type and assigns it to the target. It
 * also gives each of the three clickable views a debouncing listener that calls onViewClicked.
 * unbind reverses this by clearing the fields and the listeners, and it may run only once per
 * binding.
 */
package com.rentatec.supervpnzn.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentatec.supervpnzn.R;

public class SmsLoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private SmsLoginActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after it has
   * cleared the target's fields.
   */
  private View smsloginRl2View;
  private View smsloginBtn1View;
  private View smsloginBtn2View;

  @UiThread
  public SmsLoginActivity_ViewBinding(SmsLoginActivity target) {
    // With no explicit root, the activity's window decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsLoginActivity_ViewBinding(final SmsLoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws if the id is missing from the layout, and the description string
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.smslogin_rl2, "field 'smsloginRl2' and method 'onViewClicked'");
    target.smsloginRl2 = Utils.castView(view, R.id.smslogin_rl2, "field 'smsloginRl2'", LinearLayout.class);
    smsloginRl2View = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap cannot call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smsloginTv3 = Utils.findRequiredViewAsType(source, R.id.smslogin_tv3, "field 'smsloginTv3'", TextView.class);
    target.smsloginEt1 = Utils.findRequiredViewAsType(source, R.id.smslogin_et1, "field 'smsloginEt1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.smslogin_btn1, "field 'smsloginBtn1' and method 'onViewClicked'");
    target.smsloginBtn1 = Utils.castView(view, R.id.smslogin_btn1, "field 'smsloginBtn1'", Button.class);
    smsloginBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smsloginEt2 = Utils.findRequiredViewAsType(source, R.id.smslogin_et2, "field 'smsloginEt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.smslogin_btn2, "field 'smsloginBtn2' and method 'onViewClicked'");
    target.smsloginBtn2 = Utils.castView(view, R.id.smslogin_btn2, "field 'smsloginBtn2'", Button.class);
    smsloginBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smsloginTv2 = Utils.findRequiredViewAsType(source, R.id.smslogin_tv2, "field 'smsloginTv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsLoginActivity target = this.target;
    // A second call throws IllegalStateException because the first call has already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.smsloginRl2 = null;
    target.smsloginTv3 = null;
    target.smsloginEt1 = null;
    target.smsloginBtn1 = null;
    target.smsloginEt2 = null;
    target.smsloginBtn2 = null;
    target.smsloginTv2 = null;

    smsloginRl2View.setOnClickListener(null);
    smsloginRl2View = null;
    smsloginBtn1View.setOnClickListener(null);
    smsloginBtn1View = null;
    smsloginBtn2View.setOnClickListener(null);
    smsloginBtn2View = null;
  }
}
