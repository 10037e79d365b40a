/*
 * Sets DemoFragment's nativeAdsView from the required view with that id under the given root.
 * unbind clears the field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.core.imosys.ui.fragement_demo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.core.imosys.ui.custom.NativeAdsView;
import com.floatingapps.instagram.downloader.R;

public class DemoFragment_ViewBinding implements Unbinder {
  private DemoFragment target;

  public DemoFragment_ViewBinding(DemoFragment target, View source) {
    this.target = target;

    target.nativeAdsView = Utils.findRequiredViewAsType(source, R.id.nativeAdsView, "field 'nativeAdsView'", NativeAdsView.class);
  }

  @Override
  public void unbind() {
    DemoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nativeAdsView = null;
  }
}
