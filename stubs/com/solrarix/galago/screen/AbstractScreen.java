/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.screen;

import com.jme3.input.InputManager;
import com.jme3.renderer.Camera;
import com.jme3.scene.Node;
import com.solrarix.galago.app.Base3DApplication;
import com.solrarix.galago.ui.panel.Panel;
import com.solrarix.galago.ui.window.Window;

/**
 * A screen of the game: a 3D node and a window of widgets, on screen while it is active.
 */
public abstract class AbstractScreen {

    protected Base3DApplication baseApplication;
    protected Window window;
    protected Panel hudPanel;
    protected Node rootNode = new Node("SCREEN");
    protected Camera camera;
    protected InputManager inputManager;
    protected AbstractScreen previousScreen;
    protected boolean active = false;
    protected boolean enabled = true;
    protected boolean initialized = false;

    public void setBaseApplication(Base3DApplication baseApplication) {
        this.baseApplication = baseApplication;
        this.camera = baseApplication.getCamera();
        this.inputManager = baseApplication.getInputManager();
    }

    protected abstract void init();

    protected abstract void load();

    protected abstract void show();

    protected abstract void pause();

    protected abstract void exit();

    public void update(float tpf) {
    }

    public void doEscape(boolean isLive) {
    }

    /**
     * Puts the screen on: built the first time, then loaded and shown.
     */
    public void open() {
        active = true;
        if (window == null) {
            window = new Window(baseApplication, baseApplication.getContext().getSettings().getWidth(),
                    baseApplication.getContext().getSettings().getHeight());
            hudPanel = new Panel(window, null, window.getWidth(), window.getHeight(), true);
            window.add(hudPanel);
        }
        baseApplication.getRootNode().attachChild(rootNode);
        baseApplication.getGuiNode().attachChild(window.getNode());
        if (!initialized) {
            init();
            initialized = true;
        }
        load();
        show();
    }

    /**
     * Takes the screen off after its exit.
     */
    public void close() {
        exit();
        active = false;
        rootNode.removeFromParent();
        window.getNode().removeFromParent();
    }

    public void doPause() {
        if (active) {
            pause();
        }
    }

    /**
     * A press or release at a screen point, for the window's buttons; true when one took it.
     */
    public boolean doTouch(float x, float y, boolean pressed) {
        return window.doTouch(x, y, pressed);
    }

    public boolean isActive() {
        return active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void showScreen(String id) {
        baseApplication.showScreen(id);
    }

    public void setPreviousScreen(AbstractScreen previousScreen) {
        this.previousScreen = previousScreen;
    }
}
