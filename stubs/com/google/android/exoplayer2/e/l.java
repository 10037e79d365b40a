// Stand-in for ExoPlayer's extractor media source (plain media files); holds its factory c_2.
package com.google.android.exoplayer2.e;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.h.g;

public final class l {

    private l() {
    }

    public static class c_2 {

        public c_2(g.a_2 dataSourceFactory) {
        }

        // Create a media source.
        public o b(Uri uri, Handler handler, p listener) {
            return new o(uri);
        }
    }
}
