// Stand-in for ExoPlayer's player controls; holds only their visibility listener.
package com.google.android.exoplayer2.ui;

public class PlayerControlView {

    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }
}
