/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.ui;

import com.jme3.font.BitmapFont;

/**
 * Horizontal alignment of a text in its box.
 */
public enum TextAlign {

    LEFT(BitmapFont.Align.Left), CENTER(BitmapFont.Align.Center), RIGHT(BitmapFont.Align.Right);

    protected final BitmapFont.Align align;

    TextAlign(BitmapFont.Align align) {
        this.align = align;
    }

    public BitmapFont.Align getAlign() {
        return align;
    }
}
