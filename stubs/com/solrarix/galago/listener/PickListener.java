/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.listener;

/**
 * Told of picks in a 3D scene.
 */
public interface PickListener {

    public void picked(PickEvent event, float distanceFromCenter);

    public void drag(PickEvent event, float distanceFromCenter);
}
