// Stand-in for ExoPlayer's player controls; holds only their visibility listener b_2 (c(visibility)).
package com.google.android.exoplayer2.ui;

public class a_2 {

    public interface b_2 {
        void c(int visibility);
    }
}
