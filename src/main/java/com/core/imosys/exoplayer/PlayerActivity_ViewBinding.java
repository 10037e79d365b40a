/*
 * Butter Knife binding for PlayerActivity. The constructor finds the action bar, the divider and
 * four action buttons in the given root view, and routes each button's clicks to the activity's
 * onViewClicked methods. unbind clears those fields and listeners and may run once per binding.
 */
package com.core.imosys.exoplayer;

import android.support.design.R;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlayerActivity_ViewBinding implements Unbinder {
  private PlayerActivity target;

  private View actionBackView;

  private View actionMoreView;

  private View actionShareView;

  private View actionRepostView;

  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field or method
    // in its message; action_bar comes from the design library's R, while the other views use the
    // app's R.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.divider = Utils.findRequiredView(source, com.floatingapps.instagram.downloader.R.id.divider, "field 'divider'");
    view = Utils.findRequiredView(source, com.floatingapps.instagram.downloader.R.id.action_back, "method 'onViewClicked'");
    actionBackView = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Back calls the no-argument overload; the other three pass the clicked view so one
        // handler can switch on its id.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, com.floatingapps.instagram.downloader.R.id.action_more, "method 'onViewClicked'");
    // Each button view is kept so unbind can detach its listener.
    actionMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.floatingapps.instagram.downloader.R.id.action_share, "method 'onViewClicked'");
    actionShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.floatingapps.instagram.downloader.R.id.action_repost, "method 'onViewClicked'");
    actionRepostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PlayerActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.divider = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    actionMoreView.setOnClickListener(null);
    actionMoreView = null;
    actionShareView.setOnClickListener(null);
    actionShareView = null;
    actionRepostView.setOnClickListener(null);
    actionRepostView = null;
  }
}
