/*
 * Wires ProductsLogActivity to its layout: it finds the three bound views inside the source view,
 * which is the window decor view in the one-argument constructor, and routes clicks on buy_log_iv
 * to onViewClicked. unbind clears those fields and the click listener, and works only once.
 */
package com.rentatec.supervpnzn.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentatec.supervpnzn.R;

public class ProductsLogActivity_ViewBinding implements Unbinder {
  private ProductsLogActivity target;

  /**
   * Kept so unbind can remove the click listener after target.buyLogIv is nulled.
   */
  private View buyLogIvView;

  @UiThread
  public ProductsLogActivity_ViewBinding(ProductsLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductsLogActivity_ViewBinding(final ProductsLogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this field and method description when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.buy_log_iv, "field 'buyLogIv' and method 'onViewClicked'");
    target.buyLogIv = Utils.castView(view, R.id.buy_log_iv, "field 'buyLogIv'", ImageView.class);
    buyLogIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.buyLogLv = Utils.findRequiredViewAsType(source, R.id.buy_log_lv, "field 'buyLogLv'", ListView.class);
    target.buyLogView = Utils.findRequiredView(source, R.id.buy_log_View, "field 'buyLogView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsLogActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyLogIv = null;
    target.buyLogLv = null;
    target.buyLogView = null;

    buyLogIvView.setOnClickListener(null);
    buyLogIvView = null;
  }
}
