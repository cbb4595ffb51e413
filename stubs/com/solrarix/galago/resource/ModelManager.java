/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.resource;

import com.jme3.material.Material;
import com.solrarix.galago.app.Base3DApplication;

import java.util.HashMap;

/**
 * Shared materials, kept under the path they were loaded from.
 */
public class ModelManager {

    protected Base3DApplication application;
    protected HashMap<String, Material> materials = new HashMap<String, Material>();

    public ModelManager(Base3DApplication application) {
        this.application = application;
    }

    public void loadMaterial(String path) {
        materials.put(path, application.getAssetManager().loadMaterial(path));
    }

    public Material getMaterial(String path) {
        return materials.get(path);
    }
}
