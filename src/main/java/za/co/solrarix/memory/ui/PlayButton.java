/*
 * Builds a fixed 100 by 100 play button with blank text, a touch effect and the app colour, using
 * the theme image image_play_button.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.button.TouchButton;
import com.solrarix.galago.ui.effect.TouchEffect;
import com.solrarix.galago.ui.panel.Panel;

import za.co.solrarix.memory.MainApplication;

public class PlayButton extends TouchButton {

    public PlayButton(Panel parent, String name) {
        super(parent, name, ((MainApplication) parent.getWindow().getApplication()).getTheme().getProperty("image_play_button"), 100, 100, true);
        setFontSize(30);
        setText(" ");

        addEffect(new TouchEffect(this));

        setTextColor(MainApplication.APP_COLOR);
    }
}
