// Stand-in for ExoPlayer's track group array type.
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
