// Stand-in for ExoPlayer's default SmoothStreaming chunk source; holds its factory a_3.
package com.google.android.exoplayer2.e.e;

public final class a_2 {

    private a_2() {
    }

    public static class a_3 {
        public a_3(com.google.android.exoplayer2.h.g.a_2 dataSourceFactory) {
        }
    }
}
