package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.Image;
import com.solrarix.galago.ui.Label;
import com.solrarix.galago.ui.button.TouchButton;
import com.solrarix.galago.ui.effect.WobbleEffect;
import com.solrarix.galago.ui.listener.TouchButtonListener;
import com.solrarix.galago.ui.window.Window;
import com.jme3.math.ColorRGBA;

/**
 * Popup asking the player to rate the game, with three choices. A wobbling rate button sits at the
 * bottom centre, and two text-only buttons, "Never" and "Later", sit in the bottom corners. Each
 * of the three listener methods attaches to exactly one button, so callers must register all three
 * for every choice to do something.
 */
public class RateDialog extends AbstractDialog {

    private Label info;
    private Image rateAppImage;
    private RateButton rateButton;
    private TouchButton neverButton;
    private TouchButton laterButton;

    public RateDialog(Window window) {
        super("Rate Us", window);

        info = new Label(this, "We would like to hear some feedback, please rate our "
                + "game?", 24, 280, 100);
        info.setTextColor(ColorRGBA.DarkGray);
        info.centerAt(0, 50);

        // Sized at 200 by 58.4, rather than a square, to fit the image.
        rateAppImage = new Image(this, "Interface/rate.png", 200, 58.4f);
        rateAppImage.centerAt(0, -45);

        rateButton = new RateButton(this, "ratedialogyesbutton", 1);
        rateButton.centerBottom(0, 190);
        
        rateButton.addEffect(new WobbleEffect(rateButton, 1.05f, 0.2f));

        // Created with a null image and a size of 150 by 40, so it shows only its dark grey text.
        // It is added to the dialog with add() after being built.
        neverButton = new TouchButton(this, "ratedialogneverbutton", null, 150, 40);
        neverButton.setText("Never");
        neverButton.setTextColor(ColorRGBA.DarkGray);
        neverButton.setFontSize(24);
        add(neverButton);
        neverButton.leftBottom(70, 190);

        // Mirrors neverButton at the bottom right, with the same offsets of (70, 190).
        laterButton = new TouchButton(this, "ratedialoglaterbutton", null, 150, 40);
        laterButton.setText("Later");
        laterButton.setTextColor(ColorRGBA.DarkGray);
        laterButton.setFontSize(24);
        add(laterButton);
        laterButton.rightBottom(70, 190);

    }

    public void addYesButtonListener(TouchButtonListener touchButtonListener) {
        rateButton.addTouchButtonListener(touchButtonListener);
    }

    public void addNeverButtonListener(TouchButtonListener touchButtonListener) {
        neverButton.addTouchButtonListener(touchButtonListener);
    }

    public void addLaterButtonListener(TouchButtonListener touchButtonListener) {
        laterButton.addTouchButtonListener(touchButtonListener);
    }
}
