/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.resource;

import com.jme3.asset.AssetNotFoundException;
import com.jme3.font.BitmapFont;
import com.solrarix.galago.app.Base3DApplication;
import com.solrarix.galago.ui.FontStyle;
import com.solrarix.galago.util.Debug;

/**
 * Loads the game's bitmap font once; where the font file is missing, jME's default font is used.
 */
public class FontManager {

    protected Base3DApplication application;
    protected String fontPath;
    protected BitmapFont font;

    public FontManager(Base3DApplication application, String fontPath) {
        this.application = application;
        this.fontPath = fontPath;
    }

    /**
     * Every style shares the one font, which a label scales to its size.
     */
    public void loadFont(FontStyle fontStyle) {
        if (font == null) {
            try {
                font = application.getAssetManager().loadFont(fontPath);
            } catch (AssetNotFoundException ex) {
                Debug.log("Font " + fontPath + " is missing, using Interface/Fonts/Default.fnt");
                font = application.getAssetManager().loadFont("Interface/Fonts/Default.fnt");
            }
        }
    }

    public BitmapFont getFont() {
        return font;
    }
}
