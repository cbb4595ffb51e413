/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.ui.window;

import com.jme3.scene.Node;
import com.solrarix.galago.app.Base3DApplication;
import com.solrarix.galago.ui.button.TouchButton;
import com.solrarix.galago.ui.panel.Panel;

import java.util.ArrayList;

/**
 * A screen's user interface: its panels, each above the one added before, laid out in width x
 * height and scaled to the real screen.
 */
public class Window {

    protected Base3DApplication application;
    protected Node node = new Node("WINDOW");
    protected float width;
    protected float height;
    protected float scale;
    protected ArrayList<Panel> panels = new ArrayList<Panel>();
    protected TouchButton pressedButton;

    public Window(Base3DApplication application, float width, float height) {
        this.application = application;
        this.width = width;
        this.height = height;
        this.scale = application.getCamera().getWidth() / width;
        node.setLocalScale(scale);
    }

    public void add(Panel panel) {
        panel.getNode().setLocalTranslation(panel.getPosition().x, panel.getPosition().y, 10 * panels.size());
        panels.add(panel);
        node.attachChild(panel.getNode());
    }

    public Base3DApplication getApplication() {
        return application;
    }

    public Node getNode() {
        return node;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getWidthScaled() {
        return width * scale;
    }

    /**
     * A press goes to the topmost visible, enabled button under the screen point; its release
     * ends the touch, and a release over the same button touches it up. True when a button took
     * the event.
     */
    public boolean doTouch(float screenX, float screenY, boolean pressed) {
        float x = screenX / scale;
        float y = screenY / scale;
        if (pressed) {
            ArrayList<TouchButton> hits = new ArrayList<TouchButton>();
            for (Panel panel : panels) {
                panel.findButtons(x, y, hits);
            }
            pressedButton = null;
            for (TouchButton button : hits) {
                if (pressedButton == null || button.getLayer() >= pressedButton.getLayer()) {
                    pressedButton = button;
                }
            }
            if (pressedButton != null) {
                pressedButton.fireTouchDown();
            }
            return pressedButton != null;
        }
        TouchButton button = pressedButton;
        pressedButton = null;
        if (button != null) {
            button.fireTouchUp(x, y, application.getTimer().getTimePerFrame(), button.contains(x, y) && button.isEnabled());
        }
        return button != null;
    }
}
