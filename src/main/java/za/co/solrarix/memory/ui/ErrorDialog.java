/*
 * Shows an error message under a warning icon inside the shared popup, titled Error. Its close
 * button hides the dialog itself through the slide-out animation. setErrorMessage lets one
 * instance be reused for later errors.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.Image;
import com.solrarix.galago.ui.Label;
import com.solrarix.galago.ui.listener.TouchButtonAdapter;
import com.solrarix.galago.ui.window.Window;
import com.jme3.math.ColorRGBA;

/**
 * Popup dialog showing an error message.
 */
public class ErrorDialog extends AbstractDialog {

    private Image warningImage;
    private Label errorMessageLabel;

    /**
     * Constructor for the error dialog
     *
     * @param window
     * @param errorMessage
     */
    public ErrorDialog(Window window, String errorMessage) {
        super("Error", window);

        warningImage = new Image(this, "Interface/warning.png", 64f, 64f);
        warningImage.centerAt(0, 40);

        errorMessageLabel = new Label(this, errorMessage, 22, 300, 100);
        errorMessageLabel.centerAt(0, -35);
        errorMessageLabel.setTextColor(ColorRGBA.DarkGray);

        this.closeButton.addTouchButtonListener(new TouchButtonAdapter() {

            @Override
            public void doTouchUp(float x, float y, float tpf, String name) {
                // Uses ErrorDialog.this, because a bare this here would be the adapter.
                ErrorDialog.this.hide();
            }
        });

    }

    /**
     * Replace the displayed error message.
     *
     * @param errorMessage 
     */
    public void setErrorMessage(String errorMessage) {
        // Changes only the label text and does not show the dialog.
        errorMessageLabel.setText(errorMessage);

    }
}
