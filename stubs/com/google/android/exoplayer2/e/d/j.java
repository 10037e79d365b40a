// Stand-in for ExoPlayer's HLS media source; holds its factory a_2.
package com.google.android.exoplayer2.e.d;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.e.o;
import com.google.android.exoplayer2.e.p;

public final class j {

    private j() {
    }

    public static class a_2 {

        public a_2(com.google.android.exoplayer2.h.g.a_2 dataSourceFactory) {
        }

        // Create a media source.
        public o b(Uri uri, Handler handler, p listener) {
            return new o(uri);
        }
    }
}
