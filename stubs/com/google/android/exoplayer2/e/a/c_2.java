// Stand-in for ExoPlayer's ads media source: the content source with ads around it; d_2 is its factory type.
package com.google.android.exoplayer2.e.a;

import android.net.Uri;
import android.os.Handler;
import android.view.ViewGroup;

import com.google.android.exoplayer2.e.o;
import com.google.android.exoplayer2.e.p;

public class c_2 extends o {

    public interface d_2 {
        o a(Uri uri, Handler handler, p listener);

        // Supported content types.
        int[] a();
    }

    public c_2(o contentSource, d_2 adSourceFactory, b_2 adsLoader, ViewGroup adOverlay, Handler handler,
               p listener) {
        super(contentSource.a);
    }
}
