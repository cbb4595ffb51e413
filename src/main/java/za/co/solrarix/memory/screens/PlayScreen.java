/*
 * Runs one round of the card-matching game. load picks a random music track, builds a Level from
 * the definition set beforehand, attaches its cards under rootNode and places the camera close to
 * the board, and update then zooms it out. show opens the start dialog, and only its play button
 * starts the level. Touch picks reach the level through picked, and the level reports back through
 * the PlayerListener callbacks, which play sounds, refresh the HUD and, at the end, update the
 * saves and open the game over dialog. mainApplication is assigned only in init and is used by
 * load, so init has to run first.
 */
package za.co.solrarix.memory.screens;

import com.solrarix.galago.listener.PickEvent;
import com.solrarix.galago.listener.PickListener;
import com.solrarix.galago.listener.TouchPickListener;
import com.solrarix.galago.screen.AbstractScreen;
import com.solrarix.galago.ui.listener.TouchButtonAdapter;
import com.jme3.math.FastMath;
import com.jme3.math.Vector3f;

import za.co.solrarix.memory.MainApplication;
import za.co.solrarix.memory.game.Level;
import za.co.solrarix.memory.game.LevelDefinition;
import za.co.solrarix.memory.game.PlayerListener;
import za.co.solrarix.memory.ui.GameOverDialog;
import za.co.solrarix.memory.ui.PauseDialog;
import za.co.solrarix.memory.ui.RateDialog;
import za.co.solrarix.memory.ui.ScoreDialog;
import za.co.solrarix.memory.ui.ShowListener;
import za.co.solrarix.memory.ui.StartGameDialog;

/**
 * This is where the gameplay happens. A level is loaded
 * with all the cards. Game rules are taken care of by the
 * level.
 *
 */
public class PlayScreen extends AbstractScreen implements PlayerListener, PickListener {

    private Level level;
    private ScoreDialog scoreDialog;
    private GameOverDialog gameOverDialog;
    private PauseDialog pauseDialog;
    private StartGameDialog startGameDialog;
    private RateDialog rateDialog;

    private MainApplication mainApplication;
    private LevelDefinition levelDefinition;
    /**
     * The zoom's starting point: load puts the camera here, and update moves it toward
     * cameraPlayDistance.
     */
    private Vector3f cameraLoadDistance = new Vector3f(0, 0, -2);
    /**
     * The -5 is overwritten in load by columns * -2.4 before any use.
     */
    private Vector3f cameraPlayDistance = new Vector3f(0, 0, -5); //Camera distance to board
    private TouchPickListener touchPickListener;
    private String levelMusic;
    /**
     * Stays true from load until update brings the camera within 0.001 of cameraPlayDistance; it
     * gates only the zoom, not input.
     */
    private boolean loading = false;
    private float zoomSpeed = 20f;

    public PlayScreen() {
    }

    /**
     * It is very important to set this.
     *
     * @param levelDefinition
     */
    public void setLevelDefinition(LevelDefinition levelDefinition) {
        // load hands this value to the Level constructor, so it must be set before load runs;
        // doNextGameAction sets it before showing the play screen, and a restart keeps the current
        // one.
        this.levelDefinition = levelDefinition;
    }

