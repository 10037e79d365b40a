// Stand-in for ExoPlayer's playback preparer: n() asks for playback to be prepared again.
package com.google.android.exoplayer2;

public interface w {
    void n();
}
