package za.co.solrarix.memory.ui;

import aurelienribon.tweenengine.Tween;

import com.solrarix.galago.ui.effect.Effect;
import com.solrarix.galago.ui.panel.Panel;
import com.jme3.math.Vector3f;

/**
 * Slides the score bar down from the top edge to its place each time it is shown.
 */
public class ShowScoreEffect extends Effect {

    /**
     * Where the bar stands when it is first shown.
     */
    protected Vector3f place;

    public ShowScoreEffect(Panel panel) {
        super(panel);
    }

    @Override
    public void doShow() {
        if (place == null) {
            place = widget.getPosition().clone();
        }
        widget.setPosition(place.x, widget.getWindow().getHeight());
        Tween.to(widget, 1, 0.5f)
                .target(place.x, place.y)
                .start(widget.getWindow().getApplication().getTweenManager());
    }
}
