/*
 * Builds the 72 by 72 exit button that every AbstractDialog uses as its close button. It reads the
 * IMAGE_EXIT_BUTTON key, which the classic theme points at the cancel image.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.button.TouchButton;
import com.solrarix.galago.ui.effect.TouchEffect;
import com.solrarix.galago.ui.panel.Panel;

import za.co.solrarix.memory.MainApplication;
import za.co.solrarix.memory.theme.Theme;

public class ExitButton extends TouchButton {

    /**
     * Constructor
     * @param parentPanel
     * @param name 
     */
    public ExitButton(Panel parentPanel, String name) {
        super(parentPanel, name, ((MainApplication) parentPanel.getWindow().getApplication()).getTheme().getProperty(Theme.IMAGE_EXIT_BUTTON), 72f, 72f, true);
        this.setFontSize(30);
        this.setText(" ");

        this.addEffect(new TouchEffect(this));
        this.setTextColor(MainApplication.APP_COLOR);
    }
}
