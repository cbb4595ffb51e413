/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.resource;

import com.jme3.asset.AssetNotFoundException;
import com.jme3.math.Vector3f;
import com.jme3.scene.Spatial;
import com.solrarix.galago.app.Base3DApplication;
import com.solrarix.galago.util.Debug;

import java.util.HashMap;

/**
 * Effects are jME scenes (.j3o); a missing one is logged at load and never shown.
 */
public class EffectManager {

    protected Base3DApplication application;
    protected HashMap<String, Spatial> effects = new HashMap<String, Spatial>();

    public EffectManager(Base3DApplication application) {
        this.application = application;
    }

    public void loadEffect(String id, String path) {
        try {
            effects.put(id, application.getAssetManager().loadModel(path));
        } catch (AssetNotFoundException ex) {
            Debug.log("Effect " + id + " is missing: " + path);
        }
    }

    /**
     * Shows a copy of the effect at the position.
     */
    public void doEffect(String id, Vector3f position) {
        Spatial effect = effects.get(id);
        if (effect != null) {
            Spatial copy = effect.clone();
            copy.setLocalTranslation(position);
            application.getRootNode().attachChild(copy);
        }
    }
}
