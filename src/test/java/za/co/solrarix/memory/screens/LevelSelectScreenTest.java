/*
 * Drives the level select screen with clicks and keys on a running program. The tests check which
 * buttons open levels for a given completed level, that progress written to the save survives a
 * restart, that the grid is laid out in rows, and the ways back to the menu. A last test loads
 * every level definition and checks that its cards form valid pairs within the level's limits.
 */
package za.co.solrarix.memory.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jme3.input.KeyInput;
import com.jme3.scene.Node;
import com.solrarix.galago.ui.panel.GridPanel;

import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import za.co.solrarix.memory.GameTest;
import za.co.solrarix.memory.game.Card;
import za.co.solrarix.memory.game.Level;
import za.co.solrarix.memory.game.LevelDefinition;
import za.co.solrarix.memory.ui.LevelButton;

public class LevelSelectScreenTest extends GameTest {

    /**
     * Looks buttons up by position in the grid's widget list, so level uid n is at index n-1; this
     * relies on the grid holding the buttons in uid order.
     */
    protected LevelButton levelButton(int uid) {
        GridPanel gridPanel = field(screen("levelselect"), "gridPanel");
        return (LevelButton) gridPanel.getWidgets().get(uid - 1);
    }

    protected void openLevelSelect() throws Exception {
        click(field(screen("menu"), "playButton"));
        assertTrue(screen("levelselect").isActive());
    }

    @Test
    public void aFreshSaveOpensOnlyLevelOne() throws Exception {
        start(true);
        openLevelSelect();
        // A locked level shows an empty caption and an open one shows its number.
        assertEquals("", text(levelButton(2)));
        assertEquals("1", text(levelButton(1)));

        // A click on a locked button leaves the screen unchanged.
        click(levelButton(2));
        assertTrue(screen("levelselect").isActive());

        click(levelButton(1));
        assertTrue(screen("play").isActive());
        assertEquals(1, ((Level) field(screen("play"), "level")).getLevelDefinition().getUid());
    }

    @Test
    public void aSaveWithLevelThreeCompletedOpensLevelsOneToThreeAfterARestart() throws Exception {
        start(true);
        run(() -> {
            // Set and saved on the update thread, so the write happens between frames.
            gameData().setCompletedLevel(3);
            app.getGameSavesOverride().save();
        });
        // Waits for the program to stop; start(false) then keeps the save file just written, so
        // the restart reads completed level 3.
        app.stop(true);
        start(false);
        openLevelSelect();
        assertEquals("3", text(levelButton(3)));
        assertEquals("", text(levelButton(4)));
        click(levelButton(4));
        assertTrue(screen("levelselect").isActive());

        // The level grid reads top left to bottom right in rows of four.
        float rowY = levelButton(1).getPosition().y;
        assertEquals(rowY, levelButton(4).getPosition().y);
        assertTrue(levelButton(5).getPosition().y < rowY);
        assertTrue(levelButton(2).getPosition().x > levelButton(1).getPosition().x);

        // Three exits are checked in turn: escape, the screen's menu button, and then a level
        // button that opens level 3.
        key(KeyInput.KEY_ESCAPE);
        assertTrue(screen("menu").isActive());
        openLevelSelect();
        click(field(screen("levelselect"), "menuButton"));
        assertTrue(screen("menu").isActive());
        openLevelSelect();
        click(levelButton(3));
        assertEquals(3, ((Level) field(screen("play"), "level")).getLevelDefinition().getUid());
    }

    @Test
    public void everyLevelFileLoadsIntoPairsWithinItsLimits() throws Exception {
        start(true);
        // Each level is built and loaded on the update thread into a spare Node, apart from the
        // play screen.
        for (LevelDefinition definition : app.getLevelManager().getLevels()) {
            Level level = call(() -> {
                Level loaded = new Level(app, definition);
                loaded.load(new Node());
                return loaded;
            });
            List<Card> cards = field(level, "cards");
            HashMap<String, Integer> keys = new HashMap<String, Integer>();
            for (Card card : cards) {
                // CardKey defines no equals or hashCode, so a "row,column" string serves as the
                // map key that counts cards per face cell.
                keys.merge(card.getCardKey().getRow() + "," + card.getCardKey().getColumn(), 1, Integer::sum);
            }
            String name = definition.getLevelFile();
            // Every level must have 2 to 50 cards in an even count, at most 5 columns, and each
            // face exactly twice.
            assertTrue(cards.size() > 0 && cards.size() <= 50 && cards.size() % 2 == 0, name);
            assertTrue(level.getColumns() <= 5, name);
            // With every count at 2 the number of distinct faces is half the cards; for example,
            // 12 cards give 6 keys.
            assertEquals(cards.size() / 2, keys.size(), name);
            assertFalse(keys.values().stream().anyMatch(count -> count != 2), name);
            if (definition.getGameType() == LevelDefinition.TYPE_MOVES) {
                // A moves level must allow at least as many tries as cards, which is what a game
                // without a miss uses.
                assertTrue(cards.size() <= definition.getMaximumMoves(), name);
            }
        }
    }
}
