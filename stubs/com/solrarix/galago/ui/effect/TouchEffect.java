/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.ui.effect;

import com.solrarix.galago.ui.button.TouchButton;

/**
 * Shrinks the button while it is pressed.
 */
public class TouchEffect extends Effect {

    public TouchEffect(TouchButton touchButton) {
        super(touchButton);
    }

    @Override
    public void doTouchDown() {
        widget.setScale(0.9f);
    }

    @Override
    public void doTouchUp() {
        widget.setScale(1f);
    }
}
