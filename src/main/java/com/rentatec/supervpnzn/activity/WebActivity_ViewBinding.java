/*
 * Binds the views of a WebActivity to its fields and routes clicks on one image to the activity's
 * onViewClicked; unbind later releases all of it. The one-argument constructor looks the views up
 * in the activity window's decor view, while the two-argument one works against any root view. The
 * Utils lookups throw if a required id is missing, so a layout mismatch fails while the binding is
 * built, not later. unbind may run only once, because a second call throws.
 */
package com.rentatec.supervpnzn.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentatec.supervpnzn.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was set on.
   */
  private View webIvView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    // webView is stored as a plain View with no type check, unlike the typed lookups further down.
    target.webView = Utils.findRequiredView(source, R.id.web_View, "field 'webView'");
    View view;
    view = Utils.findRequiredView(source, R.id.web_iv, "field 'webIv' and method 'onViewClicked'");
    target.webIv = Utils.castView(view, R.id.web_iv, "field 'webIv'", ImageView.class);
    webIvView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.webWeb = Utils.findRequiredViewAsType(source, R.id.web_web, "field 'webWeb'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.linearLoading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linearLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.webIv = null;
    target.webWeb = null;
    target.progressBar = null;
    target.linearLoading = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    webIvView.setOnClickListener(null);
    webIvView = null;
  }
}
