/*
 * Binds BrowserActivity's webview, reload panel and swipe layout from a source view and routes
 * reload clicks to onViewClicked. Each lookup throws if the id is missing or the view has the
 * wrong type. unbind clears these fields and the click listener, and a second unbind throws
 * IllegalStateException.
 */
package com.core.imosys.ui.browser;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.imosys.ui.custom.CustomSwipeRefreshLayout;
import com.floatingapps.instagram.downloader.R;

public class BrowserActivity_ViewBinding implements Unbinder {
  private BrowserActivity target;

  private View reloadView;

  public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.reload, "field 'reload' and method 'onViewClicked'");
    target.reload = Utils.castView(view, R.id.reload, "field 'reload'", LinearLayout.class);
    // The reload view is kept so unbind can remove its listener; DebouncingOnClickListener drops
    // rapid repeat taps before calling onViewClicked.
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", CustomSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.webview = null;
    target.reload = null;
    target.swipeRefresh = null;

    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
