/*
 * Exercises the menu screen's buttons and dialogs on a running program and reads private widgets
 * by field name. playGamesAndReturn ends games on the play screen and comes back, which sets off
 * the menu's return logic: the online player prompt, the share prompt on the fourth game of a
 * session, and the banner ad. Host calls are checked in the recorded list, and saved flags through
 * a fresh read of the save file.
 */
package za.co.solrarix.memory.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrarix.galago.resource.SoundManager;
import com.solrarix.galago.ui.Widget;

import org.junit.jupiter.api.Test;

import za.co.solrarix.memory.GameTest;
import za.co.solrarix.memory.MainApplication;
import za.co.solrarix.memory.ui.AbstractDialog;
import za.co.solrarix.memory.ui.AdsButton;
import za.co.solrarix.memory.ui.OnOffButton;

public class MenuScreenTest extends GameTest {

    protected MenuScreen menu() {
        return (MenuScreen) screen("menu");
    }

    protected Widget widget(String name) {
        return field(menu(), name);
    }

    /**
     * Plays games to their end on the play screen and comes back to the menu.
     */
    protected void playGamesAndReturn(int games) throws Exception {
        // Every step runs in one update-thread call, so no frame passes between the screen
        // changes.
        run(() -> {
            app.getPlayScreen().setLevelDefinition(app.getLevelManager().getLevels().get(0));
            app.showScreen("play");
            for (int i = 0; i < games; i++) {
                // doGameOver ends a game without any card play; with zero games the trip still
                // passes through level select back to the menu.
                app.getPlayScreen().doGameOver();
            }
            app.showScreen("levelselect");
            app.showScreen("menu");
        });
    }

    @Test
    public void theCreditsDialogBlocksPlayUntilItsCloseButtonHidesIt() throws Exception {
        start(true);
        // While the credits dialog is up, a click on the play button under it leaves the menu
        // active.
        AbstractDialog creditsDialog = field(menu(), "creditsDialog");
        click(widget("aboutButton"));
        awaitShown(creditsDialog);
        click(widget("playButton"));
        assertTrue(menu().isActive());

        // The close hides the dialog over several frames, so the test waits until it is invisible
        // before it clicks play again.
        click(field(creditsDialog, "closeButton"));
        await(() -> !creditsDialog.isVisible());
        click(widget("playButton"));
        assertTrue(screen("levelselect").isActive());
    }

    @Test
    public void aSettingsSwitchSavesItsFlagAndSilencesThatSound() throws Exception {
        start(true);
        AbstractDialog settingsDialog = field(menu(), "settingsDialog");
        click(widget("settingsButton"));
        awaitShown(settingsDialog);
        click(field(settingsDialog, "musicButton"));
        SoundManager soundManager = app.getSoundManager();
        // The mute flags are read from the sound manager's private fields: the music switch mutes
        // music and leaves sound alone.
        assertTrue((Boolean) field(soundManager, "musicMuted"));
        assertFalse((Boolean) field(soundManager, "soundMuted"));
        // savedGame reads the file again, which shows the click was written to disk and not only
        // changed in memory.
        assertFalse(savedGame().getGameData().isMusicOn());
        assertTrue(savedGame().getGameData().isSoundOn());

        click(field(settingsDialog, "soundButton"));
        assertTrue((Boolean) field(soundManager, "soundMuted"));
        assertFalse(savedGame().getGameData().isSoundOn());

        click(field(settingsDialog, "musicButton"));
        assertFalse((Boolean) field(soundManager, "musicMuted"));
        assertTrue(savedGame().getGameData().isMusicOn());

        // After a restart on the same save, music is on and sound off, and the sound switch shows
        // the loaded off state.
        app.stop(true);
        start(false);
        assertFalse((Boolean) field(app.getSoundManager(), "musicMuted"));
        assertTrue((Boolean) field(app.getSoundManager(), "soundMuted"));
        assertFalse(((OnOffButton) field(field(menu(), "settingsDialog"), "soundButton")).isOn());
    }

    @Test
    public void theLeaderboardGetsTheSumOfTheStoredBestScores() throws Exception {
        start(true);
        run(() -> {
            // 70 + 50 = 120; both entries are set only in memory, and the score sums every level_
            // key.
            gameData().getProperties().setProperty("level_1", "70");
            gameData().getProperties().setProperty("level_3", "50");
        });
        click(widget("leaderboardButton"));
        // The leaderboard click passes the board id and the summed score to the host call.
        assertTrue(standIns.contains("doShowHighscores(" + MainApplication.TOP_SCORE_LEADER_BOARD_ID + ", 120)"));
    }

