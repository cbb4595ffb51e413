/*
 * A dialog titled Share with a grey prompt and one Share button; the dialog wires no action to the
 * button itself, so callers attach one through addShareButtonListener.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.Label;
import com.solrarix.galago.ui.listener.TouchButtonListener;
import com.solrarix.galago.ui.window.Window;
import com.jme3.math.ColorRGBA;

/**
 * Invites the player to share the game.
 */
public class ShareDialog extends AbstractDialog {

    protected Label info;
    protected Button shareButton;

    public ShareDialog(Window window) {
        super("Share", window);

        info = new Label(this, "Enjoying the game? Share it with your friends!", 24, 300, 150);
        info.setTextColor(ColorRGBA.DarkGray);
        info.centerAt(0, 40);

        shareButton = new Button(this, "popup share button", "Share");
        // Placed with centerBottom(0, 190), the same spot StartGameDialog uses for its play
        // button.
        shareButton.centerBottom(0, 190);
    }

    public void addShareButtonListener(TouchButtonListener touchButtonListener) {
        shareButton.addTouchButtonListener(touchButtonListener);
    }
}
