/*
 * A small button bound to one LevelDefinition. The definition's uid, turned into a string, serves
 * as both the button's name and its visible label.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.TextAlign;
import com.solrarix.galago.ui.panel.Panel;
import com.jme3.math.ColorRGBA;

import za.co.solrarix.memory.game.LevelDefinition;

public class LevelButton extends SmallButton {

    private LevelDefinition levelDefinition;

    public LevelButton(Panel parent, LevelDefinition levelDefinition) {
        super(parent, levelDefinition.getUid() + "", levelDefinition.getUid() + "");
        setTextColor(ColorRGBA.White);
        setFontSize(32);
        setTextAlignment(TextAlign.CENTER);

        this.levelDefinition = levelDefinition;
    }

    public LevelDefinition getLevelDefinition() {
        return levelDefinition;
    }

    /**
     * Swaps only the stored definition: the text and name set from the old uid in the constructor
     * stay as they were.
     */
    public void setLevelDefinition(LevelDefinition levelDefinition) {
        this.levelDefinition = levelDefinition;
    }

}
