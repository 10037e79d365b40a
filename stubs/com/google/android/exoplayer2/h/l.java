// Stand-in for ExoPlayer's default bandwidth meter (a transfer listener that measures nothing).
package com.google.android.exoplayer2.h;

public class l implements w<Object> {
}
