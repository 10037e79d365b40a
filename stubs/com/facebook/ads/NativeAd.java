// Stand-in for Facebook Audience Network's native ad: not an ad service. loadAd() tells the listener onAdLoaded
// on the main thread; texts are plain placeholders and the images point at the system's default app icon.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {

    public static class Image {

        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    private static final Image PLACEHOLDER =
            new Image("android.resource://android/" + android.R.drawable.sym_def_app_icon);

    private AdListener listener;
    private boolean destroyed;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Always ends in onAdLoaded, never onError; the real ad loads over the network and can
        // fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && !destroyed) {
                listener.onAdLoaded(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public String getAdTitle() {
        return "Sponsored";
    }

    public String getAdSubtitle() {
        return "Ad";
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public Image getAdCoverImage() {
        return PLACEHOLDER;
    }

    public Image getAdIcon() {
        return PLACEHOLDER;
    }

    public Image getAdChoicesIcon() {
        return null;
    }

    /**
     * Empty here, so onAdClicked and onLoggingImpression never fire, unlike the real ad, which
     * tracks these views.
     */
    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }

    public void unregisterView() {
    }
}
