/*
 * Fills the shared popup with a credits list titled About: four orange headings, each with one
 * dark grey value line beneath it, centred down the panel. No close handler is wired here, so a
 * caller adds its own through addCloseButtonListener.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.Label;
import com.solrarix.galago.ui.TextAlign;
import com.solrarix.galago.ui.window.Window;
import com.jme3.math.ColorRGBA;

/**
 * Popup dialog showing the credits of the game.
 */
public class CreditsDialog extends AbstractDialog {

    private Label developerLabel;
    private Label engineLabel;
    private Label texturesLabel;
    private Label soundsLabel;

    /**
     * Constructor for the credits dialog
     *
     * @param window
     */
    public CreditsDialog(Window window) {
        // The base constructor first adds the popup image, the title label and the close button,
        // and the labels below are then added on top of them.
        super("About", window);

        Label developerTitleLabel = new Label(this, "Developer", 20, 250, 28);
        developerTitleLabel.setTextColor(ColorRGBA.Orange);
        developerTitleLabel.setAlignment(TextAlign.CENTER);
        // Each heading sits 60 units below the previous one (100, 40, -20, -80), and its value
        // sits 25 units under it. A fifth pair would therefore go at y -140 and -165.
        developerTitleLabel.centerAt(0, 100);

        developerLabel = new Label(this, "Alex Smith", 18, 250, 28);
        developerLabel.setTextColor(ColorRGBA.DarkGray);
        developerLabel.setAlignment(TextAlign.CENTER);
        developerLabel.centerAt(0, 75);

        Label engineTitleLabel = new Label(this, "Engine", 20, 250, 28);
        engineTitleLabel.setTextColor(ColorRGBA.Orange);
        engineTitleLabel.setAlignment(TextAlign.CENTER);
        engineTitleLabel.centerAt(0, 40);

        engineLabel = new Label(this, "jMonkeyEngine.com", 18, 250, 28);
        engineLabel.setTextColor(ColorRGBA.DarkGray);
        engineLabel.setAlignment(TextAlign.CENTER);
        engineLabel.centerAt(0, 15);

        Label texturesTitleLabel = new Label(this, "Textures", 20, 250, 28);
        texturesTitleLabel.setTextColor(ColorRGBA.Orange);
        texturesTitleLabel.setAlignment(TextAlign.CENTER);
        texturesTitleLabel.centerAt(0, -20);

        texturesLabel = new Label(this, "freepik.com & GIMP", 18, 250, 28);
        texturesLabel.setTextColor(ColorRGBA.DarkGray);
        texturesLabel.setAlignment(TextAlign.CENTER);
        texturesLabel.centerAt(0, -45);

        Label soundsTitleLabel = new Label(this, "Sounds", 20, 250, 28);
        soundsTitleLabel.setTextColor(ColorRGBA.Orange);
        soundsTitleLabel.setAlignment(TextAlign.CENTER);
        soundsTitleLabel.centerAt(0, -80);

        // This value label is 280 wide, wider than the other value labels at 250.
        soundsLabel = new Label(this, "bfxr.net", 18, 280, 28);
        soundsLabel.setTextColor(ColorRGBA.DarkGray);
        soundsLabel.setAlignment(TextAlign.CENTER);
        soundsLabel.centerAt(0, -105);

    }
}
