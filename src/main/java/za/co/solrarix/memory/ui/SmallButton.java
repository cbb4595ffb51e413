/*
 * An 80 by 80 themed button with a text caption, a touch effect and the app text colour; it
 * matches ShareButton except in size, image and caption.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.button.TouchButton;
import com.solrarix.galago.ui.effect.TouchEffect;
import com.solrarix.galago.ui.panel.Panel;

import za.co.solrarix.memory.MainApplication;
import za.co.solrarix.memory.theme.Theme;

public class SmallButton extends TouchButton {

    /**
     * An 80 by 80 button from the theme's small button image, showing text.
     */
    public SmallButton(Panel parent, String name, String text) {
        // The image comes through the theme lookup, so a different theme changes the face without
        // touching this class.
        super(parent, name, ((MainApplication) parent.getWindow().getApplication()).getTheme().getProperty(Theme.IMAGE_SMALL_BUTTON), 80f, 80f, true);
        setFontSize(30);
        setText(text);

        addEffect(new TouchEffect(this));

        setTextColor(MainApplication.APP_COLOR);
    }
}
