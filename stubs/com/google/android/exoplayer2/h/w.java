// Stand-in for ExoPlayer's transfer listener type.
package com.google.android.exoplayer2.h;

public interface w<S> {
}