    @Override
    protected void init() {

        // The cast needs baseApplication to be a MainApplication, or it throws ClassCastException.
        this.mainApplication = (MainApplication) baseApplication;

        //Initialize all the dialogs
        pauseDialog = new PauseDialog(window);
        // The menu button on the pause dialog leaves through the same exit path as the close
        // buttons on the game over and start dialogs.
        pauseDialog.addMenuButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float tpf, float touchX, float touchY, String uiId) {
                doExitGameAction();
            }
        });

        // The score dialog is the HUD, so it sits on hudPanel rather than window; its pause button
        // is the main way a running level gets paused.
        scoreDialog = new ScoreDialog(hudPanel);
        scoreDialog.centerTop(0, 0);
        scoreDialog.addPauseButtonTouchListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float tpf, float touchX, float touchY, String uiId) {
                doPauseGame();
            }
        });

        pauseDialog.addRetryButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float tpf, float touchX, float touchY, String uiId) {
                doRestartGameAction();
            }
        });
        pauseDialog.addCloseButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float tpf, float touchX, float touchY, String uiId) {
                doResumeGameAction();
            }
        });

        gameOverDialog = new GameOverDialog(window);
        gameOverDialog.addCloseButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float tpf, float touchX, float touchY, String uiId) {
                doExitGameAction();
            }
        });
        gameOverDialog.addRestartButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float tpf, float touchX, float touchY, String uiId) {
                doRestartGameAction();
            }
        });
        gameOverDialog.addNextButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float tpf, float touchX, float touchY, String uiId) {
                doNextGameAction();
            }
        });

        gameOverDialog.addShowListener(new ShowListener() {
            @Override
            public void shown() {
                if (isActive()) {
                    scoreDialog.hide();

                    // doGameOver and doLevelDone raise the saved games-played count before they
                    // show this dialog, so the first finished game sees 1. Even counts are tested
                    // first, so the rate prompt can only appear on odd multiples of three: with 9
                    // the rate dialog opens if the game is not rated, with 6 an ad is shown, and
                    // with 5 the else branch also shows an ad.
                    if (mainApplication.getGameSavesOverride().getGameData().getGamesPlayed() % 2 == 0) {
                        //Show ad every two games
                        baseApplication.showAds("ADMOB_INTER", true);
                    } else if (mainApplication.getGameSavesOverride().getGameData().getGamesPlayed() % 3 == 0) {

                        //We check every third game if the game is not already rated
                        if (!mainApplication.getGameSavesOverride().getGameData().isRated()) {
                            //We show the rate dialog
                            rateDialog.show();
                        }
                    } else {
                        baseApplication.showAds("ADMOB_INTER", true);
                    }
                }

            }
        });

        startGameDialog = new StartGameDialog(window);
        startGameDialog.addPlayButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float tpf, float touchX, float touchY, String uiId) {
                //Close the start game dialog
                doPlayGameAction();
            }
        });
        startGameDialog.addCloseButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float tpf, float touchX, float touchY, String uiId) {
                doExitGameAction();
            }
        });

        rateDialog = new RateDialog(window);
        // All four rate buttons hide the rate dialog and make the game over dialog visible again.
        // Only Never and Yes mark the game as rated and save, so after Later or Close the prompt
        // can return at the next qualifying count.
        rateDialog.addLaterButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float tpf, float touchX, float touchY, String uiId) {
                if (isActive()) {
                    baseApplication.getSoundManager().playSound("button");
                    rateDialog.hide();
                    gameOverDialog.setVisible(true);
                }
            }
        });
        rateDialog.addCloseButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float tpf, float touchX, float touchY, String uiId) {
                if (isActive()) {
                    baseApplication.getSoundManager().playSound("button");
                    rateDialog.hide();
                    gameOverDialog.setVisible(true);
                }
            }
        });
        rateDialog.addNeverButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float tpf, float touchX, float touchY, String uiId) {
                if (isActive()) {
                    baseApplication.getSoundManager().playSound("button");
                    mainApplication.getGameSavesOverride().getGameData().setRated(true);
                    mainApplication.getGameSavesOverride().save();
                    rateDialog.hide();
                    gameOverDialog.setVisible(true);
                }
            }
        });
        rateDialog.addYesButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float tpf, float touchX, float touchY, String uiId) {
                if (isActive()) {
                    baseApplication.getSoundManager().playSound("button");
                    baseApplication.doRateApplication();
                    mainApplication.getGameSavesOverride().getGameData().setRated(true);
                    mainApplication.getGameSavesOverride().save();
                    rateDialog.hide();
                    gameOverDialog.setVisible(true);
                }
            }
        });

        //Create the pick listener
        touchPickListener = new TouchPickListener(baseApplication.getCamera(), rootNode);
        // This screen receives the picked and drag callbacks, and registering with inputManager is
        // what feeds touches to them.
        touchPickListener.setPickListener(this);
        touchPickListener.registerWithInput(inputManager);

    }

    /**
     * Play a game
     */
    protected void doPlayGameAction() {
        // This is the only place level.start is called; until then updateValues reports zeros and
        // doPauseGame does nothing.
        if (isActive()) {
            baseApplication.getSoundManager().playSound("button");
            gameOverDialog.hide();
            startGameDialog.hide();

            level.start();

            scoreDialog.show();
        }
    }

    protected void doResumeGameAction() {
        if (isActive()) {
            baseApplication.doAnalyticsAction("PLAY", "Resume", "Resume button clicked.");
            baseApplication.getSoundManager().playSound("button");

            // resumeMusic pairs with pauseMusic in doPauseGame, and both address the track stored
            // in levelMusic.
            level.setPaused(false);
            gameOverDialog.hide();
            pauseDialog.hide();
            scoreDialog.show();
            rateDialog.hide();

            mainApplication.getSoundManager().resumeMusic(levelMusic);
            
        }
    }

    protected void doRestartGameAction() {
        if (isActive()) {
            baseApplication.doAnalyticsAction("PLAY", "Restart", "Restart button clicked.");
            gameOverDialog.hide();
            pauseDialog.hide();
            rateDialog.hide();
            baseApplication.getSoundManager().playSound("button");
            // levelDefinition is left unchanged, so showing the play screen again uses the same
            // level definition.
            showScreen("play");
        }
    }

    protected void doNextGameAction() {
        if (isActive()) {
            baseApplication.doAnalyticsAction("PLAY", "Next", "Next button clicked.");

            //Get the next level
            int currentLevel = level.getLevelDefinition().getUid();
            // getNextLevel takes the current uid; a null result means there is no further level,
            // and the player is sent to the menu instead.
            LevelDefinition def = mainApplication.getLevelManager().getNextLevel(currentLevel);

            gameOverDialog.hide();
            rateDialog.hide();
            baseApplication.getSoundManager().playSound("button");

            if (def != null) {
                this.setLevelDefinition(def);
                showScreen("play");
            } else {
                //Go back to menu
                showScreen("menu");
            }


        }
    }

    protected void doExitGameAction() {
        // While the rate prompt is visible every exit route is ignored, so the prompt has to be
        // answered before the player can leave to level select.
        if (isActive() && !rateDialog.isVisible()) {
            baseApplication.doAnalyticsAction("PLAY", "Exit", "Exit button clicked.");
            gameOverDialog.hide();
            pauseDialog.hide();
            rateDialog.hide();
            baseApplication.getSoundManager().playSound("button");
            showScreen("levelselect");

        }
    }

    /**
     * Call to pause the game
     *
     */
    public void doPauseGame() {
        //Pause the game if not already paused
        if (isActive() && isEnabled() && isInitialized() && level != null && !level.isPaused() && level.isStarted()) {
            // The guard makes this a no-op before load (level is null), before the play button is
            // pressed, and when the level is already paused. That is why the pause button,
            // doEscape and the pause lifecycle hook can all call it safely.
            baseApplication.doAnalyticsAction("PLAY", "Pause", "Pause button clicked.");
            level.setPaused(true);
            scoreDialog.hide();
            pauseDialog.show();
            
            mainApplication.getSoundManager().pauseMusic(levelMusic);
        }

    }

    @Override
    protected void load() {

        mainApplication.getSoundManager().stopMusic("menu");
        //Set the music
        switch (FastMath.nextRandomInt(1, 5)) {
            case 1:
                levelMusic = "level1";
                break;
            case 2:
                levelMusic = "level2";
                break;
            case 3:
                levelMusic = "level3";
                break;
            case 4:
                levelMusic = "level4";
                break;
            case 5:
                levelMusic = "level5";
                break;
            default:
                levelMusic = "level1";
        }

        mainApplication.getSoundManager().playMusic(levelMusic);

        //Start scene
        camera.setLocation(cameraLoadDistance);
        camera.lookAt(Vector3f.ZERO, Vector3f.UNIT_Y);

        loading = true;

        level = new Level(mainApplication, levelDefinition);
        level.addPlayerListener(this);
        level.load(rootNode);
        // Deriving the distance from the column count keeps wider boards in view, for example 5
        // columns give z = -12.
        cameraPlayDistance.setZ(level.getColumns() * -2.4f);

        // The level is not started yet, so this fills the HUD with zeros.
        updateValues();
    }

    @Override
    protected void show() {
        this.setPreviousScreen(null);
        // The start dialog shows the loaded level's definition; the level stays idle until its
        // play button calls doPlayGameAction.
        startGameDialog.show(level.getLevelDefinition());
    }

    protected void closeLevel() {
        if (level != null) {
            level.close();
        }
    }

    @Override
    protected void exit() {
        closeLevel();
        // The cast assumes the screen registered as "menu" is a MenuScreen; the flag tells it the
        // player is coming back from a game.
        MenuScreen menu = (MenuScreen) mainApplication.getScreenManager().getScreen("menu");
        menu.setFromGameScreen(true);
        
        mainApplication.getSoundManager().stopMusic(levelMusic);
    }

    @Override
    public void update(float tpf) {
        if (isActive()) {

            if (loading) {
                // Each frame moves the camera a fraction tpf*zoomSpeed of the remaining gap, at most
                // all of it. At 60 fps that is about 0.32, so the gap shrinks geometrically until it
                // falls within 0.001 and the zoom stops.
                camera.setLocation(camera.getLocation().interpolateLocal(cameraPlayDistance, Math.min(tpf * zoomSpeed, 1f)));

                // Once the camera is within 0.001, clearing loading stops further interpolation,
                // so the camera is never touched again during play.
                if (camera.getLocation().distance(cameraPlayDistance) <= 0.001f) {
                    loading = false;
                }
            }

        }
    }

    @Override
    public void doEscape(boolean active) {
        if (isActive()) {
            // Escape only pauses a level that is loaded, started and not paused; level must
            // already exist when this runs.
            if (isEnabled() && isInitialized() && !level.isPaused()) {
                if (isActive() && level.isStarted() && !level.isPaused()) {

                    doPauseGame();

                }
            }
        }
    }

    @Override
    public void doGameOver() {

        mainApplication.getSoundManager().stopMusic(levelMusic);

        //Show game over screen
        String levelScoreString = mainApplication.getGameSavesOverride().getGameData().getProperties().getProperty("level_" + level.getLevelDefinition().getUid());
        int bestScore = 0;
        if (levelScoreString != null) {
            bestScore = Integer.parseInt(levelScoreString);
        }
        // Two counters are raised: the saved one, read by the game over dialog's show listener,
        // and the one kept on mainApplication. A lost game updates neither the best score nor the
        // completed level.
        mainApplication.getGameSavesOverride().getGameData().setGamesPlayed(mainApplication.getGameSavesOverride().getGameData().getGamesPlayed() + 1);
        mainApplication.setGamesPlayed(mainApplication.getGamesPlayed() + 1);
        mainApplication.getGameSavesOverride().save();

        // The first argument is true here and false in doLevelDone, which is how the dialog tells
        // a loss from a win.
        gameOverDialog.show(true, level.getScore(), bestScore,
                level.getLevelDefinition().getUid(), level.getTries(), level.getTime());

        baseApplication.getSoundManager().playSound("boo");

    }

    @Override
    public void doFirstPick() {
        baseApplication.getSoundManager().playSound("select");
        updateValues();
    }

    @Override
    public void doSecondPick() {
        baseApplication.getSoundManager().playSound("select");
        updateValues();
    }

    /**
     * Update the hud values
     */
    protected void updateValues() {

        String time;
        String tries;
        String found;
        String score;

        if (level.isStarted()) {
            // Seconds are split into minutes and a zero-padded remainder, for example 125 gives 2
            // and 5, shown as "2:05".
            int minutes = level.getTime() / 60;
            int seconds = level.getTime() % 60;
            time = minutes + ":" + seconds;
            if (seconds < 10) {
                time = minutes + ":0" + seconds;
            }
            // TYPE_TIMED (time attack) appends the time limit, as in "0:42/1:30". TYPE_MOVES
            // (moves attack) appends the move limit to the tries.
            if (level.getLevelDefinition().getGameType() == LevelDefinition.TYPE_TIMED) {
                //in case we do time attack
                int maximumMinutes = level.getLevelDefinition().getMaximumTime() / 60;
                int maximumSeconds = level.getLevelDefinition().getMaximumTime() % 60;
                String maximumTime = maximumMinutes + ":" + maximumSeconds;
                if (maximumSeconds < 10) {
                    maximumTime = maximumMinutes + ":0" + maximumSeconds;
                }

                //Append the maximum time
                time = time + "/" + maximumTime;
            }
            tries = level.getTries() + "";
            if (level.getLevelDefinition().getGameType() == LevelDefinition.TYPE_MOVES) {
                //In case we do moves attack
                tries = tries + "/" + level.getLevelDefinition().getMaximumMoves();
            }
            // For example, 6 found out of 12 cards shows "6/12".
            found = (level.getFoundCards() + "/" + level.getCardCount());
            score = level.getScore() + "";
        } else {
            // Before the level starts, all four HUD fields read "0".
            time = "0";
            tries = "0";
            score = "0";
            found = "0";
        }

        scoreDialog.setValues(time, found, tries, score);

    }

    @Override
    public void doLevelDone() {
        //Show game over screen

        mainApplication.getSoundManager().stopMusic(levelMusic);

        String levelScoreString = mainApplication.getGameSavesOverride().getGameData().getProperties().getProperty("level_" + level.getLevelDefinition().getUid());
        int bestScore = 0;
        if (levelScoreString != null) {
            bestScore = Integer.parseInt(levelScoreString);
        }
        mainApplication.getGameSavesOverride().getGameData().setGamesPlayed(mainApplication.getGameSavesOverride().getGameData().getGamesPlayed() + 1);
        mainApplication.setGamesPlayed(mainApplication.getGamesPlayed() + 1);

        int completedLevel = mainApplication.getGameSavesOverride().getGameData().getCompletedLevel();
        int currentLevelNumber = level.getLevelDefinition().getUid();
        // Unlocking moves forward only: with completedLevel 3, finishing level 3 stores 4, while
        // replaying level 1 leaves it at 3.
        if (currentLevelNumber >= completedLevel) {
            mainApplication.getGameSavesOverride().getGameData().setCompletedLevel(currentLevelNumber + 1);
        }
        int currentLevelScore = level.getScore();

        // Only a strictly higher score is stored. The dialog still gets the old best, read before
        // this write: with 80 saved and a score of 95, 95 is saved and the dialog receives 80.
        if (currentLevelScore > bestScore) {
            //Store better score for level
            mainApplication.getGameSavesOverride().getGameData().getProperties().setProperty("level_" + currentLevelNumber, currentLevelScore + "");
        }

        mainApplication.getGameSavesOverride().save();

        gameOverDialog.show(false, level.getScore(), bestScore,
                level.getLevelDefinition().getUid(), level.getTries(), level.getTime());

        baseApplication.getSoundManager().playSound("cheer");
        // The stars effect plays at the origin, the centre the camera looks at.
        baseApplication.getEffectManager().doEffect("stars", new Vector3f(0, 0, 0));
    }

    @Override
    public void doSelectionMatch(int picked) {
        baseApplication.getSoundManager().playSound("match");
        updateValues();

        // The lucky stars appear only when picked is at most 2 and the level is not finished. The
        // effect sits at z = -0.2, just off the board on the camera's side.
        if (picked <= 2 && !level.isGameDone()) {
            //Show the lucky stars effect
            baseApplication.getEffectManager().doEffect("luckystars", new Vector3f(0, 0, -0.2f));
        }
    }

    @Override
    public void doSelectionMissMatch() {
        baseApplication.getSoundManager().playSound("miss");
        updateValues();
    }

    @Override
    public void doTimeTick(int time) {
        updateValues();

        //Play warning sound when less than 10 secs left
        if (level.getLevelDefinition().getGameType() == LevelDefinition.TYPE_TIMED) {

            // The warning beep plays on every tick once fewer than 10 seconds remain. For example,
            // with a 90-second limit, ticks at 81 seconds and later beep.
            if (level.getLevelDefinition().getMaximumTime() - level.getTime() < 10) {
                baseApplication.getSoundManager().playSound("button");
            }
        }

    }

    @Override
    public void picked(PickEvent event, float distanceFromCenter) {
        // A pick is ignored while the pause or game over dialog is showing, on key-down events,
        // and when the touch hits no object; only the remaining picks reach Level.selectCard.
        if (isActive() && !pauseDialog.isVisible() && !gameOverDialog.isVisible() && !event.isKeyDown() && event.getContactObject() != null) {

            level.selectCard(event.getContactObject());

        }
    }

    @Override
    public void drag(PickEvent event, float distanceFromCenter) {
    }

    @Override
    protected void pause() {
        // The lifecycle pause goes through the same guarded path as the pause button, so it has no
        // effect before the level starts.
        doPauseGame();
    }
}
