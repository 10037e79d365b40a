// Stand-in for ExoPlayer's mapping track selector; holds its mapped track info a_2 (c(type): 0 = no problem).
package com.google.android.exoplayer2.g;

public abstract class e_2 {

    public static class a_2 {

        // Renderer support for a track type.
        public int c(int rendererType) {
            return 0;
        }
    }
}
