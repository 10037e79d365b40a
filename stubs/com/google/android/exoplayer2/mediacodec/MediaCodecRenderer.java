// Stand-in for ExoPlayer's media codec renderer; holds its decoder-initialization exception.
package com.google.android.exoplayer2.mediacodec;

/**
 * Unlike ExoPlayer's abstract renderer, this stub is final, unconstructible and renders nothing.
 */
public final class MediaCodecRenderer {

    private MediaCodecRenderer() {
    }

    public static class DecoderInitializationException extends Exception {

        public final String decoderName;
        public final boolean secureDecoderRequired;

        public DecoderInitializationException(String message, Throwable cause, String decoderName,
                                              boolean secureDecoderRequired) {
            super(message, cause);
            this.decoderName = decoderName;
            this.secureDecoderRequired = secureDecoderRequired;
        }
    }
}
