// Stand-in for ExoPlayer's ads loader type.
package com.google.android.exoplayer2.source.ads;

public interface AdsLoader {
    void release();
}
