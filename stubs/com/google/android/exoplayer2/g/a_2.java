// Stand-in for ExoPlayer's adaptive track selection; holds its factory a_3.
package com.google.android.exoplayer2.g;

import com.google.android.exoplayer2.h.l;

public final class a_2 {

    private a_2() {
    }

    public static class a_3 {
        public a_3(l bandwidthMeter) {
        }
    }
}
