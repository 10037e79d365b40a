/*
 * Looks up ten child views of a NativeAdsView's source view by id, checks that each has the
 * expected class, and stores them in the target's fields. unbind sets every one of those fields
 * back to null, and may be called only once per binding.
 */
package com.core.imosys.ui.custom;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.floatingapps.instagram.downloader.R;
import com.santalu.aspectratioimageview.AspectRatioImageView;

public class NativeAdsView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and the null acts as the marker that the bindings were released.
   */
  private NativeAdsView target;

  /**
   * Each lookup throws if the id is missing or the view is not of the given class. The error
   * message names the field, so a layout lacking any of these ids fails here.
   */
  public NativeAdsView_ViewBinding(NativeAdsView target, View source) {
    this.target = target;

    // Three of the fields are AspectRatioImageView, so the layout must use that class for the
    // adchoice, cover and icon ids.
    target.adsSponsorType = Utils.findRequiredViewAsType(source, R.id.ads_sponsor_type, "field 'adsSponsorType'", TextView.class);
    target.adsAdchoice = Utils.findRequiredViewAsType(source, R.id.ads_adchoice, "field 'adsAdchoice'", AspectRatioImageView.class);
    target.layoutSponsor = Utils.findRequiredViewAsType(source, R.id.layout_sponsor, "field 'layoutSponsor'", LinearLayout.class);
    target.adsCover = Utils.findRequiredViewAsType(source, R.id.ads_cover, "field 'adsCover'", AspectRatioImageView.class);
    target.layoutThumb = Utils.findRequiredViewAsType(source, R.id.layout_thumb, "field 'layoutThumb'", FrameLayout.class);
    target.adsIcon = Utils.findRequiredViewAsType(source, R.id.ads_icon, "field 'adsIcon'", AspectRatioImageView.class);
    target.adsSponsorName = Utils.findRequiredViewAsType(source, R.id.ads_sponsor_name, "field 'adsSponsorName'", TextView.class);
    target.adsTitle = Utils.findRequiredViewAsType(source, R.id.ads_title, "field 'adsTitle'", TextView.class);
    target.adsInstall = Utils.findRequiredViewAsType(source, R.id.ads_install, "field 'adsInstall'", Button.class);
    // The last lookup is the card root. The other nine are views placed within the same source.
    target.adsRoot = Utils.findRequiredViewAsType(source, R.id.ads_root, "field 'adsRoot'", CardView.class);
  }

  @Override
  public void unbind() {
    NativeAdsView target = this.target;
    // A second call finds null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the target holding no references to the source view's children.
    target.adsSponsorType = null;
    target.adsAdchoice = null;
    target.layoutSponsor = null;
    target.adsCover = null;
    target.layoutThumb = null;
    target.adsIcon = null;
    target.adsSponsorName = null;
    target.adsTitle = null;
    target.adsInstall = null;
    target.adsRoot = null;
  }
}
