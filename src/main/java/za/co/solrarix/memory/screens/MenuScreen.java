/*
 * Runs the main menu. init builds the artwork, a wobbling play button, a row of about, share,
 * rate, leaderboard and settings buttons, an ads button and six dialogs. It then registers the
 * screen for Google API callbacks, so a connection error opens the error dialog. Each show starts
 * the menu music and slides the button row in. When returning from a game it may open the
 * online-player and share prompts, then chooses between the banner ad and the ads button. Play
 * slides the row out and goes to "levelselect". The rate choices and online-player consent are
 * written to the game saves object and saved at once.
 */
package za.co.solrarix.memory.screens;

import com.solrarix.galago.screen.AbstractScreen;
import com.solrarix.galago.ui.Image;
import com.solrarix.galago.ui.effect.WobbleEffect;
import com.solrarix.galago.ui.listener.GoogleAPIErrorListener;
import com.solrarix.galago.ui.listener.TouchButtonAdapter;
import com.solrarix.galago.ui.panel.HPanel;

import za.co.solrarix.memory.MainApplication;
import za.co.solrarix.memory.ui.AboutButton;
import za.co.solrarix.memory.ui.AdsButton;
import za.co.solrarix.memory.ui.CreditsDialog;
import za.co.solrarix.memory.ui.ErrorDialog;
import za.co.solrarix.memory.ui.LeaderboardButton;
import za.co.solrarix.memory.ui.OnlinePlayerDialog;
import za.co.solrarix.memory.ui.PlayButton;
import za.co.solrarix.memory.ui.RateButton;
import za.co.solrarix.memory.ui.RateDialog;
import za.co.solrarix.memory.ui.SettingsButton;
import za.co.solrarix.memory.ui.SettingsDialog;
import za.co.solrarix.memory.ui.ShareButton;
import za.co.solrarix.memory.ui.ShareDialog;

public class MenuScreen extends AbstractScreen implements GoogleAPIErrorListener {

    private MainApplication mainApplication;
    private HPanel buttonsPanel;
    private Image heading;
    private PlayButton playButton;
    private Image instructor;
    private AboutButton aboutButton;
    private ShareButton shareButton;
    private SettingsButton settingsButton;
    private LeaderboardButton leaderboardButton;
    private AdsButton adsButton;
    private RateButton rateButton;
    private CreditsDialog creditsDialog;
    private ErrorDialog errorDialog;

    private SettingsDialog settingsDialog;
    private ShareDialog shareDialog;
    private RateDialog rateDialog;
    private OnlinePlayerDialog onlinePlayerDialog;

    /**
     * Set from outside through setFromGameScreen. showOtherDialogs reads it and resets it, so the
     * after-game prompts appear only on the first show after it is set to true.
     */
    protected boolean fromGameScreen = false;
    /**
     * False until the first show finishes. It selects the ads button on that first show and the
     * banner ad on every later one.
     */
    private boolean played=false;

