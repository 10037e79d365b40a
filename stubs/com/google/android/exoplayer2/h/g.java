// Stand-in for ExoPlayer's data source type; a_2 is its factory type.
package com.google.android.exoplayer2.h;

public interface g {

    interface a_2 {
    }
}
