// Stand-in for ExoPlayer's default track selector: the stand-in engine maps no tracks, so a() is null.
package com.google.android.exoplayer2.g;

public class c_2 extends e_2 {

    public c_2(com.google.android.exoplayer2.g.a_2.a_3 trackSelectionFactory) {
    }

    // Current mapped track info.
    public e_2.a_2 a() {
        return null;
    }
}
