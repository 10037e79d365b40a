// Stand-in for ExoPlayer's default DASH chunk source; holds its factory a_2.
package com.google.android.exoplayer2.e.c;

public final class g {

    private g() {
    }

    public static class a_2 {
        public a_2(com.google.android.exoplayer2.h.g.a_2 dataSourceFactory) {
        }
    }
}
