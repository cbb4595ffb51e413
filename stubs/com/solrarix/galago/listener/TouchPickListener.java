/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.listener;

import com.jme3.collision.CollisionResults;
import com.jme3.input.InputManager;
import com.jme3.input.MouseInput;
import com.jme3.input.controls.ActionListener;
import com.jme3.input.controls.MouseButtonTrigger;
import com.jme3.math.Ray;
import com.jme3.math.Vector2f;
import com.jme3.math.Vector3f;
import com.jme3.renderer.Camera;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;

/**
 * Casts a ray from the camera through the pointer into the node on each left press and release
 * that no button took, and reports the closest geometry hit.
 */
public class TouchPickListener implements ActionListener {

    protected Camera camera;
    protected Node node;
    protected PickListener pickListener;
    protected InputManager inputManager;

    public TouchPickListener(Camera camera, Node node) {
        this.camera = camera;
        this.node = node;
    }

    public void setPickListener(PickListener pickListener) {
        this.pickListener = pickListener;
    }

    public void registerWithInput(InputManager inputManager) {
        this.inputManager = inputManager;
        String mapping = "TouchPick" + System.identityHashCode(this);
        inputManager.addMapping(mapping, new MouseButtonTrigger(MouseInput.BUTTON_LEFT));
        inputManager.addListener(this, mapping);
    }

    public void onAction(String name, boolean isPressed, float tpf) {
        if (pickListener == null) {
            return;
        }
        Vector2f cursor = inputManager.getCursorPosition().clone();
        Vector3f origin = camera.getWorldCoordinates(cursor, 0f);
        Vector3f direction = camera.getWorldCoordinates(cursor, 1f).subtractLocal(origin).normalizeLocal();
        CollisionResults results = new CollisionResults();
        node.collideWith(new Ray(origin, direction), results);
        Geometry contact = results.size() > 0 ? results.getClosestCollision().getGeometry() : null;
        pickListener.picked(new PickEvent(isPressed, contact),
                cursor.distance(new Vector2f(camera.getWidth() / 2f, camera.getHeight() / 2f)));
    }
}
