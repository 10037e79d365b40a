// Stand-in for ExoPlayer's default DRM session manager (only its constructor is called).
package com.google.android.exoplayer2.drm;

import android.os.Handler;

import com.google.android.exoplayer2.util.EventLogger;

import java.util.HashMap;
import java.util.UUID;

public class DefaultDrmSessionManager<T> implements DrmSessionManager<T> {

    public DefaultDrmSessionManager(UUID uuid, FrameworkMediaDrm mediaDrm, HttpMediaDrmCallback callback,
                                    HashMap<String, String> optionalKeyRequestParameters, Handler eventHandler,
                                    EventLogger eventListener, boolean multiSession) {
    }
}
