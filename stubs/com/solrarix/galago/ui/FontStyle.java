/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.ui;

/**
 * A font size the game asks for.
 */
public class FontStyle {

    protected int size;

    public FontStyle(int size) {
        this.size = size;
    }
}
