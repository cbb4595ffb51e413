/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.ui.panel;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.solrarix.galago.ui.Widget;

/**
 * A row of widgets spread evenly from left to right.
 */
public class HPanel extends Panel {

    public HPanel(Panel parent, float width, float height) {
        super(parent, null, width, height, true);
    }

    @Override
    public void layout() {
        for (int i = 0; i < widgets.size(); i++) {
            Widget widget = widgets.get(i);
            widget.setPosition(width * (i + 0.5f) / widgets.size() - widget.getWidth() / 2f, (height - widget.getHeight()) / 2f);
        }
    }

    /**
     * Slides the panel from one centre offset (see centerAt) to another.
     */
    public void moveFromToCenter(float fromX, float fromY, float toX, float toY, float duration, float delay) {
        centerAt(toX, toY);
        float x = getPosition().x;
        float y = getPosition().y;
        centerAt(fromX, fromY);
        TweenManager tweenManager = window.getApplication().getTweenManager();
        tweenManager.killTarget(this);
        Tween.to(this, 1, duration).target(x, y).delay(delay).start(tweenManager);
    }
}
