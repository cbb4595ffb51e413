/*
 * Builds a square menu button from the theme's image_menu_button, sized 96 times scale, so a scale
 * of 0.8 gives 76.8. The font stays 30 whatever the scale.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.button.TouchButton;
import com.solrarix.galago.ui.effect.TouchEffect;
import com.solrarix.galago.ui.panel.Panel;

import za.co.solrarix.memory.MainApplication;

public class MenuButton extends TouchButton {

    public MenuButton(Panel parent, String name, float scale) {
        super(parent, name, ((MainApplication) parent.getWindow().getApplication())
                .getTheme().getProperty("image_menu_button"), 96 * scale, 96 * scale, true);
        setFontSize(30);
        setText(" ");

        addEffect(new TouchEffect(this));

        setTextColor(MainApplication.APP_COLOR);
    }
}
