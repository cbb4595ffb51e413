/*
 * Represents one card as a node holding two quads: a face showing the texture-grid cell chosen by
 * its CardKey, and a back showing the whole back material. show and hide run tweens on the
 * application's tween manager; when a tween finishes, they update opened and report to the Level
 * through fireCardOpened or fireCardClose. close starts a longer, randomized tween with no
 * callback. Two cards match when their keys name the same grid cell.
 */
package za.co.solrarix.memory.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.jme3.math.FastMath;
import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;
import com.jme3.renderer.RenderManager;
import com.jme3.renderer.ViewPort;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.control.AbstractControl;

public class Card {

    protected Level level;
    protected CardDefinition cardDefinition;
    protected Geometry faceGeometry;
    protected Geometry backGeometry;
    protected Node node;
    protected String name;
    protected boolean selectable = true;
    protected boolean show = false;
    protected boolean hide = false;
    protected boolean opened = false;
    protected float currentAngle = 0f;
    protected Vector3f AXIS = Vector3f.UNIT_Y;
    protected Quaternion quaternion = new Quaternion();
    protected AbstractControl cardControl;
    /**
     * Counts finished show flips; nothing in this class resets it.
     */
    protected int picked = 0;
    protected CardKey cardKey;
    protected FaceQuad faceQuad;
    protected BackQuad backQuad;

    public Card(Level level, CardDefinition cardDefinition, CardKey cardKey) {
        this.level = level;
        this.cardDefinition = cardDefinition;
        this.cardKey = cardKey;
        node = new Node("CARD");
        // init attaches child geometries to node, so node must be created first.
        init();
        // Because it is added to node, the engine calls controlUpdate every frame; it advances
        // currentAngle by tpf times speed while show or hide is set.
        cardControl = new AbstractControl() {

            float speed = FastMath.nextRandomInt(1, 1);

            @Override
            protected void controlUpdate(float tpf) {

                if (show) {
                    currentAngle += tpf * speed;
                } else if (hide) {
                    currentAngle += tpf * speed;

                }

            }

            @Override
            protected void controlRender(RenderManager rm, ViewPort vp) {
            }
        };
        node.addControl(cardControl);
    }

    protected void init() {

        // The quad constructors take a half-width, so a size of 2 gives vertices at plus and minus
        // 1 and a card 2 units wide.
        faceQuad = new FaceQuad(cardDefinition.getSize() / 2f,
                cardDefinition.getColumns(),
                cardDefinition.getRows(),
                cardKey.getColumn(),
                cardKey.getRow());
        faceGeometry = new Geometry("FACE", faceQuad);
        faceGeometry.setMaterial(cardDefinition.getFaceMaterial());
        node.attachChild(faceGeometry);

        backQuad = new BackQuad(cardDefinition.getSize() / 2f, 1, 1, 0, 0);
        backGeometry = new Geometry("BACK", backQuad);
        backGeometry.setMaterial(cardDefinition.getBackMaterial());
        node.attachChild(backGeometry);

    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    /**
     * @return the picked
     */
    public int getPicked() {
        return picked;
    }

    /**
     * Returns the name of the card.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Node getNode() {
        return node;
    }

    /**
     * Re-maps the existing face mesh to the new key's cell, so the node and materials are kept.
     */
    public void updateFace(CardKey cardKey) {
        this.cardKey = cardKey;
        faceQuad.updateFace(cardKey.getColumn(), cardKey.getRow());
    }
    
    public void show() {

        // Starting from a zero rotation about Y gives every flip the same start, whatever rotation
        // the node had before.
        Quaternion quaternion = new Quaternion();
        quaternion.fromAngleAxis(0f, Vector3f.UNIT_Y);
        node.setLocalRotation(quaternion);

        // Stays false for the whole 0.6 second tween and turns true only in the callback.
        opened = false;
        Tween.to(node, 4, 0.6f)
                .target(180f)
                .delay(0f)
                .setCallback(new TweenCallback() {

            public void onEvent(int e, BaseTween<?> btwn) {
                picked++;

                opened = true;
                // Reports after opened is set, so the level sees the card as open.
                level.fireCardOpened(Card.this);

            }
        }).start(level.getApplication().getTweenManager());

    }

    public void hide() {

        Quaternion quaternion = new Quaternion();
        // Sets a half turn about Y as the start for the 0.3 second closing tween.
        quaternion.fromAngleAxis(FastMath.PI, Vector3f.UNIT_Y);
        node.setLocalRotation(quaternion);

        Tween.to(node,
                4, 0.3f)
                .target(0.0f)
                .delay(0f)
                .setCallback(new TweenCallback() {

            public void onEvent(int e, BaseTween<?> btwn) {

                opened = false;
                level.fireCardClose(Card.this);

            }
        }).start(level.getApplication().getTweenManager());

    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * @return the cardKey
     */
    public CardKey getCardKey() {
        return cardKey;
    }

    public boolean isMatch(Card card) {
        // A null card never matches; otherwise equal column and row mean both cards show the same
        // face cell.
        return (card != null && card.getCardKey().getColumn() == this.getCardKey().getColumn() && card.getCardKey().getRow() == this.getCardKey().getRow());
    }

    public void close() {

        // The duration is 1 plus a random float in [0, 1), so between 1 and 2 seconds, after a 0.1
        // second delay.
        Tween.to(node,
                1, FastMath.nextRandomFloat() + 1f)
                .target(-6f, 3, 0f)
                .delay(0.1f)
                .ease(Linear.INOUT)
                .start(level.getApplication().getTweenManager());

    }
}
