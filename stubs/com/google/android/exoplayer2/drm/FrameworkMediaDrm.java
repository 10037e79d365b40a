// Stand-in for ExoPlayer's framework media DRM: the stand-in engine supports no DRM scheme, so newInstance throws
// UnsupportedDrmException with reason REASON_UNSUPPORTED_SCHEME.
package com.google.android.exoplayer2.drm;

import java.util.UUID;

public class FrameworkMediaDrm {

    private FrameworkMediaDrm() {
    }

    public static FrameworkMediaDrm newInstance(UUID uuid) throws UnsupportedDrmException {
        throw new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME);
    }
}
