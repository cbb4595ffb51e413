/*
 * A toggle button with white text at a font size of 24 times the scale.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.button.ToggleButton;
import com.solrarix.galago.ui.panel.Panel;
import com.jme3.math.ColorRGBA;

public class OnOffButton extends ToggleButton {
    
    /**
     * Static, so it is shared by every instance: the font comes to 24 × 0.9 = 21.6.
     */
    private static float scale = 0.9f;

    public OnOffButton(Panel parent, String name) {
        super(parent, name);
        setFontSize(24 * scale);
        setTextColor(ColorRGBA.White);
    }
    
}
