/*
 * Builds the about button: a 60 by 60 touch button whose image comes from the theme's about key.
 * The single-space text keeps its label blank, and it gets the shared touch effect and app colour.
 * The window's application must be a MainApplication or the cast fails.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.button.TouchButton;
import com.solrarix.galago.ui.effect.TouchEffect;
import com.solrarix.galago.ui.panel.Panel;

import za.co.solrarix.memory.MainApplication;
import za.co.solrarix.memory.theme.Theme;

public class AboutButton extends TouchButton {

    /**
     * Constructor
     * @param parentPanel
     * @param name 
     */
    public AboutButton(Panel parentPanel, String name) {
        super(parentPanel, name, ((MainApplication) parentPanel.getWindow().getApplication()).getTheme().getProperty(Theme.IMAGE_ABOUT_BUTTON), 60f, 60f, true);
        this.setFontSize(30);
        this.setText(" ");

        this.addEffect(new TouchEffect(this));
        this.setTextColor(MainApplication.APP_COLOR);
    }
}
