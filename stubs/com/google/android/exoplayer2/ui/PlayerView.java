// Stand-in for ExoPlayer's PlayerView: a plain FrameLayout that keeps its player, preparer and controls listener,
// and has an overlay frame.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ae;
import com.google.android.exoplayer2.w;

public class PlayerView extends FrameLayout {

    private final FrameLayout overlay;
    private ae player;
    private w preparer;
    private a_2.b_2 controllerVisibilityListener;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlay = new FrameLayout(context);
        addView(overlay);
    }

    public void setPlayer(ae player) {
        this.player = player;
    }

    public void setPlaybackPreparer(w preparer) {
        this.preparer = preparer;
    }

    public void setControllerVisibilityListener(a_2.b_2 listener) {
        controllerVisibilityListener = listener;
    }

    public FrameLayout getOverlayFrameLayout() {
        return overlay;
    }
}
