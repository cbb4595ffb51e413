/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.ui.listener;

/**
 * A TouchButtonListener with empty bodies.
 */
public class TouchButtonAdapter implements TouchButtonListener {

    public void doTouchUp(float x, float y, float tpf, String name) {
    }
}
