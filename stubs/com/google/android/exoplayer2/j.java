// Stand-in for ExoPlayer's player factory: a(renderers, trackSelector) builds a new stand-in player.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.g.c_2;

public final class j {

    private j() {
    }

    public static ae a(g_2 renderersFactory, c_2 trackSelector) {
        return new ae();
    }
}
