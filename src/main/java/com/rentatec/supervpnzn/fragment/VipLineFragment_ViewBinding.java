/*
 * Connects the fragment's two annotated fields to views in its inflated layout. The constructor
 * finds each view by id, checks its type and stores it in the fragment's fields. unbind nulls
 * those fields and the stored target; a second unbind call throws IllegalStateException.
 */
package com.rentatec.supervpnzn.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentatec.supervpnzn.R;

public class VipLineFragment_ViewBinding implements Unbinder {
  private VipLineFragment target;

  @UiThread
  public VipLineFragment_ViewBinding(VipLineFragment target, View source) {
    this.target = target;

    // A required lookup: the view must exist in source with the given id and type, and the quoted
    // field name is used in the failure message.
    target.recyclerVipLine = Utils.findRequiredViewAsType(source, R.id.recycler_vip_line, "field 'recyclerVipLine'", RecyclerView.class);
    target.linearNoConnection = Utils.findRequiredViewAsType(source, R.id.linear_no_connection, "field 'linearNoConnection'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipLineFragment target = this.target;
    // target is set to null on the first unbind, so this check rejects any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVipLine = null;
    target.linearNoConnection = null;
  }
}
