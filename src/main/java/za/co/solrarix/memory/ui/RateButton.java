/*
 * Builds a square rate button from image_rate_button, sized 60 times scale with a font of 30 times
 * scale. A scale of 1 gives 60 by 60 and a font of 30.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.button.TouchButton;
import com.solrarix.galago.ui.effect.TouchEffect;
import com.solrarix.galago.ui.panel.Panel;

import za.co.solrarix.memory.MainApplication;

public class RateButton extends TouchButton {
    
    public RateButton(Panel parent, String name, float scale) {
        super(parent, name, ((MainApplication)parent.getWindow().getApplication()).getTheme().getProperty("image_rate_button"), 60 * scale, 60 * scale, true);        
        setFontSize(30 * scale);
        setText(" ");
        
        addEffect(new TouchEffect(this));
        
        setTextColor(MainApplication.APP_COLOR);
    }
}
