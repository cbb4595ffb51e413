/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.util;

/**
 * Counts hundredths of a second: Timer(100f) finishes once a second.
 */
public class Timer {

    protected float maximum;
    protected float time = 0;

    public Timer(float maximum) {
        this.maximum = maximum;
    }

    public void update(float tpf) {
        time += tpf * 100f;
    }

    public boolean finished() {
        return time >= maximum;
    }

    public void reset() {
        time = 0;
    }
}
