/*
 * Shows a 480 by 100 cross-promotion banner that cycles through a fixed list of image and link
 * pairs. showAd starts one endless tween sequence. The banner slides in, holds, slides out, and
 * then a random entry is picked while it is away. A touch opens the link of whichever entry is
 * current, and the started flag keeps the sequence from being created twice.
 */
package za.co.solrarix.memory.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.solrarix.galago.ui.button.TouchButton;
import com.solrarix.galago.ui.effect.TouchEffect;
import com.solrarix.galago.ui.listener.TouchButtonAdapter;
import com.solrarix.galago.ui.panel.Panel;
import com.solrarix.galago.util.Debug;
import com.solrarix.galago.util.SharedSystem;
import com.jme3.math.FastMath;
import com.jme3.math.Vector3f;

import java.util.ArrayList;

/**
 * An interface to display cross promotions
 */
public class AdsButton extends TouchButton {

    /**
     * The link of the default image until updateAd first picks one.
     */
    private Link currentLink;
    private ArrayList<Link> links;
    private boolean started = false;

    public AdsButton(Panel parentPanel, String name) {
        super(parentPanel, name, "Interface/more/color-cube.png", 480, 100);

        links = new ArrayList<Link>();

        this.addEffect(new TouchEffect(this));
        this.addTouchButtonListener(new TouchButtonAdapter() {

            @Override
            public void doTouchUp(float x, float y, float tpf, String name) {
                // Reads currentLink at touch time, so the opened link always matches the image
                // that updateAd last set.
                getWindow().getApplication().doLinkToUrl(currentLink.getLink());
            }

        });

        loadLinks();
        // Must follow loadLinks, since the list is empty until then. Entry 0 uses the same image
        // the super constructor already loaded.
        currentLink = links.get(0);

    }

    /**
     * Load all cross promotion links into the list
     */
    private void loadLinks() {
        links.add(new Link("Interface/more/color-cube.png", "https://play.google.com/store/apps/details?id=com.example.colorcube"));
        links.add(new Link("Interface/more/musical-tiles.png", "https://play.google.com/store/apps/details?id=com.example.tiles"));

    }

    /**
     * Show the banner ad if available
     */
    public void showAd() {
        if (started) {
            return;
        }

        this.centerBottom(0, 0);
        // Copied, so later moves of the button cannot alter the stored target.
        Vector3f startPosition = this.getPosition().clone();
        updateAd();

        // Moves the button one banner height (100) lower and leaves it there. The first tween then
        // slides it up from this spot to startPosition.
        this.centerBottom(0, -100);
        Vector3f endPosition = this.getPosition().clone();

        // Slide in, wait, slide out and swap the ad, repeating forever
        Timeline.createSequence()
                .push(Tween.to(this, 1, 1f).target(startPosition.x, startPosition.y))
                .pushPause(10)
                .push(Tween.to(this, 1, 1f).target(endPosition.x, endPosition.y).setCallback(new TweenCallback() {

                    @Override
                    public void onEvent(int i, BaseTween<?> bt) {
                        Debug.log("Done: ");
                        updateAd();
                    }
                }))
                .repeat(-1, 1)
                .start(SharedSystem.getInstance().getBaseApplication().getTweenManager());
        // Set once the timeline has started, so any later showAd call returns at once instead of
        // stacking a second endless timeline.
        started = true;
    }

    /**
     * Update the ad image
     */
    protected void updateAd() {
        // nextRandomInt includes both bounds, so with two links i is 0 or 1. The same ad can be
        // picked twice in a row.
        int i = FastMath.nextRandomInt(0, links.size() - 1);
        currentLink = links.get(i);
        updatePicture(currentLink.getImage());

    }

}
