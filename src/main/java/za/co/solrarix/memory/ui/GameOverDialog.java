/*
 * Shows the end-of-level popup, either as a "Game Over" screen or as a "Level N Won" screen. The
 * constructor lays out a fixed grid of title and value labels once, plus a retry button and a next
 * button. Callers register listeners on those buttons and then call show with the results. show
 * rewrites the title, the info text, the four values and the next button's visibility each time,
 * so one instance can be reused across levels.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.Label;
import com.solrarix.galago.ui.TextAlign;
import com.solrarix.galago.ui.effect.WobbleEffect;
import com.solrarix.galago.ui.listener.TouchButtonListener;
import com.solrarix.galago.ui.window.Window;
import com.jme3.math.ColorRGBA;

public class GameOverDialog extends AbstractDialog {

    protected Label text;
    /**
     * Shared colour for the four title labels (Score, Best, Tries, Time), so the title column is
     * coloured differently from the value column.
     */
    private ColorRGBA scoreColor = ColorRGBA.Brown;
    protected Label info;
    protected Label scoreLabel;
    protected Label bestLabel;
    protected Label triesLabel;
    protected Label timeLabel;
    /**
     * Attached to scoreLabel and kept disabled by default, so only show turns it on, when a won
     * level beats the best score.
     */
    private WobbleEffect highWobble;
    protected RetryButton restartButton;
    protected NextButton nextButton;

    public GameOverDialog(Window window) {
        super("Level Won", window);

        // Overrides the inherited showDelay value.
        showDelay = 2;

        // Placeholder only: show replaces this text in both of its branches before the dialog
        // appears.
        info = new Label(this, "Well done, you completed this level. You can now move on to the next level!", 22, 400, 100);
        info.setTextColor(ColorRGBA.DarkGray);
        info.centerAt(0, 85);

        // The rows are laid out as pairs, with titles centred at x = -70 and values at x = 70, and
        // rows stepping down 30 units from y = 10 to y = -80.
        Label scoreTitleLabel = new Label(this, "Score", 24, 120, 26);
        scoreTitleLabel.setTextColor(scoreColor);
        scoreTitleLabel.centerAt(-70, 10);
        scoreTitleLabel.setAlignment(TextAlign.LEFT);

        scoreLabel = new Label(this, "0", 24, 100, 26);
        scoreLabel.setTextColor(ColorRGBA.Green);
        scoreLabel.centerAt(70, 10);
        scoreLabel.setAlignment(TextAlign.RIGHT);

        Label bestTitleLabel = new Label(this, "Best", 24, 120, 26);
        bestTitleLabel.setTextColor(scoreColor);
        bestTitleLabel.centerAt(-70, -20);
        bestTitleLabel.setAlignment(TextAlign.LEFT);

        bestLabel = new Label(this, "0", 24, 100, 26);
        bestLabel.setTextColor(ColorRGBA.Blue);
        bestLabel.centerAt(70, -20);
        bestLabel.setAlignment(TextAlign.RIGHT);

        Label triesTitleLabel = new Label(this, "Tries", 24, 120, 26);
        triesTitleLabel.setTextColor(scoreColor);
        triesTitleLabel.centerAt(-70, -50);
        triesTitleLabel.setAlignment(TextAlign.LEFT);

        triesLabel = new Label(this, "0", 24, 100, 26);
        triesLabel.setTextColor(ColorRGBA.Orange);
        triesLabel.centerAt(70, -50);
        triesLabel.setAlignment(TextAlign.RIGHT);

        Label timeTitleLabel = new Label(this, "Time", 24, 120, 26);
        timeTitleLabel.setTextColor(scoreColor);
        timeTitleLabel.centerAt(-70, -80);
        timeTitleLabel.setAlignment(TextAlign.LEFT);

        timeLabel = new Label(this, "0", 24, 100, 26);
        timeLabel.setTextColor(ColorRGBA.Orange);
        timeLabel.centerAt(70, -80);
        timeLabel.setAlignment(TextAlign.RIGHT);

        // Creating the wobble is not enough: it must also be added to the label it animates, and
        // it is then disabled until show decides.
        highWobble = new WobbleEffect(scoreLabel, 1.1f, 0.5f);
        scoreLabel.addEffect(highWobble);
        highWobble.setEnabled(false);

        restartButton = new RetryButton(this, "popup restart button", 0.8f);
        restartButton.leftBottom(100, 190);

        nextButton = new NextButton(this, "popup exit button", 0.8f);
        nextButton.rightBottom(100, 190);

    }

    public void addRestartButtonListener(TouchButtonListener touchButtonListener) {
        restartButton.addTouchButtonListener(touchButtonListener);
    }

    public void addNextButtonListener(TouchButtonListener touchButtonListener) {
        nextButton.addTouchButtonListener(touchButtonListener);
    }

    /**
     * The branch on gameOver and the score against best choose the title, the text, the wobble and
     * the next button. For example, a win with score 120 and best 100 wobbles the score, while a
     * score of 100 with best 100 does not. The ints are shown with plain string concatenation, so
     * time 45 shows as "45" with no units or formatting.
     */
    public void show(boolean gameOver, int score, int best, int level, int tries, int time) {

        if (gameOver) {
            setTitle("Game Over");
            highWobble.setEnabled(false);
            // When the wobble is switched off, the scale is reset to 1 so the score label does not
            // stay at an enlarged size left by the effect.
            scoreLabel.setScale(1);
            info.setText("Game over, please try again.");
            nextButton.setVisible(false);
        } else {
            setTitle("Level " + level + " Won");
            if (score > best) {
                highWobble.setEnabled(true);
            } else {
                highWobble.setEnabled(false);
                scoreLabel.setScale(1);
            }
            info.setText("Well done, you completed this level. "
                    + "You can now move on to the next level.");
            nextButton.setVisible(true);
        }

        scoreLabel.setText("" + score);
        bestLabel.setText("" + best);
        timeLabel.setText("" + time);
        triesLabel.setText("" + tries);

        super.show();

        // Visibility is applied again after super.show(), so the final state follows gameOver
        // whatever super.show() does to the children.
        if(gameOver) {
            nextButton.setVisible(false);
        } else {
            nextButton.setVisible(true);
        }
    }
}
