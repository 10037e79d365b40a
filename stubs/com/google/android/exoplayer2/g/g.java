// Stand-in for ExoPlayer's track selection array type.
package com.google.android.exoplayer2.g;

public class g {
}
