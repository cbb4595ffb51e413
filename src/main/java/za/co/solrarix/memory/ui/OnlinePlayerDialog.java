/*
 * Popup that asks the player to connect online. It shows an explanatory label, an image loaded
 * from the asset path Interface/google.png, and a single connect button that wobbles constantly.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.Image;
import com.solrarix.galago.ui.Label;
import com.solrarix.galago.ui.effect.WobbleEffect;
import com.solrarix.galago.ui.listener.TouchButtonListener;
import com.solrarix.galago.ui.window.Window;
import com.jme3.math.ColorRGBA;

/**
 * Dialog prompting the player to connect online.
 */
public class OnlinePlayerDialog extends AbstractDialog {

    protected Label text;
    protected Image googleImage;
    protected ConnectButton connectButton;

    public OnlinePlayerDialog(Window window) {
        super("Google Play", window);

        text = new Label(this, "Connect to google+ and challage your friends. Become "
                + "ranked number 1 in the world!", 26, 260, 250);
        text.setTextColor(ColorRGBA.DarkGray);
        text.centerAt(0, 40);
        
        googleImage = new Image(this, "Interface/google.png", 64, 64);
        googleImage.centerAt(0, -50);
        
        // Anchored to the dialog's bottom centre. The wobble stays on permanently, since nothing
        // here disables it.
        connectButton = new ConnectButton(this, "popup connect online button");
        connectButton.centerBottom(0, 130);
        
        connectButton.addEffect(new WobbleEffect(connectButton, 1.05f, 0.2f));
    }

    /**
     * The only hook callers get: touches on the connect button reach the listeners registered
     * here, and the dialog itself adds none.
     */
    public void addConnectButtonListener(TouchButtonListener touchButtonListener) {
        connectButton.addTouchButtonListener(touchButtonListener);
    }
    
}
