// Stand-in for ExoPlayer's PlayerView: a plain FrameLayout that keeps its player, preparer and controls listener,
// and has an overlay frame.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {

    private final FrameLayout overlay;
    private SimpleExoPlayer player;
    private PlaybackPreparer preparer;
    private PlayerControlView.VisibilityListener controllerVisibilityListener;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlay = new FrameLayout(context);
        addView(overlay);
    }

    /**
     * Only stores the player; no surface or controls attach to it, unlike ExoPlayer, and the
     * preparer and controller listener are never called.
     */
    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public void setPlaybackPreparer(PlaybackPreparer preparer) {
        this.preparer = preparer;
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        controllerVisibilityListener = listener;
    }

    public FrameLayout getOverlayFrameLayout() {
        return overlay;
    }
}
