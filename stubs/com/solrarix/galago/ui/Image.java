/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.ui;

import com.solrarix.galago.ui.panel.Panel;

/**
 * A picture, at its own size unless one is given.
 */
public class Image extends Widget {

    public Image(Panel parent, String path) {
        this(parent, path, parent.getWindow().getApplication().getAssetManager().loadTexture(path).getImage());
    }

    private Image(Panel parent, String path, com.jme3.texture.Image image) {
        this(parent, path, image.getWidth(), image.getHeight());
    }

    public Image(Panel parent, String path, float width, float height) {
        super(parent, width, height);
        setPicture(path);
        parent.add(this);
    }
}
