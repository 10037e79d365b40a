// Stand-in for ExoPlayer's event logger (a media source event listener that logs nothing).
package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

public class EventLogger implements MediaSourceEventListener {

    public EventLogger(MappingTrackSelector trackSelector) {
    }
}
