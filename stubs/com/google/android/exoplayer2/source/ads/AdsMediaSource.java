// Stand-in for ExoPlayer's ads media source: the content source with ads around it.
package com.google.android.exoplayer2.source.ads;

import android.net.Uri;
import android.os.Handler;
import android.view.ViewGroup;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public class AdsMediaSource extends MediaSource {

    public interface MediaSourceFactory {
        MediaSource createMediaSource(Uri uri, Handler handler, MediaSourceEventListener listener);

        int[] getSupportedTypes();
    }

    public AdsMediaSource(MediaSource contentSource, MediaSourceFactory adSourceFactory, AdsLoader adsLoader,
                          ViewGroup adOverlay, Handler handler, MediaSourceEventListener listener) {
        // Keeps only the content uri; no ads are loaded or inserted, unlike ExoPlayer.
        super(contentSource.uri);
    }
}
