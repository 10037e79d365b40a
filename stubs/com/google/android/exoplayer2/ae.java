// Stand-in for ExoPlayer's SimpleExoPlayer: a player engine that decodes nothing. It keeps volume, play-when-ready,
// window and position, and tells its listeners the playback state (buffering, then ready) when prepared.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.e.o;

import java.util.ArrayList;
import java.util.List;

public class ae {

    private final List<x.a_2> listeners = new ArrayList<>();
    private float volume = 1f;
    private boolean playWhenReady;
    private int window;
    private long position;
    private int state = 1;

    // Add listener.
    public void a(x.a_2 listener) {
        listeners.add(listener);
    }

    // Get volume.
    public float k() {
        return volume;
    }

    // Set volume.
    public void a(float volume) {
        this.volume = volume;
    }

    // Set play-when-ready.
    public void a(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        report();
    }

    // Get play-when-ready.
    public boolean d() {
        return playWhenReady;
    }

    // Seek to a window and position.
    public void a(int window, long position) {
        this.window = window;
        this.position = position;
    }

    // Prepare a media source.
    public void a(o mediaSource, boolean resetPosition, boolean resetState) {
        if (resetPosition) {
            window = 0;
            position = 0;
        }
        state = 2;
        report();
        state = 3;
        report();
    }

    // Current window index.
    public int l() {
        return window;
    }

    // Current position in ms.
    public long t() {
        return position;
    }

    // Release.
    public void j() {
        state = 1;
        listeners.clear();
    }

    private void report() {
        for (x.a_2 listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
