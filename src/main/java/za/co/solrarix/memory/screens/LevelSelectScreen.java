/*
 * Shows the level grid and unlocks levels from saved progress. init builds the background, the
 * heading, a back-to-menu button and a grid holding one LevelButton per level from the level
 * manager. load runs against that grid: it reads the highest completed level uid from the saved
 * game data and enables or locks each button. Tapping a level button hands its LevelDefinition to
 * the play screen before switching to "play". Both the back button and the escape key go to
 * "menu".
 */
package za.co.solrarix.memory.screens;

import com.solrarix.galago.screen.AbstractScreen;
import com.solrarix.galago.ui.Image;
import com.solrarix.galago.ui.Widget;
import com.solrarix.galago.ui.listener.TouchButtonAdapter;
import com.solrarix.galago.ui.panel.GridPanel;

import java.util.ArrayList;

import za.co.solrarix.memory.MainApplication;
import za.co.solrarix.memory.game.LevelDefinition;
import za.co.solrarix.memory.ui.LevelButton;
import za.co.solrarix.memory.ui.MenuButton;

public class LevelSelectScreen extends AbstractScreen {

    protected MainApplication mainApplication;
    protected Image heading;
    protected GridPanel gridPanel;
    protected MenuButton menuButton;

    @Override
    protected void init() {

        mainApplication = (MainApplication) baseApplication;

        Image background = new Image(hudPanel, mainApplication.getTheme().getProperty("image_level_select_background"));
        background.center();

        heading = new Image(hudPanel, mainApplication.getTheme().getProperty("image_level_heading"), 265, 119);
        heading.centerTop(0, 10);

        menuButton = new MenuButton(hudPanel, "backbutton", 1.0f);
        menuButton.centerBottom(0, 15);
        menuButton.addTouchButtonListener(new TouchButtonAdapter() {
            @Override
            public void doTouchUp(float x, float y, float tpf, String name) {
                if (isActive()) {
                    baseApplication.doAnalyticsAction("LEVEL SELECT", "Menu", "Menu button clicked.");
                    baseApplication.getSoundManager().playSound("button");
                    showScreen("menu");

                }

            }
        });

        gridPanel = new GridPanel(hudPanel, window.getWidth() * 0.9f, window.getHeight() * 0.7f);
        hudPanel.add(gridPanel);

        // Buttons are added in the order of the level manager's list. load later casts every
        // widget in gridPanel to LevelButton, so adding any other widget type to this grid would
        // throw ClassCastException there.
        for (int i = 0; i < mainApplication.getLevelManager().getLevels().size(); i++) {
            LevelDefinition levelDefinition = mainApplication.getLevelManager().getLevels().get(i);
            // Declared final so the anonymous listener below can capture it and read the
            // definition this button was built with.
            final LevelButton levelButton = new LevelButton(gridPanel, levelDefinition);
            levelButton.addTouchButtonListener(new TouchButtonAdapter() {
                @Override
                public void doTouchUp(float x, float y, float tpf, String name) {
                    if (isActive()) {

                        baseApplication.doAnalyticsAction("LEVEL SELECT", "Level Button",
                                "Level " + levelButton.getLevelDefinition().getUid() + " button clicked.");
                        baseApplication.getSoundManager().playSound("button");

                        // The level is handed over before showScreen, so the play screen already
                        // holds the chosen level when it is switched to.
                        mainApplication.getPlayScreen().setLevelDefinition(levelButton.getLevelDefinition());
                        showScreen("play");

                    }

                }
            });
        }

        // Runs once, after every level button has been added, so the layout covers the whole list.
        gridPanel.layout(6, 4);

    }

    @Override
    protected void load() {
        int completed = mainApplication.getGameSavesOverride().getGameData().getCompletedLevel();
        ArrayList<Widget> buttons = gridPanel.getWidgets();
        for (int i = 0; i < buttons.size(); i++) {
            LevelButton levelButton = (LevelButton) buttons.get(i);
            // With completed = 3, buttons with uids 1 to 3 get their own picture, are enabled and
            // are labelled "1" to "3". Uid 4 and above get the disabled picture and empty text.
            // This runs on every load, so levels finished since the last visit show as unlocked.
            if (levelButton.getLevelDefinition().getUid() <= completed) {
                //Playable level button
                levelButton.updateToOriginalPicture();
                levelButton.setEnabled(true);
                levelButton.setText(levelButton.getLevelDefinition().getUid() + "");
            } else {
                //Disabled level button
                levelButton.updatePicture(mainApplication.getTheme().getProperty("image_level_select_disabled"));
                levelButton.setEnabled(false);
                levelButton.setText("");

            }
        }
    }

    @Override
    protected void show() {
        setPreviousScreen(null);

    }

    @Override
    protected void pause() {
    }

    @Override
    protected void exit() {
    }

    @Override
    public void doEscape(boolean isLive) {
        // Escape is ignored until the screen is initialized, and while it is inactive or disabled.
        if (isActive() && isEnabled() && isInitialized()) {
            showScreen("menu");

        }
    }
}
