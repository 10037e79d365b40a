// Stand-in for ExoPlayer's default SmoothStreaming chunk source; holds its factory.
package com.google.android.exoplayer2.source.smoothstreaming;

import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultSsChunkSource {

    private DefaultSsChunkSource() {
    }

    public static class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
        }
    }
}
