/*
 * Wires GuidActivity's skip button to onViewClicked. The constructor finds the required view,
 * keeps it in cmdSkipView and sets a debouncing listener. unbind removes that listener and clears
 * both references.
 */
package com.core.imosys.ui.guide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.floatingapps.instagram.downloader.R;

public class GuidActivity_ViewBinding implements Unbinder {
  private GuidActivity target;

  private View cmdSkipView;

  public GuidActivity_ViewBinding(final GuidActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cmd_skip, "method 'onViewClicked'");
    cmdSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw before it touches the already-nulled
    // cmdSkipView.
    target = null;

    cmdSkipView.setOnClickListener(null);
    cmdSkipView = null;
  }
}
