/*
 * Fills the child views of one ad card into an AdsViewHolder and releases them later. The
 * constructor finds each view by id under source with Utils.findRequiredViewAsType, which throws
 * if the id is missing or the view has another type, and names the quoted field in the error.
 * unbind sets the same ten fields to null and refuses a second call. The ids and types here must
 * stay in step with the @BindView fields declared on AdsViewHolder.
 */
package com.core.imosys.ui.adapter;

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

public class InstagramAdapter$AdsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a repeated unbind is detected.
   */
  private InstagramAdapter.AdsViewHolder target;

  public InstagramAdapter$AdsViewHolder_ViewBinding(InstagramAdapter.AdsViewHolder target,
      View source) {
    this.target = target;

    // Every lookup searches the inflated item view, so the layout given to AdsViewHolder must
    // contain each of these ids with a matching view type.
    target.adsSponsorType = Utils.findRequiredViewAsType(source, R.id.ads_sponsor_type, "field 'adsSponsorType'", TextView.class);
    target.adsAdchoice = Utils.findRequiredViewAsType(source, R.id.ads_adchoice, "field 'adsAdchoice'", AspectRatioImageView.class);
    target.layoutSponsor = Utils.findRequiredViewAsType(source, R.id.layout_sponsor, "field 'layoutSponsor'", LinearLayout.class);
    target.adsCover = Utils.findRequiredViewAsType(source, R.id.ads_cover, "field 'adsCover'", AspectRatioImageView.class);
    target.layoutThumb = Utils.findRequiredViewAsType(source, R.id.layout_thumb, "field 'layoutThumb'", FrameLayout.class);
    target.adsIcon = Utils.findRequiredViewAsType(source, R.id.ads_icon, "field 'adsIcon'", AspectRatioImageView.class);
    target.adsSponsorName = Utils.findRequiredViewAsType(source, R.id.ads_sponsor_name, "field 'adsSponsorName'", TextView.class);
    target.adsTitle = Utils.findRequiredViewAsType(source, R.id.ads_title, "field 'adsTitle'", TextView.class);
    target.adsInstall = Utils.findRequiredViewAsType(source, R.id.ads_install, "field 'adsInstall'", Button.class);
    target.adsRoot = Utils.findRequiredViewAsType(source, R.id.ads_root, "field 'adsRoot'", CardView.class);
  }

  @Override
  public void unbind() {
    InstagramAdapter.AdsViewHolder target = this.target;
    // The holder reference is cleared before its fields, so the binding no longer holds the
    // holder, and a second call throws instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
