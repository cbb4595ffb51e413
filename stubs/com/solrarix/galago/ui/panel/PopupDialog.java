/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.ui.panel;

import com.solrarix.galago.ui.Label;
import com.solrarix.galago.ui.window.Window;

/**
 * A panel above everything added to the window before it, with a title at its top.
 */
public class PopupDialog extends Panel {

    protected Label title;

    public PopupDialog(Window window, String image, float width, float height, boolean visible) {
        super(window, image, width, height, visible);
        window.add(this);
        title = new Label(this, "", 28, width, 40);
        title.centerTop(0, 10);
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
