/*
 * A fixed square button that takes its image from the current theme, with a touch effect and a
 * one-space caption in the app colour.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.button.TouchButton;
import com.solrarix.galago.ui.effect.TouchEffect;
import com.solrarix.galago.ui.panel.Panel;

import za.co.solrarix.memory.MainApplication;
import za.co.solrarix.memory.theme.Theme;

public class ShareButton extends TouchButton {

    /**
     * Fixed 60 by 60 button from the theme's share image, like AboutButton.
     */
    public ShareButton(Panel parent, String name) {
        super(parent, name, ((MainApplication) parent.getWindow().getApplication()).getTheme().getProperty(Theme.IMAGE_SHARE_BUTTON), 60f, 60f, true);
        setFontSize(30);
        // The caption is a single space, so the theme image alone shows on the button.
        setText(" ");

        addEffect(new TouchEffect(this));

        setTextColor(MainApplication.APP_COLOR);
    }
}
