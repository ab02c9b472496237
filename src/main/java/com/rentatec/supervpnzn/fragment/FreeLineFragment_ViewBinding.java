/*
 * Assigns FreeLineFragment's list and no-connection fields from the given root view, and clears
 * them again on unbind.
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

public class FreeLineFragment_ViewBinding implements Unbinder {
  private FreeLineFragment target;

  @UiThread
  public FreeLineFragment_ViewBinding(FreeLineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain both ids.
    target.recyclerFreeLine = Utils.findRequiredViewAsType(source, R.id.recycler_free_line, "field 'recyclerFreeLine'", RecyclerView.class);
    target.linearNoConnection = Utils.findRequiredViewAsType(source, R.id.linear_no_connection, "field 'linearNoConnection'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeLineFragment target = this.target;
    // unbind works once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerFreeLine = null;
    target.linearNoConnection = null;
  }
}
