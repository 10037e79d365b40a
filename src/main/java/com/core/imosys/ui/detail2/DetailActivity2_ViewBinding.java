/*
 * Connects DetailActivity2 to its layout. It looks up viewpaper and pageIndex into their fields
 * and gives the back, more, share and repost buttons click listeners. All four listeners call
 * onViewClicked, which tells them apart by id. The buttons are kept so unbind can remove their
 * listeners.
 */
package com.core.imosys.ui.detail2;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.floatingapps.instagram.downloader.R;

public class DetailActivity2_ViewBinding implements Unbinder {
  private DetailActivity2 target;

  /**
   * Held only so unbind can clear the listeners set on these views.
   */
  private View backView;
  private View moreView;
  private View shareView;
  private View repostView;

  public DetailActivity2_ViewBinding(DetailActivity2 target, View source) {
    this.target = target;

    // A required lookup fails when the layout lacks the id, so a missing view shows up at bind
    // time and not as a later null.
    target.viewpaper = Utils.findRequiredViewAsType(source, R.id.viewpaper, "field 'viewpaper'", ViewPager.class);
    target.pageIndex = Utils.findRequiredViewAsType(source, R.id.pageIndex, "field 'pageIndex'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops clicks that arrive right after one it has just handled, so a
    // double tap does not run an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_repost, "method 'onViewClicked'");
    repostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailActivity2 target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpaper = null;
    target.pageIndex = null;

    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    repostView.setOnClickListener(null);
    repostView = null;
  }
}
