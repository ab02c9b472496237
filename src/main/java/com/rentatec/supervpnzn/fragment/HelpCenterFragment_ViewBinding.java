/*
 * Assigns HelpCenterFragment's list field from the root view and routes clicks on img_help_center
 * to customerServiceCall. unbind clears the field, detaches the click listener and drops the saved
 * view.
 */
package com.rentatec.supervpnzn.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentatec.supervpnzn.R;

public class HelpCenterFragment_ViewBinding implements Unbinder {
  private HelpCenterFragment target;

  /**
   * Kept so unbind can remove the listener after the fragment's fields are cleared.
   */
  private View imgHelpCenterView;

  @UiThread
  public HelpCenterFragment_ViewBinding(final HelpCenterFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerHelpCenter = Utils.findRequiredViewAsType(source, R.id.recycler_help_center, "field 'recyclerHelpCenter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_help_center, "method 'customerServiceCall'");
    imgHelpCenterView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap opens the URL once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customerServiceCall();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHelpCenter = null;

    imgHelpCenterView.setOnClickListener(null);
    imgHelpCenterView = null;
  }
}
