/*
 * Builds the connect button at the same 254 by 54 size as a scale-1 Button, but with the theme's
 * connect image and a blank single-space label, so the image alone gives it its look.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.button.TouchButton;
import com.solrarix.galago.ui.effect.TouchEffect;
import com.solrarix.galago.ui.panel.Panel;

import za.co.solrarix.memory.MainApplication;
import za.co.solrarix.memory.theme.Theme;

public class ConnectButton extends TouchButton {

    /**
     * Constructor
     * @param parentPanel
     * @param name 
     */
    public ConnectButton(Panel parentPanel, String name) {
        super(parentPanel, name, ((MainApplication) parentPanel.getWindow().getApplication()).getTheme().getProperty(Theme.IMAGE_CONNECT_BUTTON), 254f, 54f, true);
        this.setFontSize(30);
        this.setText(" ");

        this.addEffect(new TouchEffect(this));
        this.setTextColor(MainApplication.APP_COLOR);
    }
}
