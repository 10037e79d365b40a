// Stand-in for ExoPlayer's default renderers factory (only its constructor is called).
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.drm.e_2;
import com.google.android.exoplayer2.drm.i;

public class g_2 {

    public g_2(Context context, e_2<i> drmSessionManager, int extensionRendererMode) {
    }
}
