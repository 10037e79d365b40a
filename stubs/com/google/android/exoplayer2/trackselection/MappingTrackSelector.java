// Stand-in for ExoPlayer's mapping track selector; holds its mapped track info.
package com.google.android.exoplayer2.trackselection;

public abstract class MappingTrackSelector {

    public static class MappedTrackInfo {

        public static final int RENDERER_SUPPORT_NO_TRACKS = 0;
        public static final int RENDERER_SUPPORT_UNSUPPORTED_TRACKS = 1;

        public int getTrackTypeRendererSupport(int trackType) {
            return RENDERER_SUPPORT_NO_TRACKS;
        }
    }
}
