// Stand-in for ExoPlayer's SimpleExoPlayer: a player engine that decodes nothing. It keeps volume, play-when-ready,
// window and position, and tells its listeners the playback state (buffering, then ready) when prepared.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer {

    private final List<Player.DefaultEventListener> listeners = new ArrayList<>();
    private float volume = 1f;
    private boolean playWhenReady;
    private int window;
    private long position;
    private int state = Player.STATE_IDLE;

    public void addListener(Player.DefaultEventListener listener) {
        listeners.add(listener);
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        // Reports to every listener on each call, even when the value is unchanged; ExoPlayer
        // reports only a change.
        report();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void seekTo(int window, long position) {
        this.window = window;
        this.position = position;
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (resetPosition) {
            window = 0;
            position = 0;
        }
        // Both states are reported at once, inside this call; ExoPlayer prepares on its playback
        // thread and reports later.
        state = Player.STATE_BUFFERING;
        report();
        state = Player.STATE_READY;
        report();
    }

    public int getCurrentWindowIndex() {
        return window;
    }

    // Position in ms.
    public long getContentPosition() {
        return position;
    }

    public void release() {
        state = Player.STATE_IDLE;
        listeners.clear();
    }

    private void report() {
        for (Player.DefaultEventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
