// Stand-in for ExoPlayer's HTTP data source type; b_2 is its factory type.
package com.google.android.exoplayer2.h;

public interface r extends g {

    interface b_2 extends g.a_2 {
    }
}
