// Stand-in for ExoPlayer's default DASH chunk source; holds its factory.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultDashChunkSource {

    private DefaultDashChunkSource() {
    }

    public static class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
        }
    }
}
