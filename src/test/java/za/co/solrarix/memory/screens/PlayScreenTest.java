/*
 * Plays levels on the real play screen by clicking cards at their projected screen points and
 * waiting on the level's private state between moves. Helpers load a level, start it through its
 * start dialog, and pick pairs or mismatches found with isMatch. The tests then check scores,
 * unlocks and saves, the moves and time limits, retry and next, pause and focus loss, escape, and
 * the rate prompt. jME's setSpeed scales frame time, so limit and clock tests raise it to finish
 * sooner.
 */
package za.co.solrarix.memory.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jme3.input.KeyInput;
import com.jme3.math.Vector3f;
import com.solrarix.galago.ui.Widget;

import java.util.List;

import org.junit.jupiter.api.Test;

import za.co.solrarix.memory.GameTest;
import za.co.solrarix.memory.game.Card;
import za.co.solrarix.memory.game.Level;
import za.co.solrarix.memory.ui.GameOverDialog;
import za.co.solrarix.memory.ui.PauseDialog;
import za.co.solrarix.memory.ui.RateDialog;
import za.co.solrarix.memory.ui.ScoreDialog;

public class PlayScreenTest extends GameTest {

    protected PlayScreen play;
    protected Level level;

    /**
     * Opens the play screen on the level, as a level button does, and waits for its start dialog.
     */
    protected void loadLevel(int uid) throws Exception {
        // loadLevel stops at the start dialog, with the level in place but not yet started.
        play = app.getPlayScreen();
        run(() -> {
            // Level uid n is read from index n-1 of the level list.
            play.setLevelDefinition(app.getLevelManager().getLevels().get(uid - 1));
            app.showScreen("play");
        });
        // Read after the screen switch, so it holds the level that was just set up.
        level = field(play, "level");
        awaitShown(field(play, "startGameDialog"));
    }

    /**
     * Loads the level and starts it with the start dialog's play button.
     */
    protected void startLevel(int uid) throws Exception {
        loadLevel(uid);
        click(field(field(play, "startGameDialog"), "playButton"));
        ScoreDialog scoreDialog = field(play, "scoreDialog");
        // The level is ready once it has started, loading is over, and the score bar has slid down
        // to y 730.
        await(() -> level.isStarted() && !(Boolean) field(play, "loading") && scoreDialog.getPosition().y == 730);
    }

    protected List<Card> cards() {
        return field(level, "cards");
    }

    protected void clickCard(Card card) throws Exception {
        // The card's world position is projected through the camera to screen pixels, where the
        // click lands.
        Vector3f point = call(() -> app.getCamera().getScreenCoordinates(card.getNode().getWorldTranslation()));
        click(point.x, point.y);
    }

    /**
     * Turns two cards over and waits until the level has matched or turned them back.
     */
    protected void pick(Card first, Card second) throws Exception {
        clickCard(first);
        clickCard(second);
        // Done once no first pick is pending and the first card has settled: open and unselectable
        // after a match, or closed and selectable after a mismatch.
        await(() -> field(level, "firstSelection") == null && !first.isOpened() == first.isSelectable());
    }

    protected Card partner(Card card) {
        for (Card other : cards()) {
            // The identity check skips the card itself.
            if (other != card && other.isMatch(card)) {
                return other;
            }
        }
        // Reached only if the card has no partner in the level.
        throw new AssertionError();
    }

    protected Card stranger(Card card) {
        for (Card other : cards()) {
            // Any card with a different face; fails if every card shares one.
            if (!other.isMatch(card)) {
                return other;
            }
        }
        throw new AssertionError();
    }

    protected void winLevel() throws Exception {
        for (Card card : cards()) {
            // A card already matched as an earlier partner is no longer selectable, so each pair
            // is picked once.
            if (card.isSelectable()) {
                pick(card, partner(card));
            }
        }
        awaitShown(field(play, "gameOverDialog"));
    }

