/*
 * Builds a dialog with two captioned on/off switches for music and sound, each starting from the
 * flag in the loaded GameData. A touch on a switch stores its new state in the shared GameData,
 * writes the save to disk at once, passes the inverse to the sound manager as a mute flag, and
 * plays the button sound. The screen, the save file and the audio therefore change together on
 * every touch.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.Label;
import com.solrarix.galago.ui.TextAlign;
import com.solrarix.galago.ui.listener.TouchButtonAdapter;
import com.solrarix.galago.ui.window.Window;
import com.jme3.math.ColorRGBA;

import za.co.solrarix.common.save.GameData;
import za.co.solrarix.memory.MainApplication;

/**
 * Music and sound switches. A switch saves its flag and mutes or unmutes at once; the save stores
 * on-flags while the sound manager takes mute flags, as in postInitApp.
 */
public class SettingsDialog extends AbstractDialog {

    protected MainApplication mainApplication;
    protected OnOffButton musicButton;
    protected OnOffButton soundButton;

    public SettingsDialog(Window window) {
        super("Settings", window);
        // The cast requires the window to belong to a MainApplication; any other application type
        // throws ClassCastException here.
        mainApplication = (MainApplication) window.getApplication();
        // Read only to set the starting states; the listeners fetch GameData again on each touch
        // rather than keep this reference.
        GameData gameData = mainApplication.getGameSavesOverride().getGameData();

        // The music row sits 40 above the centre and the sound row 30 below it, 70 apart.
        musicButton = addSwitch("Music", 40, gameData.isMusicOn());
        musicButton.addTouchButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float x, float y, float tpf, String name) {
                // By touch-up the switch has already flipped, so isOn gives the new state; the
                // flag is stored and saved before the mute, which takes the inverse.
                mainApplication.getGameSavesOverride().getGameData().setMusicOn(musicButton.isOn());
                mainApplication.getGameSavesOverride().save();
                mainApplication.getSoundManager().muteMusic(!musicButton.isOn());
                mainApplication.getSoundManager().playSound("button");
            }
        });

        soundButton = addSwitch("Sound", -30, gameData.isSoundOn());
        soundButton.addTouchButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float x, float y, float tpf, String name) {
                // Same order as the music switch: store the sound flag, save, mute with the
                // inverse, then play the click.
                mainApplication.getGameSavesOverride().getGameData().setSoundOn(soundButton.isOn());
                mainApplication.getGameSavesOverride().save();
                mainApplication.getSoundManager().muteSound(!soundButton.isOn());
                mainApplication.getSoundManager().playSound("button");
            }
        });
    }

    /**
     * A caption and its switch on one row, y above the centre.
     */
    protected OnOffButton addSwitch(String caption, float y, boolean on) {
        // The 150-wide caption is centred at x -60, so it spans -135 to 15, left of the switch
        // centred at 90.
        Label label = new Label(this, caption, 24, 150, 40);
        label.setTextColor(ColorRGBA.DarkGray);
        label.setAlignment(TextAlign.LEFT);
        label.centerAt(-60, y);

        // The name is built from the caption, for example "settings Music button", so each switch
        // gets its own name.
        OnOffButton button = new OnOffButton(this, "settings " + caption + " button");
        button.setOn(on);
        button.centerAt(90, y);
        return button;
    }
}
