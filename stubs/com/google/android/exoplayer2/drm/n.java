// Stand-in for ExoPlayer's unsupported-DRM exception: a is the reason (1 = unsupported scheme).
package com.google.android.exoplayer2.drm;

public class n extends Exception {

    public final int a;

    public n(int reason) {
        a = reason;
    }
}
