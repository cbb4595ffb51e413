/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.ui.panel;

import com.solrarix.galago.ui.Widget;

/**
 * Widgets in a grid of equal cells, filled row by row from the top left in the order added.
 */
public class GridPanel extends Panel {

    public GridPanel(Panel parent, float width, float height) {
        super(parent, null, width, height, true);
    }

    public void layout(int rows, int columns) {
        float cellWidth = width / columns;
        float cellHeight = height / rows;
        for (int i = 0; i < widgets.size(); i++) {
            Widget widget = widgets.get(i);
            widget.setPosition((i % columns + 0.5f) * cellWidth - widget.getWidth() / 2f,
                    height - (i / columns + 0.5f) * cellHeight - widget.getHeight() / 2f);
        }
    }
}
