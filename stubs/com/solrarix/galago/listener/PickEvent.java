/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.listener;

import com.jme3.scene.Geometry;

/**
 * A press or release of the pointer over a 3D scene, with the closest geometry hit (or null).
 */
public class PickEvent {

    protected boolean keyDown;
    protected Geometry contactObject;

    public PickEvent(boolean keyDown, Geometry contactObject) {
        this.keyDown = keyDown;
        this.contactObject = contactObject;
    }

    public boolean isKeyDown() {
        return keyDown;
    }

    public Geometry getContactObject() {
        return contactObject;
    }
}
