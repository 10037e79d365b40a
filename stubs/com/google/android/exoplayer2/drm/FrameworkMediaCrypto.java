// Stand-in for ExoPlayer's framework media crypto type (a type argument only).
package com.google.android.exoplayer2.drm;

public class FrameworkMediaCrypto {
}
