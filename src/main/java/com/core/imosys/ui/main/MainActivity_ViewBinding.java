/*
 * Connects MainActivity to its layout for ButterKnife. The constructor looks up every required
 * view by id and casts it where a field has a fixed type. It gives the seven clickable views a
 * debouncing listener that forwards the tapped view to the single onViewClicked method, which
 * switches on the id. It keeps its own references to those seven views so unbind can remove their
 * listeners after nulling the activity's fields. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.core.imosys.ui.main;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.floatingapps.instagram.downloader.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeat call is detected.
   */
  private MainActivity target;

  /**
   * Held only so unbind can detach the click listener. The drawer menu, instagram, real delete and
   * cancel views have no activity field at all.
   */
  private View selectAllView;

  private View removeAdsView;

  private View deleteView;

  private View drawerMenuView;

  private View instagramView;

  private View realDeleteView;

  private View cancelView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mainContent'", RecyclerView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.layoutControl = Utils.findRequiredViewAsType(source, R.id.layout_control, "field 'layoutControl'", LinearLayout.class);
    target.layoutDelete = Utils.findRequiredViewAsType(source, R.id.layout_delete, "field 'layoutDelete'", LinearLayout.class);
    // For a view that is both a field and a click target, it is found once, cast to the field's
    // type, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.action_selectall, "field 'mSelectAll' and method 'onViewClicked'");
    target.mSelectAll = Utils.castView(view, R.id.action_selectall, "field 'mSelectAll'", CheckBox.class);
    selectAllView = view;
    // DebouncingOnClickListener drops clicks that come before its posted reset runs, so a double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_remove_ads, "field 'actionRemoveAds' and method 'onViewClicked'");
    target.actionRemoveAds = Utils.castView(view, R.id.action_remove_ads, "field 'actionRemoveAds'", ImageButton.class);
    removeAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tutorial = Utils.findRequiredViewAsType(source, R.id.tutorial, "field 'tutorial'", ScrollView.class);
    target.cmdSkip = Utils.findRequiredViewAsType(source, R.id.cmd_skip, "field 'cmdSkip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_delete, "field 'actionDelete' and method 'onViewClicked'");
    target.actionDelete = Utils.castView(view, R.id.action_delete, "field 'actionDelete'", ImageButton.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are looked up only for their click listener, so the description names the method
    // and no field.
    view = Utils.findRequiredView(source, R.id.drawer_menu_iv, "method 'onViewClicked'");
    drawerMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_instagram, "method 'onViewClicked'");
    instagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_real_delete, "method 'onViewClicked'");
    realDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields from MainActivity meets null.
    target.mainContent = null;
    target.navView = null;
    target.drawerLayout = null;
    target.layoutControl = null;
    target.layoutDelete = null;
    target.mSelectAll = null;
    target.actionRemoveAds = null;
    target.tutorial = null;
    target.cmdSkip = null;
    target.actionDelete = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, since each one
    // captures the final target parameter.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    removeAdsView.setOnClickListener(null);
    removeAdsView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    drawerMenuView.setOnClickListener(null);
    drawerMenuView = null;
    instagramView.setOnClickListener(null);
    instagramView = null;
    realDeleteView.setOnClickListener(null);
    realDeleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
