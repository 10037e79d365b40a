// Stand-in for ExoPlayer's default bandwidth meter (a transfer listener that measures nothing).
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter implements TransferListener<Object> {
}
