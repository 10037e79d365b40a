// Stand-in for ExoPlayer's media source event listener type.
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
}
