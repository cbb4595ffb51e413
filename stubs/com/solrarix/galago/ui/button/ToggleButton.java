/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.ui.button;

import com.solrarix.galago.ui.panel.Panel;

/**
 * A text button that flips between ON and OFF on each touch, before its listeners run.
 */
public class ToggleButton extends TouchButton {

    protected boolean on;

    public ToggleButton(Panel parent, String name) {
        super(parent, name, null, 100, 40);
        setOn(true);
    }

    public void setOn(boolean on) {
        this.on = on;
        setText(on ? "ON" : "OFF");
    }

    public boolean isOn() {
        return on;
    }

    @Override
    public void fireTouchUp(float x, float y, float tpf, boolean touched) {
        if (touched) {
            setOn(!on);
        }
        super.fireTouchUp(x, y, tpf, touched);
    }
}
