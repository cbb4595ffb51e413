/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.ui.effect;

import com.jme3.math.FastMath;
import com.solrarix.galago.ui.Widget;

/**
 * Pulses the widget's scale between 1 and scale, one pulse every 4 x speed seconds.
 */
public class WobbleEffect extends Effect {

    protected float scale;
    protected float speed;
    protected float time = 0;

    public WobbleEffect(Widget widget, float scale, float speed) {
        super(widget);
        this.scale = scale;
        this.speed = speed;
    }

    @Override
    protected void controlUpdate(float tpf) {
        time += tpf;
        widget.setScale(1f + (scale - 1f) * FastMath.abs(FastMath.sin(time * FastMath.PI / (4f * speed))));
    }

    /**
     * Disabled, the widget is left at scale 1.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled) {
            time = 0;
            widget.setScale(1f);
        }
    }
}
