/*
 * Wires SmsActivity to its layout: it finds each bound view inside the source view, which is the
 * window decor view in the one-argument constructor. Clicks on sms_iv, sms_rl2, sms_btn1 and
 * sms_btn2 all go to onViewClicked with the clicked view, whose id picks the branch there. A
 * required lookup throws with the field description when its id is missing. unbind nulls every
 * activity field and detaches the four listeners; it may run once, and a second call throws
 * IllegalStateException.
 */
package com.rentatec.supervpnzn.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentatec.supervpnzn.R;

public class SmsActivity_ViewBinding implements Unbinder {
  private SmsActivity target;

  /**
   * These four keep the clickable views so unbind can still reach them after the matching target
   * fields are nulled.
   */
  private View smsIvView;
  private View smsRl2View;
  private View smsBtn1View;
  private View smsBtn2View;

  @UiThread
  public SmsActivity_ViewBinding(SmsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsActivity_ViewBinding(final SmsActivity target, View source) {
    this.target = target;

    View view;
    target.smsView = Utils.findRequiredView(source, R.id.sms_View, "field 'smsView'");
    view = Utils.findRequiredView(source, R.id.sms_iv, "field 'smsIv' and method 'onViewClicked'");
    target.smsIv = Utils.castView(view, R.id.sms_iv, "field 'smsIv'", ImageView.class);
    smsIvView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smsTv2 = Utils.findRequiredViewAsType(source, R.id.sms_tv2, "field 'smsTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sms_rl2, "field 'smsRl2' and method 'onViewClicked'");
    target.smsRl2 = Utils.castView(view, R.id.sms_rl2, "field 'smsRl2'", RelativeLayout.class);
    smsRl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smsTv3 = Utils.findRequiredViewAsType(source, R.id.sms_tv3, "field 'smsTv3'", TextView.class);
    target.smsEt1 = Utils.findRequiredViewAsType(source, R.id.sms_et1, "field 'smsEt1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sms_btn1, "field 'smsBtn1' and method 'onViewClicked'");
    target.smsBtn1 = Utils.castView(view, R.id.sms_btn1, "field 'smsBtn1'", Button.class);
    smsBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smsEt2 = Utils.findRequiredViewAsType(source, R.id.sms_et2, "field 'smsEt2'", EditText.class);
    target.smsEt3 = Utils.findRequiredViewAsType(source, R.id.sms_et3, "field 'smsEt3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sms_btn2, "field 'smsBtn2' and method 'onViewClicked'");
    target.smsBtn2 = Utils.castView(view, R.id.sms_btn2, "field 'smsBtn2'", Button.class);
    smsBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smsCb = Utils.findRequiredViewAsType(source, R.id.sms_cb, "field 'smsCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsActivity target = this.target;
    // A repeated unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smsView = null;
    target.smsIv = null;
    target.smsTv2 = null;
    target.smsRl2 = null;
    target.smsTv3 = null;
    target.smsEt1 = null;
    target.smsBtn1 = null;
    target.smsEt2 = null;
    target.smsEt3 = null;
    target.smsBtn2 = null;
    target.smsCb = null;

    // Listeners are removed through the saved views because target.smsIv and the other fields were
    // cleared just above.
    smsIvView.setOnClickListener(null);
    smsIvView = null;
    smsRl2View.setOnClickListener(null);
    smsRl2View = null;
    smsBtn1View.setOnClickListener(null);
    smsBtn1View = null;
    smsBtn2View.setOnClickListener(null);
    smsBtn2View = null;
  }
}
