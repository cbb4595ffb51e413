/*
 * A level intro dialog that is built once with empty labels and refilled by show for each level
 * before it slides in. Each call rewrites the title, details and goal, and callers attach the
 * start action through addPlayButtonListener.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.Label;
import com.solrarix.galago.ui.listener.TouchButtonListener;
import com.solrarix.galago.ui.window.Window;
import com.jme3.math.ColorRGBA;

import za.co.solrarix.memory.game.LevelDefinition;

/**
 * Shown before a level starts: its name, details and goal, and the button that starts it.
 */
public class StartGameDialog extends AbstractDialog {

    protected Label details;
    protected Label goal;
    protected PlayButton playButton;

    public StartGameDialog(Window window) {
        super("Level", window);

        // Left empty here and filled only by show(LevelDefinition), so both labels stay blank if
        // the inherited show() is called on its own.
        details = new Label(this, "", 24, 400, 100);
        details.setTextColor(ColorRGBA.DarkGray);
        details.centerAt(0, 80);

        goal = new Label(this, "", 26, 400, 40);
        goal.setTextColor(ColorRGBA.Orange);
        goal.centerAt(0, 0);

        playButton = new PlayButton(this, "popup start play button");
        playButton.centerBottom(0, 190);
    }

    public void addPlayButtonListener(TouchButtonListener touchButtonListener) {
        playButton.addTouchButtonListener(touchButtonListener);
    }

    /**
     * The goal follows the game type: no limit, a moves limit, or a time limit as m:ss.
     */
    public void show(LevelDefinition levelDefinition) {
        setTitle(levelDefinition.getDescription());
        details.setText(levelDefinition.getDetails());
        // The timed type is checked first, then moves; any other type value, including an unknown
        // one, reads No limit.
        if (levelDefinition.getGameType() == LevelDefinition.TYPE_TIMED) {
            int time = levelDefinition.getMaximumTime();
            // Seconds become m:ss, for example 90 gives 1:30 and 65 gives 1:05 through the %02d
            // padding.
            goal.setText("Time limit: " + String.format("%d:%02d", time / 60, time % 60));
        } else if (levelDefinition.getGameType() == LevelDefinition.TYPE_MOVES) {
            goal.setText("Moves limit: " + levelDefinition.getMaximumMoves());
        } else {
            goal.setText("No limit");
        }
        // All text is set before the slide-in starts, so the dialog never shows the previous
        // level's goal.
        super.show();
    }
}