    @Override
    protected void init() {

        mainApplication = (MainApplication) baseApplication;

        Image background = new Image(hudPanel, mainApplication.getTheme().getProperty("image_main_background"));
        background.center();

        heading = new Image(hudPanel, mainApplication.getTheme().getProperty("image_main_heading"), 400, 250);
        heading.centerTop(0, 10);

        instructor = new Image(hudPanel, mainApplication.getTheme().getProperty("image_main_instructor"), 480, 416);
        instructor.centerBottom(0, 0);

        playButton = new PlayButton(hudPanel, "playbutton");
        playButton.rightBottom(100, 285);
        playButton.addEffect(new WobbleEffect(playButton, 1.15f, 0.25f));
        playButton.addTouchButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float x, float y, float tpf, String name) {
                doPlayGameAction();
            }
        });

        buttonsPanel = new HPanel(hudPanel, 350, 100);
        hudPanel.add(buttonsPanel);

        aboutButton = new AboutButton(buttonsPanel, "aboutButtonbutton");
        aboutButton.addTouchButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float x, float y, float tpf, String name) {
                // The about, share and settings handlers, and play, use isNoDialogVisible so
                // nothing opens over an open credits, settings, share or error dialog. The rate
                // and leaderboard handlers check only isActive.
                if (isActive() && isNoDialogVisible()) {

                    baseApplication.doAnalyticsAction("MENU", "About", "About button clicked.");
                    baseApplication.getSoundManager().playSound("button");
                    creditsDialog.show();

                }

            }
        });

        shareButton = new ShareButton(buttonsPanel, "sharegamebutton");
        shareButton.addTouchButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float x, float y, float tpf, String name) {
                if (isActive() && isNoDialogVisible()) {

                    baseApplication.doAnalyticsAction("MENU", "Share", "Share button clicked.");
                    baseApplication.getSoundManager().playSound("button");
                    baseApplication.doShareApplication();

                }

            }
        });

        rateButton = new RateButton(buttonsPanel, "ratemenuButton", 1);
        rateButton.addTouchButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float x, float y, float tpf, String name) {
                if (isActive()) {

                    baseApplication.doAnalyticsAction("MENU", "Rate", "Rate button clicked.");
                    baseApplication.getSoundManager().playSound("button");
                    baseApplication.doRateApplication();
                    // Same effect as the rate dialog's yes path: the rated flag is stored and
                    // saved at once. The rate dialog is then hidden in case it was open.
                    mainApplication.getGameSavesOverride().getGameData().setRated(true);
                    mainApplication.getGameSavesOverride().save();
                    rateDialog.hide();

                }

            }
        });
        
        leaderboardButton = new LeaderboardButton(buttonsPanel, "leaderBoardbutton");
        leaderboardButton.addTouchButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float x, float y, float tpf, String name) {
                if (isActive()) {
                    baseApplication.getSoundManager().playSound("button");
                    mainApplication.showLeaderBoard();

                }

            }
        });

        settingsButton = new SettingsButton(buttonsPanel, "settingsButtonbutton");
        settingsButton.addTouchButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float x, float y, float tpf, String name) {
                if (isActive() && isNoDialogVisible()) {

                    baseApplication.doAnalyticsAction("MENU", "Settings", "Settings button clicked.");
                    baseApplication.getSoundManager().playSound("button");
                    settingsDialog.show();

                }

            }
        });
        
        
        // Lays out the row once, after all five buttons have been added, then positions it.
        buttonsPanel.layout();
        buttonsPanel.centerBottom(0, 5);

        adsButton = new AdsButton(hudPanel, "menu-ads-button");
        adsButton.centerBottom(0, -100);

        creditsDialog = new CreditsDialog(window);
        creditsDialog.addCloseButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float x, float y, float tpf, String name) {
                baseApplication.doAnalyticsAction("MENU", "Credits", "Credits button clicked.");
                baseApplication.getSoundManager().playSound("button");
                creditsDialog.hide();
            }
        });

        settingsDialog = new SettingsDialog(window);
        settingsDialog.addCloseButtonListener(new TouchButtonAdapter() {

            @Override
            public void doTouchUp(float x, float y, float z, String name) {

                // Hides the dialog only when it is showing, so a repeated close tap does nothing.
                if (isActive()) {

                    if (settingsDialog.isVisible()) {
                        settingsDialog.hide();
                    }

                }

            }
        });
        
        shareDialog = new ShareDialog(window);
        shareDialog.addShareButtonListener(new TouchButtonAdapter(){
            @Override
            public void doTouchUp(float x, float y, float z, String name) {
                 // Shares the app and then closes the prompt. Unlike the share button on the menu
                 // row, this does not check isNoDialogVisible, which would be false while this
                 // dialog is open.
                 if (isActive()) {

                     baseApplication.doAnalyticsAction("MENU", "Share", "Share dialog button clicked.");
                     baseApplication.getSoundManager().playSound("button");
                     baseApplication.doShareApplication();
                     
                     shareDialog.hide();
                 }
            }
        });
        shareDialog.addCloseButtonListener(new TouchButtonAdapter(){
            @Override
            public void doTouchUp(float x, float y, float z, String name) {
                 if (isActive()) {
                     baseApplication.getSoundManager().playSound("button");
                     shareDialog.hide();
                 }
            }
        });

        rateDialog = new RateDialog(window);
        rateDialog.addLaterButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float x, float y, float z, String name) {
                if (isActive()) {
                    baseApplication.doAnalyticsAction("MENU", "Rate later", "Rate later button clicked.");
                    baseApplication.getSoundManager().playSound("button");
                    rateDialog.hide();

                }
            }
        });

        rateDialog.addCloseButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float x, float y, float z, String name) {
                if (isActive()) {
                    baseApplication.doAnalyticsAction("MENU", "Rate exit", "Rate exit button clicked.");
                    baseApplication.getSoundManager().playSound("button");
                    rateDialog.hide();

                }
            }
        });

        rateDialog.addNeverButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float x, float y, float z, String name) {
                if (isActive()) {
                    baseApplication.doAnalyticsAction("MENU", "Rate never", "Rate never button clicked.");
                    baseApplication.getSoundManager().playSound("button");
                    // Stored the same way as the yes path but without opening the rating page:
                    // rated becomes true and is saved immediately.
                    mainApplication.getGameSavesOverride().getGameData().setRated(true);
                    mainApplication.getGameSavesOverride().save();
                    rateDialog.hide();

                }
            }
        });

        rateDialog.addYesButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float x, float y, float z, String name) {
                if (isActive()) {
                    baseApplication.doAnalyticsAction("MENU", "Rate yes", "Rate yes button clicked.");
                    baseApplication.getSoundManager().playSound("button");
                    baseApplication.doRateApplication();
                    mainApplication.getGameSavesOverride().getGameData().setRated(true);
                    mainApplication.getGameSavesOverride().save();
                    rateDialog.hide();

                }
            }
        });
        onlinePlayerDialog=new OnlinePlayerDialog(window);
        onlinePlayerDialog.addConnectButtonListener(new TouchButtonAdapter(){
            @Override
            public void doTouchUp(float x, float y, float z, String name) {
                if(isActive()){
                    baseApplication.getSoundManager().playSound("button");
                    mainApplication.showLeaderBoard();
                    // The flag is written and saved only when it is not already set.
                    // showOtherDialogs checks this flag, so after connecting, the online-player
                    // prompt no longer appears after games.
                    if (!mainApplication.getGameSavesOverride().getGameData().isOnlinePlayer()) {
                    mainApplication.getGameSavesOverride().getGameData().setOnlinePlayer(true);
                    mainApplication.getGameSavesOverride().save();
                }
                    onlinePlayerDialog.hide();
                }
            }
        });
        onlinePlayerDialog.addCloseButtonListener(new TouchButtonAdapter(){
            @Override
            public void doTouchUp(float x, float y, float z, String name) {
                 if (isActive()) {
                     baseApplication.getSoundManager().playSound("button");
                     onlinePlayerDialog.hide();
                 }
            }
        });
        
       
       
        
        // Starts with a fixed message. onGoogleAPIError replaces it with the reported error before
        // each show.
        errorDialog = new ErrorDialog(window, "Connection failure!");
       

        // Registered last, after errorDialog exists, because onGoogleAPIError uses errorDialog. A
        // callback arriving before it was built would hit null.
        baseApplication.setGoogleAPIErrorListener(this);
    }

    /**
     * Only four dialogs are checked. While the rate or online-player dialog is open, the buttons
     * gated by this method still respond.
     */
    protected boolean isNoDialogVisible() {
        return (!errorDialog.isVisible()
                && !settingsDialog.isVisible()
                && !shareDialog.isVisible()
                && !creditsDialog.isVisible());
    }

    /**
     * Runs on every show. doOutEffect plays the reverse move when play is pressed, so the row is
     * back in place the next time the menu shows.
     */
    protected void doInEffect() {
        buttonsPanel.moveFromToCenter(500, -240, 50, -240, 1.0f, 0.3f);
    }

    protected void showOtherDialogs() {

        // The online-player prompt appears only when returning from a game and the player is not
        // yet marked as online.
        if (fromGameScreen) {
            if (!mainApplication.getGameSavesOverride().getGameData().isOnlinePlayer()) {
                onlinePlayerDialog.show();
            }
        }
        
        // The share prompt needs more than three games played. With 3 it is skipped; with 4 it
        // shows, and it can open together with the online-player prompt.
        if (fromGameScreen && mainApplication.getGamesPlayed()>3) {
            shareDialog.show();
        }
        // Reset here so a show that is not preceded by setFromGameScreen(true) opens neither
        // prompt.
        fromGameScreen = false;
    }

    protected void doOutEffect() {
        buttonsPanel.moveFromToCenter(90, -200, 500, -200, 1.0f, 0f);
    }

    protected void doPlayGameAction() {
        // Also called from the play button's listener. It slides the row out before leaving the
        // screen.
        if (isActive() && isNoDialogVisible()) {

            baseApplication.doAnalyticsAction("MENU", "Play", "Play button clicked.");
            baseApplication.getSoundManager().playSound("button");
            doOutEffect();
            showScreen("levelselect");

        }
    }

    @Override
    protected void load() {
    }

    @Override
    protected void show() {
        setPreviousScreen(null);

        mainApplication.getSoundManager().playMusic("menu");
        doInEffect();
        
        // The after-game prompts are decided before the ad choice below.
        showOtherDialogs();

        // First show: played is false, so the ads button shows its ad. Every later show turns on
        // the "ADMOB" banner and hides the ads button. played is set only after this check, so the
        // first show still takes the else branch.
        if(played){
            mainApplication.showAds("ADMOB", true);
            adsButton.hide();
        }else{
            adsButton.showAd();
        }
        
        played=true;
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void exit() {
        // Turns off the banner that later shows switch on, each time the menu is left.
        mainApplication.showAds("ADMOB", false);
    }

    @Override
    public void onGoogleAPIConnected(String connectionHint) {
        System.out.println("Google play services connected from Main menu");
    }

    @Override
    public void onGoogleAPIDisconnected(String connectionHint) {
        System.out.println("Google play services disconnected from Main menu");
    }

    /**
     * Can run at any time after init registers this screen. While the error dialog is open, play,
     * about, share and settings are blocked through isNoDialogVisible.
     */
    @Override
    public void onGoogleAPIError(String error) {
        errorDialog.setErrorMessage(error);
        errorDialog.show();

        System.err.println("Google play services connection error on Main menu");
    }

    /**
     * Meant to be set before the menu is shown again; the value is read and cleared on that next
     * show.
     */
    public void setFromGameScreen(boolean fromGameScreen) {
        this.fromGameScreen = fromGameScreen;
    }

}
