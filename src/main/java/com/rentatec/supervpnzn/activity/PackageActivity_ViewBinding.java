/*
 * Connects PackageActivity's annotated fields to views found by id under a root view, and routes
 * taps on the add-VIP row to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that root. unbind reverses the work by clearing the fields and the click
 * listener, and it can run only once.
 */
package com.rentatec.supervpnzn.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentatec.supervpnzn.R;

public class PackageActivity_ViewBinding implements Unbinder {
  private PackageActivity target;

  private View linearAddVipView;

  @UiThread
  public PackageActivity_ViewBinding(PackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageActivity_ViewBinding(final PackageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.packageTv1 = Utils.findRequiredViewAsType(source, R.id.package_tv1, "field 'packageTv1'", TextView.class);
    target.packageTv2 = Utils.findRequiredViewAsType(source, R.id.package_tv2, "field 'packageTv2'", TextView.class);
    target.packageTv3 = Utils.findRequiredViewAsType(source, R.id.package_tv3, "field 'packageTv3'", TextView.class);
    target.packageTv4 = Utils.findRequiredViewAsType(source, R.id.package_tv4, "field 'packageTv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_add_vip, "method 'onViewClicked'");
    linearAddVipView = view;
    // The debouncing listener drops extra taps that arrive before clicks are re-enabled on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.packageTv1 = null;
    target.packageTv2 = null;
    target.packageTv3 = null;
    target.packageTv4 = null;

    // Removing the listener stops the row's view from keeping a reference to the finished
    // activity.
    linearAddVipView.setOnClickListener(null);
    linearAddVipView = null;
  }
}
