/*
 * Builds the standard text button from the theme's generic button image. One factor scales both
 * its 254 by 54 size and its 25-point font, and the three-argument constructor uses a factor of 1.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.button.TouchButton;
import com.solrarix.galago.ui.effect.TouchEffect;
import com.solrarix.galago.ui.panel.Panel;

import za.co.solrarix.memory.MainApplication;
import za.co.solrarix.memory.theme.Theme;

public class Button extends TouchButton {

    /**
     * Constructor
     * @param parentPanel
     * @param name 
     * @param title 
     */
    public Button(Panel parentPanel, String name, String title) {
        this(parentPanel, name, title, 1f);
    }

    /**
     * Constructor
     * @param parentPanel
     * @param name 
     * @param title 
     * @param scale 
     */
    public Button(Panel parentPanel, String name, String title, float scale) {
        // With scale 0.5 the button is 127 by 27 and the font is 12.5.
        super(parentPanel, name, ((MainApplication) parentPanel.getWindow().getApplication()).getTheme().getProperty(Theme.IMAGE_BUTTON), scale * 254f, scale * 54f, true);
        this.setFontSize(scale * 25);
        this.setText(title);

        this.addEffect(new TouchEffect(this));
        this.setTextColor(MainApplication.APP_COLOR);
    }
}