    @Test
    public void theRateButtonCallsTheStoreAndSavesRated() throws Exception {
        start(true);
        click(widget("rateButton"));
        assertTrue(standIns.contains("doRateApplication()"));
        // Read from disk: the rate button saves the rated flag as well as calling the host.
        assertTrue(savedGame().getGameData().isRated());
    }

    @Test
    public void anApiErrorShowsItsMessage() throws Exception {
        start(true);
        AbstractDialog errorDialog = field(menu(), "errorDialog");
        // Run on the update thread, where jME expects scene changes to happen.
        run(() -> menu().onGoogleAPIError("Sign-in failed"));
        awaitShown(errorDialog);
        assertEquals("Sign-in failed", text(field(errorDialog, "errorMessageLabel")));
        // While the error dialog is up, the settings button does not open its dialog.
        click(widget("settingsButton"));
        assertFalse(((Widget) field(menu(), "settingsDialog")).isVisible());

        click(field(errorDialog, "closeButton"));
        await(() -> !errorDialog.isVisible());
    }

    @Test
    public void theBannerHandsItsLinkOnAndLaterShowsAskForTheBannerAd() throws Exception {
        start(true);
        Widget banner = widget("adsButton");
        // The banner is clicked only after its slide-in has ended at y 0.
        await(() -> banner.getPosition().y == 0);
        click(banner);
        // The link depends on what the banner is showing, so only the https prefix is checked.
        assertTrue(standIns.stream().anyMatch(call -> call.startsWith("doLinkToUrl(https://")));

        // A banner tapped before it ever showed an ad hands on the link of its default image.
        AdsButton unshown = call(() -> new AdsButton(field(menu(), "hudPanel"), "unshown-ads-button"));
        // Cleared so the check below sees only the call from this click.
        standIns.clear();
        click(unshown);
        assertTrue(standIns.contains("doLinkToUrl(https://play.google.com/store/apps/details?id=com.example.colorcube)"));

        // A return with no games played still hides the banner and asks the host for the banner
        // ad.
        playGamesAndReturn(0);
        assertFalse(banner.isVisible());
        assertTrue(standIns.contains("showAds(ADMOB, true)"));
    }

    @Test
    public void aReturnFromPlayWithAFreshSaveShowsTheOnlinePlayerDialog() throws Exception {
        start(true);
        // One game on a new save brings the prompt, and the share dialog stays hidden meanwhile.
        playGamesAndReturn(1);
        AbstractDialog onlinePlayerDialog = field(menu(), "onlinePlayerDialog");
        awaitShown(onlinePlayerDialog);
        assertFalse(((Widget) field(menu(), "shareDialog")).isVisible());
        click(field(onlinePlayerDialog, "closeButton"));
        await(() -> !onlinePlayerDialog.isVisible());
        // Closing the prompt leaves the online player flag false, so the next return shows it
        // again.
        assertFalse(savedGame().getGameData().isOnlinePlayer());

        playGamesAndReturn(1);
        awaitShown(onlinePlayerDialog);
        // The dialog does not shield the play button beneath its shade.
        click(widget("playButton"));
        assertTrue(screen("levelselect").isActive());

        // Back at the menu, the prompt is still up from before.
        run(() -> app.showScreen("menu"));
        assertTrue(onlinePlayerDialog.isVisible());
        click(field(onlinePlayerDialog, "connectButton"));
        // Connecting calls the leaderboard with score 0, the sum when no level scores are stored,
        // and saves the online player flag.
        assertTrue(standIns.contains("doShowHighscores(" + MainApplication.TOP_SCORE_LEADER_BOARD_ID + ", 0)"));
        assertTrue(savedGame().getGameData().isOnlinePlayer());
        await(() -> !onlinePlayerDialog.isVisible());

        // With the flag saved, later returns no longer show the prompt.
        playGamesAndReturn(1);
        assertFalse(onlinePlayerDialog.isVisible());
    }

    @Test
    public void theFourthGameOfASessionBringsTheShareDialog() throws Exception {
        start(true);
        AbstractDialog shareDialog = field(menu(), "shareDialog");
        // Three games so far bring no share prompt; the fourth does.
        playGamesAndReturn(3);
        assertFalse(shareDialog.isVisible());

        playGamesAndReturn(1);
        awaitShown(shareDialog);
        click(field(shareDialog, "shareButton"));
        assertTrue(standIns.contains("doShareApplication()"));
        await(() -> !shareDialog.isVisible());
    }
}