    @Test
    public void winningALevelUnlocksTheNextAndStoresTheBestScore() throws Exception {
        start(true);
        startLevel(1);
        winLevel();

        assertTrue(level.getScore() > 0);
        // Each card turned counts one try, so a game without a miss gives as many tries as cards,
        // here 4.
        assertEquals(4, level.getTries());
        assertEquals(2, gameData().getCompletedLevel());
        // The best score is stored as a string under level_1.
        assertEquals(level.getScore() + "", gameData().getProperties().getProperty("level_1"));
        assertEquals(1, gameData().getGamesPlayed());
        assertTrue(((Widget) field(field(play, "gameOverDialog"), "nextButton")).isVisible());
        // The unlock is also found on disk, so it was saved.
        assertEquals(2, savedGame().getGameData().getCompletedLevel());

        // A lower score on a level already done keeps the best and the progress.
        run(() -> gameData().getProperties().setProperty("level_1", "100000"));
        startLevel(1);
        winLevel();
        // The stored 100000 outranks the new score and stays, and the completed level stays at 2.
        assertEquals("100000", gameData().getProperties().getProperty("level_1"));
        assertEquals(2, gameData().getCompletedLevel());
    }

    @Test
    public void aMismatchTurnsBothCardsBackAndCountsTwoTries() throws Exception {
        start(true);
        startLevel(1);
        Card first = cards().get(0);
        Card second = stranger(first);
        // A mismatch: each card counts one try and no cards are found.
        pick(first, second);

        assertEquals(2, level.getTries());
        assertEquals(0, level.getFoundCards());
        for (Card card : new Card[] {first, second}) {
            assertFalse(card.isOpened());
            assertTrue(card.isSelectable());
            // A local rotation with Y near 0 shows the card has turned back.
            assertEquals(0f, card.getNode().getLocalRotation().getY(), 0.001f);
        }
    }

    @Test
    public void reachingTheMovesLimitEndsInGameOver() throws Exception {
        start(true);
        // Level 3 is played as a moves level; 12 mismatches of 2 tries each make 24 tries, which
        // ends the game.
        startLevel(3);
        // Speed 8 makes the flip animations finish sooner in real time.
        app.setSpeed(8);
        Card first = cards().get(0);
        for (int i = 0; i < 12; i++) {
            pick(first, stranger(first));
        }
        GameOverDialog gameOverDialog = field(play, "gameOverDialog");
        awaitShown(gameOverDialog);

        assertEquals(24, level.getTries());
        assertFalse(((Widget) field(gameOverDialog, "nextButton")).isVisible());
        assertEquals(1, gameData().getGamesPlayed());
        // The application's session game count rises along with the saved count.
        assertEquals(1, app.getGamesPlayed());
        // A lost game unlocks nothing.
        assertEquals(1, gameData().getCompletedLevel());
    }

    @Test
    public void reachingTheTimeLimitEndsInGameOver() throws Exception {
        start(true);
        startLevel(4);
        // At speed 40 the timed level 4 uses up its clock in little real time; the level time then
        // reads 60.
        app.setSpeed(40);
        GameOverDialog gameOverDialog = field(play, "gameOverDialog");
        await(gameOverDialog::isVisible);

        assertEquals(60, level.getTime());
        assertFalse(((Widget) field(gameOverDialog, "nextButton")).isVisible());
        assertEquals(1, gameData().getGamesPlayed());
    }

    @Test
    public void retryReloadsTheLevelAndNextAfterTheLastLevelGoesToTheMenu() throws Exception {
        start(true);
        // Level 23 is followed by level 24, and next after 24 returns to the menu.
        startLevel(23);
        GameOverDialog gameOverDialog = field(play, "gameOverDialog");
        // doLevelDone finishes the level without any card picks.
        run(play::doLevelDone);
        awaitShown(gameOverDialog);
        Level before = level;
        click(field(gameOverDialog, "restartButton"));
        level = field(play, "level");
        // Restart builds a new Level for the same uid, which waits unstarted.
        assertNotSame(before, level);
        assertEquals(23, level.getLevelDefinition().getUid());
        assertFalse(level.isStarted());

        run(play::doLevelDone);
        awaitShown(gameOverDialog);
        click(field(gameOverDialog, "nextButton"));
        assertEquals(24, ((Level) field(play, "level")).getLevelDefinition().getUid());
        assertTrue(play.isActive());

        run(play::doLevelDone);
        awaitShown(gameOverDialog);
        click(field(gameOverDialog, "nextButton"));
        assertTrue(screen("menu").isActive());
    }

