/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.ui.panel;

import com.solrarix.galago.ui.Widget;
import com.solrarix.galago.ui.button.TouchButton;
import com.solrarix.galago.ui.effect.Effect;
import com.solrarix.galago.ui.window.Window;

import java.util.ArrayList;

/**
 * A widget holding other widgets, each placed in it and drawn one layer above it. A panel joins
 * its parent through add.
 */
public class Panel extends Widget {

    protected ArrayList<Widget> widgets = new ArrayList<Widget>();
    protected boolean animated = false;

    public Panel(Panel parent, String image, float width, float height, boolean visible) {
        super(parent, width, height);
        setPicture(image);
        setVisible(visible);
    }

    /**
     * A panel at the top of a window.
     */
    public Panel(Window window, String image, float width, float height, boolean visible) {
        super(window, null, width, height);
        setPicture(image);
        setVisible(visible);
    }

    /**
     * Adding a widget that is already here changes nothing.
     */
    public void add(Widget widget) {
        if (!widgets.contains(widget)) {
            widgets.add(widget);
            widget.getNode().setLocalTranslation(widget.getPosition().x, widget.getPosition().y, 1);
            node.attachChild(widget.getNode());
        }
    }

    public ArrayList<Widget> getWidgets() {
        return widgets;
    }

    /**
     * The widgets of a plain panel keep the places they were given.
     */
    public void layout() {
    }

    /**
     * An animated panel runs its effects' show when it is shown.
     */
    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    @Override
    public void show() {
        super.show();
        if (animated) {
            for (Effect effect : effects) {
                effect.doShow();
            }
        }
    }

    /**
     * Adds the visible, enabled buttons under the layout point, parents before their children.
     */
    public void findButtons(float x, float y, ArrayList<TouchButton> hits) {
        if (!visible) {
            return;
        }
        for (Widget widget : widgets) {
            if (widget instanceof TouchButton && ((TouchButton) widget).isEnabled() && widget.contains(x, y)) {
                hits.add((TouchButton) widget);
            } else if (widget instanceof Panel) {
                ((Panel) widget).findButtons(x, y, hits);
            }
        }
    }
}
