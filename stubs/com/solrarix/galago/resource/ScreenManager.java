/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.resource;

import com.solrarix.galago.app.Base3DApplication;
import com.solrarix.galago.screen.AbstractScreen;

import java.util.HashMap;

/**
 * The screens by id.
 */
public class ScreenManager {

    protected Base3DApplication application;
    protected HashMap<String, AbstractScreen> screens = new HashMap<String, AbstractScreen>();

    public ScreenManager(Base3DApplication application) {
        this.application = application;
    }

    public void loadScreen(String id, AbstractScreen screen) {
        screen.setBaseApplication(application);
        screens.put(id, screen);
    }

    public AbstractScreen getScreen(String id) {
        return screens.get(id);
    }
}
