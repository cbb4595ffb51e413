/*
 * Builds a fixed 254 by 54 button from image_ok_button. Unlike the icon buttons, it shows the
 * visible text "Okay" in the app colour.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.button.TouchButton;
import com.solrarix.galago.ui.effect.TouchEffect;
import com.solrarix.galago.ui.panel.Panel;

import za.co.solrarix.memory.MainApplication;

public class OkButton extends TouchButton {

    
    public OkButton(Panel parent, String name) {
        super(parent, name, ((MainApplication)parent.getWindow().getApplication()).getTheme().getProperty("image_ok_button"), 254, 54, true);        
        setFontSize(30);
        setText("Okay");
        
        addEffect(new TouchEffect(this));
        
        setTextColor(MainApplication.APP_COLOR);
    }
}
