// Stand-in for ExoPlayer's playback preparer: asks for playback to be prepared again.
package com.google.android.exoplayer2;

public interface PlaybackPreparer {
    void preparePlayback();
}
