/*
 * Builds a 96 by 96 icon-only cancel button from the theme's cancel image. The single-space text
 * keeps the label blank, and the touch effect and app colour match the other buttons.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.button.TouchButton;
import com.solrarix.galago.ui.effect.TouchEffect;
import com.solrarix.galago.ui.panel.Panel;

import za.co.solrarix.memory.MainApplication;
import za.co.solrarix.memory.theme.Theme;

public class CancelButton extends TouchButton {

    /**
     * Constructor
     * @param parentPanel
     * @param name 
     */
    public CancelButton(Panel parentPanel, String name) {
        super(parentPanel, name, ((MainApplication) parentPanel.getWindow().getApplication()).getTheme().getProperty(Theme.IMAGE_CANCEL_BUTTON), 96f, 96f, true);

        this.setFontSize(30);
        this.setText(" ");

        this.addEffect(new TouchEffect(this));
        this.setTextColor(MainApplication.APP_COLOR);
    }
}