    @Test
    public void pauseStopsTheClockAndResumeContinuesIt() throws Exception {
        start(true);
        startLevel(1);
        app.setSpeed(4);
        // At speed 4 a game second passes soon, so the pause comes after a nonzero time that can
        // be compared.
        await(() -> level.getTime() >= 1);
        ScoreDialog scoreDialog = field(play, "scoreDialog");
        click(field(scoreDialog, "pauseButton"));
        PauseDialog pauseDialog = field(play, "pauseDialog");
        awaitShown(pauseDialog);
        assertTrue(level.isPaused());
        assertFalse(scoreDialog.isVisible());

        int time = level.getTime();
        // 600 ms at speed 4 is about 2.4 game seconds, enough to show in the time if the clock
        // were still running.
        Thread.sleep(600);
        assertEquals(time, level.getTime());
        // Losing the window focus while paused changes nothing.
        run(app::loseFocus);
        assertTrue(pauseDialog.isVisible());

        click(field(pauseDialog, "closeButton"));
        // Closing the pause dialog resumes the level, and the clock moves past the paused value.
        await(() -> level.getTime() > time);
        assertFalse(level.isPaused());
        assertTrue(scoreDialog.isVisible());

        run(app::loseFocus);
        // Out of pause, losing focus pauses the level.
        assertTrue(level.isPaused());
    }

    @Test
    public void escapeBeforeTheStartChangesNothingAndAfterItPauses() throws Exception {
        start(true);
        loadLevel(1);
        // Before play is pressed, escape opens no pause dialog.
        key(KeyInput.KEY_ESCAPE);
        PauseDialog pauseDialog = field(play, "pauseDialog");
        assertFalse(pauseDialog.isVisible());
        assertFalse(level.isPaused());
        assertTrue(play.isActive());

        click(field(field(play, "startGameDialog"), "playButton"));
        // After play is pressed, escape pauses at once.
        key(KeyInput.KEY_ESCAPE);
        assertTrue(level.isPaused());
        assertTrue(pauseDialog.isVisible());
    }

    @Test
    public void thePauseMenuButtonLeavesToTheLevelSelect() throws Exception {
        start(true);
        startLevel(1);
        // Paused through the screen method rather than a click.
        run(play::doPauseGame);
        PauseDialog pauseDialog = field(play, "pauseDialog");
        awaitShown(pauseDialog);
        click(field(pauseDialog, "menuButton"));
        assertTrue(screen("levelselect").isActive());

        // Back on a level, the pause dialog is gone and the cards take picks.
        startLevel(1);
        // Starting again leaves the old pause dialog hidden.
        assertFalse(pauseDialog.isVisible());
        Card card = cards().get(0);
        clickCard(card);
        // One card clicked counts one try, so the cards accept input again.
        assertEquals(1, level.getTries());
    }

    @Test
    public void theThirdGameWithoutRatingShowsTheRatePromptAndNeverStopsIt() throws Exception {
        start(true);
        // With 1 game saved, this game over makes 2; the rate prompt does not show, but the
        // interstitial ad call follows.
        run(() -> gameData().setGamesPlayed(1));
        startLevel(1);
        GameOverDialog gameOverDialog = field(play, "gameOverDialog");
        RateDialog rateDialog = field(play, "rateDialog");
        run(play::doGameOver);
        awaitShown(gameOverDialog);
        await(() -> standIns.contains("showAds(ADMOB_INTER, true)"));
        assertFalse(rateDialog.isVisible());

        standIns.clear();
        startLevel(1);
        // doGameOver and the visibility check run in the same call, so the prompt is not yet
        // visible there and slides in afterwards.
        assertFalse(call(() -> {
            play.doGameOver();
            return rateDialog.isVisible();
        }));
        awaitShown(rateDialog);
        // When the rate prompt shows, no interstitial ad is asked for.
        assertFalse(standIns.contains("showAds(ADMOB_INTER, true)"));
        // The end dialog's close does nothing while the prompt shows.
        click(field(gameOverDialog, "closeButton"));
        assertTrue(play.isActive());

        Level before = level;
        click(field(rateDialog, "neverButton"));
        // Never keeps the same level, sets rated, and leaves the end dialog showing.
        assertSame(before, field(play, "level"));
        assertTrue(gameData().isRated());
        await(() -> !rateDialog.isVisible());
        assertTrue(gameOverDialog.isVisible());

        // With rated set, a later game over brings no prompt even at a higher game count.
        run(() -> gameData().setGamesPlayed(8));
        startLevel(1);
        run(play::doGameOver);
        awaitShown(gameOverDialog);
        assertFalse(rateDialog.isVisible());
    }
}
