/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.ui;

import com.jme3.font.BitmapFont;
import com.jme3.font.BitmapText;
import com.jme3.font.Rectangle;
import com.jme3.math.ColorRGBA;
import com.jme3.math.Vector3f;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;
import com.jme3.ui.Picture;
import com.solrarix.galago.ui.effect.Effect;
import com.solrarix.galago.ui.panel.Panel;
import com.solrarix.galago.ui.window.Window;

import java.util.ArrayList;

/**
 * A rectangle of the 480 x 800 layout. Its position is its bottom-left corner in its parent, y
 * growing upward; it starts centred in its parent. A child is drawn one layer above its parent.
 */
public abstract class Widget {

    protected Window window;
    protected Panel parent;
    protected Node node;
    /**
     * Centred in the widget and holding what it draws, so that a scale grows it about its centre.
     */
    protected Node content = new Node("content");
    protected float width;
    protected float height;
    protected boolean visible = true;
    protected Picture picture;
    protected BitmapText text;
    protected ArrayList<Effect> effects = new ArrayList<Effect>();

    protected Widget(Window window, Panel parent, float width, float height) {
        this.window = window;
        this.parent = parent;
        this.width = width;
        this.height = height;
        node = new Node(getClass().getSimpleName());
        content.setLocalTranslation(width / 2f, height / 2f, 0);
        node.attachChild(content);
        center();
    }

    protected Widget(Panel parent, float width, float height) {
        this(parent.getWindow(), parent, width, height);
    }

    /**
     * Draws a picture or text over the whole widget, z above the widget's layer.
     */
    protected void attach(Spatial spatial, float z) {
        spatial.setLocalTranslation(-width / 2f, -height / 2f, z);
        content.attachChild(spatial);
    }

    /**
     * Shows the image over the whole widget; a null path shows none.
     */
    protected void setPicture(String path) {
        if (path == null) {
            if (picture != null) {
                picture.removeFromParent();
                picture = null;
            }
            return;
        }
        if (picture == null) {
            picture = new Picture(path);
            picture.setWidth(width);
            picture.setHeight(height);
            attach(picture, 0);
        }
        picture.setImage(window.getApplication().getAssetManager(), path, true);
    }

    /**
     * The text drawn over the widget, centred unless aligned otherwise.
     */
    protected BitmapText getText() {
        if (text == null) {
            BitmapFont font = window.getApplication().getFontManager().getFont();
            text = new BitmapText(font);
            text.setBox(new Rectangle(0, height, width, height));
            text.setAlignment(BitmapFont.Align.Center);
            text.setVerticalAlignment(BitmapFont.VAlign.Center);
            attach(text, 0.5f);
        }
        return text;
    }

    public void setText(String value) {
        getText().setText(value);
    }

    public void setTextColor(ColorRGBA color) {
        getText().setColor(color);
    }

    public void setFontSize(float size) {
        getText().setSize(size);
    }

    public Window getWindow() {
        return window;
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

    public Vector3f getPosition() {
        return node.getLocalTranslation();
    }

    public void setPosition(float x, float y) {
        node.setLocalTranslation(x, y, node.getLocalTranslation().z);
    }

    protected float getParentWidth() {
        return parent != null ? parent.getWidth() : window.getWidth();
    }

    protected float getParentHeight() {
        return parent != null ? parent.getHeight() : window.getHeight();
    }

    public void centerAt(float x, float y) {
        setPosition((getParentWidth() - width) / 2f + x, (getParentHeight() - height) / 2f + y);
    }

    public void center() {
        centerAt(0, 0);
    }

    public void centerTop(float x, float y) {
        setPosition((getParentWidth() - width) / 2f + x, getParentHeight() - height - y);
    }

    public void centerBottom(float x, float y) {
        setPosition((getParentWidth() - width) / 2f + x, y);
    }

    public void leftBottom(float x, float y) {
        setPosition(x, y);
    }

    public void rightBottom(float x, float y) {
        setPosition(getParentWidth() - width - x, y);
    }

    public void leftCenter(float x, float y) {
        setPosition(x, (getParentHeight() - height) / 2f + y);
    }

    public void rightCenter(float x, float y) {
        setPosition(getParentWidth() - width - x, (getParentHeight() - height) / 2f + y);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        node.setCullHint(visible ? Spatial.CullHint.Inherit : Spatial.CullHint.Always);
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Also ends the widget's running tweens, so that a hide still sliding out cannot follow.
     */
    public void show() {
        window.getApplication().getTweenManager().killTarget(this);
        setVisible(true);
    }

    public void hide() {
        setVisible(false);
    }

    /**
     * The effect runs every frame while the widget's window is on screen.
     */
    public void addEffect(Effect effect) {
        effects.add(effect);
        node.addControl(effect);
    }

    public void setScale(float scale) {
        content.setLocalScale(scale);
    }

    public void remove() {
        if (parent != null) {
            parent.getWidgets().remove(this);
        }
        node.removeFromParent();
    }

    /**
     * Whether the widget and all its parents are visible and the layout point (x, y) of the
     * window falls on it.
     */
    public boolean contains(float x, float y) {
        float left = 0;
        float bottom = 0;
        for (Widget widget = this; widget != null; widget = widget.parent) {
            if (!widget.visible) {
                return false;
            }
            left += widget.getPosition().x;
            bottom += widget.getPosition().y;
        }
        return x >= left && x <= left + width && y >= bottom && y <= bottom + height;
    }

    /**
     * The drawing layer: widgets on a higher layer are drawn over those below.
     */
    public float getLayer() {
        return node.getLocalTranslation().z + (parent != null ? parent.getLayer() : 0);
    }
}
