// Stand-in for ExoPlayer's DRM session manager type.
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager<T> {
}
