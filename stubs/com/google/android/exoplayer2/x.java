// Stand-in for ExoPlayer's Player type; holds only its listener base class a_2, whose methods do nothing.
package com.google.android.exoplayer2;

public interface x {

    abstract class a_2 {

        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        // Position discontinuity.
        public void c_(int reason) {
        }

        public void onPlayerError(h_2 error) {
        }

        public void onTracksChanged(com.google.android.exoplayer2.e.x trackGroups,
                                    com.google.android.exoplayer2.g.g trackSelections) {
        }
    }
}
