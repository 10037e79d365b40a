// Stand-in for ExoPlayer's HTTP DRM license callback: keeps the license url and key request properties.
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.h.r;

import java.util.HashMap;
import java.util.Map;

public class k {

    private final String licenseUrl;
    private final Map<String, String> keyRequestProperties = new HashMap<>();

    public k(String licenseUrl, r.b_2 dataSourceFactory) {
        this.licenseUrl = licenseUrl;
    }

    // Set a key request property.
    public void a(String name, String value) {
        keyRequestProperties.put(name, value);
    }
}
