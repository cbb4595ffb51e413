/*
 * Popup shown while the game is paused. It carries a message, a retry button at the bottom left
 * and a menu button at the bottom right. Callers wire what each button does through the two
 * listener methods, which only forward to the matching button.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.Label;
import com.solrarix.galago.ui.listener.TouchButtonListener;
import com.solrarix.galago.ui.window.Window;
import com.jme3.math.ColorRGBA;

public class PauseDialog extends AbstractDialog {

    protected Label info;
    protected RetryButton retryButton;
    protected MenuButton menuButton;

    public PauseDialog(Window window) {
        super("Paused", window);

        info = new Label(this, "The game is paused, please close this popup to continue playing!", 18, 400, 120);
        info.setTextColor(ColorRGBA.DarkGray);
        info.centerAt(0, 0);

        // Uses the same 0.8 scale and bottom offsets of (100, 190) as the game over popup, so both
        // popups place their buttons alike.
        retryButton = new RetryButton(this, "popup paused restart button", 0.8f);
        retryButton.leftBottom(100, 190);

        menuButton = new MenuButton(this, "popup paused exit button", 0.8f);
        menuButton.rightBottom(100, 190);

    }

    public void addRetryButtonListener(TouchButtonListener touchButtonListener) {
        retryButton.addTouchButtonListener(touchButtonListener);
    }

    public void addMenuButtonListener(TouchButtonListener touchButtonListener) {
        menuButton.addTouchButtonListener(touchButtonListener);
    }

}
