/*
 * Builds a square pause button from image_pause_button, sized 64 times scale with a font of 24
 * times scale. The two-argument constructor passes a scale of 1, giving 64 by 64 and a font of 24.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.button.TouchButton;
import com.solrarix.galago.ui.effect.TouchEffect;
import com.solrarix.galago.ui.panel.Panel;

import za.co.solrarix.memory.MainApplication;

public class PauseButton extends TouchButton {

    public PauseButton(Panel parent, String name) {
        this(parent, name, 1f);
    }

    public PauseButton(Panel parent, String name, float scale) {
        super(parent, name, ((MainApplication) parent.getWindow().getApplication()).getTheme().getProperty("image_pause_button"), 64 * scale, 64 * scale, true);
        setFontSize(24 * scale);
        setText(" ");

        addEffect(new TouchEffect(this));

        setTextColor(MainApplication.APP_COLOR);
    }
}
