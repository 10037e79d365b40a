/*
 * Butter Knife binding that, in its constructor, looks up the pager, page index text and native ad
 * view in the given root and wires the four action buttons to PopupActivity.onViewClicked. The
 * button views are kept so unbind can remove their listeners. unbind clears the activity's bound
 * fields and the listeners, and may be called only once.
 */
package com.core.imosys.ui.popup;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.core.imosys.ui.custom.NativeAdsView;
import com.floatingapps.instagram.downloader.R;

public class PopupActivity_ViewBinding implements Unbinder {
  private PopupActivity target;

  private View actionShareView;

  private View actionRepostView;

  private View actionSaveAllView;

  private View actionCancelView;

  public PopupActivity_ViewBinding(final PopupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or of another type, so a layout lacking
    // any of these views fails at bind time rather than later.
    target.viewpaper = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewpaper, "field 'viewpaper'", ViewPager.class);
    target.pageIndex = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pageIndex, "field 'pageIndex'", TextView.class);
    target.mNativeAdsView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.nativeAdsView, "field 'mNativeAdsView'", NativeAdsView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.action_share, "method 'onViewClicked'");
    actionShareView = view;
    // Debounced listeners ignore quick repeated taps, so one tap starts only one share, repost,
    // save or cancel.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.action_repost, "method 'onViewClicked'");
    actionRepostView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.action_saveall, "method 'onViewClicked'");
    actionSaveAllView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.action_canel, "method 'onViewClicked'");
    actionCancelView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PopupActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpaper = null;
    target.pageIndex = null;
    target.mNativeAdsView = null;

    // Listeners are removed so the buttons no longer hold a reference to the activity.
    actionShareView.setOnClickListener(null);
    actionShareView = null;
    actionRepostView.setOnClickListener(null);
    actionRepostView = null;
    actionSaveAllView.setOnClickListener(null);
    actionSaveAllView = null;
    actionCancelView.setOnClickListener(null);
    actionCancelView = null;
  }
}
