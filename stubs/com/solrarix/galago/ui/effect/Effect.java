/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.ui.effect;

import com.jme3.renderer.RenderManager;
import com.jme3.renderer.ViewPort;
import com.jme3.scene.control.AbstractControl;
import com.solrarix.galago.ui.Widget;

/**
 * An animation of a widget: updated every frame while enabled, and told of touches and shows.
 */
public abstract class Effect extends AbstractControl {

    protected Widget widget;

    public Effect(Widget widget) {
        this.widget = widget;
    }

    public void doTouchDown() {
    }

    public void doTouchUp() {
    }

    public void doShow() {
    }

    @Override
    protected void controlUpdate(float tpf) {
    }

    @Override
    protected void controlRender(RenderManager renderManager, ViewPort viewPort) {
    }
}
