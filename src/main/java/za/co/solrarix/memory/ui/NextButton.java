/*
 * Builds a square next button from image_next_button. Both its size and its font follow scale, so
 * 0.8 gives 76.8 units across and a font of 24.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.button.TouchButton;
import com.solrarix.galago.ui.effect.TouchEffect;
import com.solrarix.galago.ui.panel.Panel;

import za.co.solrarix.memory.MainApplication;

public class NextButton extends TouchButton {

    public NextButton(Panel parent, String name, float scale) {
        super(parent, name, ((MainApplication) parent.getWindow().getApplication()).getTheme().getProperty("image_next_button"), 96 * scale, 96 * scale, true);
        setFontSize(30 * scale);
        setText(" ");

        addEffect(new TouchEffect(this));

        setTextColor(MainApplication.APP_COLOR);
    }
}
