/*
 * Exposes the attribute array of AspectRatioFrameLayout from the generated R class so that code
 * outside that class can reach it.
 */
package com.core.res;

import com.floatingapps.instagram.downloader.R;

/**
 * Attribute sets of the app's own views, taken from the R that aapt generates.
 */
public final class Styleables {

    public static final class AspectRatioFrameLayoutStyleable {
        // index 0 = aspect, index 1 = aspectRatio
        public static final int[] AspectRatioFrameLayout = R.styleable.AspectRatioFrameLayout;
    }
}
