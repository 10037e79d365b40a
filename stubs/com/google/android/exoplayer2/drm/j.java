// Stand-in for ExoPlayer's framework media DRM: the stand-in engine supports no DRM scheme, so a(uuid) throws n
// with reason 1 (unsupported scheme).
package com.google.android.exoplayer2.drm;

import java.util.UUID;

public class j {

    private j() {
    }

    public static j a(UUID uuid) throws n {
        throw new n(1);
    }
}
