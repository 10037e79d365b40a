// Stand-in for ExoPlayer's default DRM session manager (only its constructor is called).
package com.google.android.exoplayer2.drm;

import android.os.Handler;

import com.google.android.exoplayer2.i.f_2;

import java.util.HashMap;
import java.util.UUID;

public class c_2<T> implements e_2<T> {

    public c_2(UUID uuid, j mediaDrm, k callback, HashMap<String, String> optionalKeyRequestParameters,
               Handler eventHandler, f_2 eventListener, boolean multiSession) {
    }
}
