// Stand-in for ExoPlayer's concatenating media source: several sources played one after another.
package com.google.android.exoplayer2.source;

public class ConcatenatingMediaSource extends MediaSource {

    public final MediaSource[] sources;

    public ConcatenatingMediaSource(MediaSource... sources) {
        super(null);
        this.sources = sources;
    }
}
