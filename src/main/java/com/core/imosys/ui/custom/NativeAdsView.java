/*
 * Card view that shows one native ad. It inflates its layout into itself, binds the views and
 * stays hidden. setData fills the text, loads the images, registers the clickable views with the
 * ad and only then shows the card.
 */
package com.core.imosys.ui.custom;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.floatingapps.instagram.downloader.R;
import com.santalu.aspectratioimageview.AspectRatioImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * One native ad card (layout_native_ads), hidden until setData gives it an ad; filled the same way
 * as the list's ad rows.
 */
public class NativeAdsView extends FrameLayout {

    @BindView(R.id.ads_sponsor_type)
    TextView adsSponsorType;
    @BindView(R.id.ads_adchoice)
    AspectRatioImageView adsAdchoice;
    @BindView(R.id.layout_sponsor)
    LinearLayout layoutSponsor;
    @BindView(R.id.ads_cover)
    AspectRatioImageView adsCover;
    @BindView(R.id.layout_thumb)
    FrameLayout layoutThumb;
    @BindView(R.id.ads_icon)
    AspectRatioImageView adsIcon;
    @BindView(R.id.ads_sponsor_name)
    TextView adsSponsorName;
    @BindView(R.id.ads_title)
    TextView adsTitle;
    @BindView(R.id.ads_install)
    Button adsInstall;
    @BindView(R.id.ads_root)
    CardView adsRoot;

    public NativeAdsView(Context context) {
        this(context, null);
    }

    public NativeAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true the layout becomes a child of this FrameLayout, and ButterKnife
        // binds against the view returned by inflate.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.layout_native_ads, this, true));
        // The card stays hidden until an ad has been bound.
        adsRoot.setVisibility(View.GONE);
    }

    public void setData(NativeAd ad) {
        adsSponsorType.setText(ad.getAdTitle());
        adsSponsorName.setText(ad.getAdSubtitle());
        adsTitle.setText(ad.getAdSubtitle());
        adsInstall.setText(ad.getAdCallToAction());

        // Any exception while loading images is printed and ignored, so the text, the click
        // registration and the visibility change still happen.
        try {
            Glide.with(getContext())
                    .load(ad.getAdCoverImage() != null ? ad.getAdCoverImage().getUrl() : ad.getAdIcon().getUrl())
                    .into(adsCover);

            if (ad.getAdChoicesIcon() != null) {
                Glide.with(getContext()).load(ad.getAdChoicesIcon().getUrl()).into(adsAdchoice);
            }

            if (ad.getAdIcon() != null) {
                Glide.with(getContext()).load(ad.getAdIcon().getUrl()).into(adsIcon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The title, the install button and the whole card all respond to taps on the ad.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adsTitle);
        clickableViews.add(adsInstall);
        clickableViews.add(adsRoot);
        // Any earlier registration of this ad is dropped first, so calling setData twice with the
        // same ad does not register its views twice.
        ad.unregisterView();
        ad.registerViewForInteraction(adsRoot, clickableViews);
        adsRoot.setVisibility(View.VISIBLE);
    }
}
