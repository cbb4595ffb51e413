/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.ui;

import com.solrarix.galago.ui.panel.Panel;

/**
 * A text in a width x height box, wrapped at words and centred vertically.
 */
public class Label extends Widget {

    public Label(Panel parent, String text, float fontSize, float width, float height) {
        super(parent, width, height);
        setFontSize(fontSize);
        setText(text);
        parent.add(this);
    }

    public void setAlignment(TextAlign textAlign) {
        getText().setAlignment(textAlign.getAlign());
    }
}
