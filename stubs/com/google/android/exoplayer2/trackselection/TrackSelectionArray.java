// Stand-in for ExoPlayer's track selection array type.
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
