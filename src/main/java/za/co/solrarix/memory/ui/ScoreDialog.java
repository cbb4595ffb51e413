/*
 * A 480 by 70 scoreboard panel, not a popup, drawn with the theme image image_scoreboard. It shows
 * tries and time in a left column, found and score in a centre column, and a pause button at the
 * right edge. It adds an entry effect, turns animation on and attaches itself to the parent at the
 * end of the constructor. Callers then push pre-formatted text through setValues and register a
 * pause listener.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.Label;
import com.solrarix.galago.ui.TextAlign;
import com.solrarix.galago.ui.listener.TouchButtonListener;
import com.solrarix.galago.ui.panel.Panel;
import com.jme3.math.ColorRGBA;

import za.co.solrarix.memory.MainApplication;

public class ScoreDialog extends Panel {

    protected Label triesLabel;
    protected Label timeLabel;
    protected Label foundLabel;
    protected Label scoreLabel;
    protected PauseButton pauseButton;

    public ScoreDialog(Panel parent) {
        super(parent, ((MainApplication) parent.getWindow().getApplication())
                .getTheme().getProperty("image_scoreboard"), 480f, 70f, false);

        // Each title uses font 18 and its value uses font 16. Values sit 2 units lower than their
        // titles (18 against 16, and -12 against -14), which lines up their baselines.
        Label triesTitleLabel = new Label(this, "Tries: ", 18, 110, 26);
        triesTitleLabel.setTextColor(ColorRGBA.White);
        triesTitleLabel.setAlignment(TextAlign.LEFT);
        triesTitleLabel.leftCenter(10, 18);

        triesLabel = new Label(this, "0", 16, 120, 26);
        triesLabel.setTextColor(ColorRGBA.Yellow);
        triesLabel.setAlignment(TextAlign.RIGHT);
        triesLabel.leftCenter(65, 16);

        Label timeTitleLabel = new Label(this, "Time: ", 18, 110, 26);
        timeTitleLabel.setTextColor(ColorRGBA.White);
        timeTitleLabel.setAlignment(TextAlign.LEFT);
        timeTitleLabel.leftCenter(10, -12);

        timeLabel = new Label(this, "0", 16, 120, 26);
        timeLabel.setTextColor(ColorRGBA.Yellow);
        timeLabel.setAlignment(TextAlign.RIGHT);
        timeLabel.leftCenter(65, -14);

        // The second column is placed with centerAt, measured from the panel centre, while the
        // first is placed with leftCenter, measured from the left edge. Moving one column does not
        // shift the other.
        Label foundTitleLabel = new Label(this, "Found: ", 18, 110, 26);
        foundTitleLabel.setTextColor(ColorRGBA.White);
        foundTitleLabel.setAlignment(TextAlign.LEFT);
        foundTitleLabel.centerAt(15, 18);

        foundLabel = new Label(this, "0", 16, 100, 26);
        foundLabel.setTextColor(ColorRGBA.Yellow);
        foundLabel.setAlignment(TextAlign.RIGHT);
        foundLabel.centerAt(90, 16);

        Label scoreTitleLabel = new Label(this, "Score: ", 18, 110, 26);
        scoreTitleLabel.setTextColor(ColorRGBA.White);
        scoreTitleLabel.setAlignment(TextAlign.LEFT);
        scoreTitleLabel.centerAt(15, -12);

        scoreLabel = new Label(this, "0", 16, 100, 26);
        scoreLabel.setTextColor(ColorRGBA.Yellow);
        scoreLabel.setAlignment(TextAlign.RIGHT);
        scoreLabel.centerAt(90, -14);

        // Anchored 6 units in from the right edge, at a vertical offset of 3.
        pauseButton = new PauseButton(this, "pausegame", 1);
        pauseButton.rightCenter(6, 3);

        addEffect(new ShowScoreEffect(this));

        setAnimated(true);

        // Runs last, so the panel is fully built before it is attached. Constructing it is enough
        // to place it in the parent.
        parent.add(this);
    }

    public void addPauseButtonTouchListener(TouchButtonListener touchListener) {
        pauseButton.addTouchButtonListener(touchListener);
    }

    /**
     * The parameter order (time, found, tries, score) differs from the on-screen order, so callers
     * must pass the values positionally in exactly this order. The strings are shown as given,
     * with no formatting.
     */
    public void setValues(String time, String found, String tries, String score) {
        timeLabel.setText(time);
        foundLabel.setText(found);
        triesLabel.setText(tries);
        scoreLabel.setText(score);
    }
}
