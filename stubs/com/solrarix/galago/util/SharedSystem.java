/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.util;

import com.solrarix.galago.app.Base3DApplication;

/**
 * Hands the running application to code that has no reference to it.
 */
public class SharedSystem {

    private static final SharedSystem instance = new SharedSystem();
    protected Base3DApplication baseApplication;

    public static SharedSystem getInstance() {
        return instance;
    }

    public Base3DApplication getBaseApplication() {
        return baseApplication;
    }

    public void setBaseApplication(Base3DApplication baseApplication) {
        this.baseApplication = baseApplication;
    }
}
