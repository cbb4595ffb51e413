/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.ui.button;

import com.solrarix.galago.ui.TextAlign;
import com.solrarix.galago.ui.Widget;
import com.solrarix.galago.ui.effect.Effect;
import com.solrarix.galago.ui.listener.TouchButtonListener;
import com.solrarix.galago.ui.panel.Panel;

import java.util.ArrayList;

/**
 * A picture (or only a text where the image is null) that takes clicks while visible and enabled.
 */
public class TouchButton extends Widget {

    protected String name;
    protected String image;
    protected boolean enabled = true;
    protected ArrayList<TouchButtonListener> listeners = new ArrayList<TouchButtonListener>();

    public TouchButton(Panel parent, String name, String image, float width, float height) {
        this(parent, name, image, width, height, true);
    }

    public TouchButton(Panel parent, String name, String image, float width, float height, boolean visible) {
        super(parent, width, height);
        this.name = name;
        this.image = image;
        setPicture(image);
        getText();
        setVisible(visible);
        parent.add(this);
    }

    public void addTouchButtonListener(TouchButtonListener touchButtonListener) {
        listeners.add(touchButtonListener);
    }

    public void setTextAlignment(TextAlign textAlign) {
        getText().setAlignment(textAlign.getAlign());
    }

    public void updatePicture(String path) {
        setPicture(path);
    }

    public void updateToOriginalPicture() {
        setPicture(image);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void fireTouchDown() {
        for (Effect effect : effects) {
            effect.doTouchDown();
        }
    }

    /**
     * Ends a touch; when it ended on the button, the listeners run in the order they were added.
     */
    public void fireTouchUp(float x, float y, float tpf, boolean touched) {
        for (Effect effect : effects) {
            effect.doTouchUp();
        }
        if (touched) {
            for (TouchButtonListener listener : new ArrayList<TouchButtonListener>(listeners)) {
                listener.doTouchUp(x, y, tpf, name);
            }
        }
    }
}
