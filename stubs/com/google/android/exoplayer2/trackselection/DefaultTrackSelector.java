// Stand-in for ExoPlayer's default track selector: the stand-in engine maps no tracks, so there is no mapped track
// info.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends MappingTrackSelector {

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }

    /**
     * Always null here; ExoPlayer's gives the info once tracks are selected.
     */
    public MappedTrackInfo getCurrentMappedTrackInfo() {
        return null;
    }
}
