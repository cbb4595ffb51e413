/*
 * Supplies the classic look by filling the inherited properties table with asset paths. Every one
 * of the 48 keys that Theme declares gets a value here. Theme's constructor calls initProperties
 * before any ClassicTheme constructor code runs, so this method relies only on the inherited
 * table. The button and dialog classes read these paths back through the application's theme and
 * getProperty.
 */
package za.co.solrarix.memory.theme;

public class ClassicTheme extends Theme {

    @Override
    protected void initProperties() {
        //Sounds
        properties.put(SOUND_BUTTON, "Sounds/classic/button.ogg");
        // Short sound effects are ogg files, while the five level tracks and the menu track below
        // are MIDI files.
        properties.put(SOUND_SELECT, "Sounds/classic/select.ogg");
        properties.put(SOUND_CHEER, "Sounds/classic/cheer.ogg");
        properties.put(SOUND_BOO, "Sounds/classic/boo.ogg");
        properties.put(SOUND_BOING, "Sounds/classic/boing.ogg");
        properties.put(SOUND_MATCH, "Sounds/classic/match.ogg");
        properties.put(SOUND_MISS, "Sounds/classic/miss.ogg");        
        // Every key declared in Theme gets a put in this method. A key left out would make
        // getProperty return null for it, so a new Theme constant needs a matching entry here.
        properties.put(SOUND_LEVEL1, "Sounds/classic/level1.mid");
        properties.put(SOUND_LEVEL2, "Sounds/classic/level2.mid");
        properties.put(SOUND_LEVEL3, "Sounds/classic/level3.mid");
        properties.put(SOUND_LEVEL4, "Sounds/classic/level4.mid");
        properties.put(SOUND_LEVEL5, "Sounds/classic/level5.mid");
        properties.put(SOUND_MENU, "Sounds/classic/menu.mid");
        
        //Effects
        properties.put(EFFECT_STARS, "Models/classic/stars.j3o");
        properties.put(EFFECT_LUCKY_STARS, "Models/classic/luckystars.j3o");

        //Materials
        properties.put(MATERIAL_CARD_BACK, "Materials/classic/back.j3m");
        properties.put(MATERIAL_THEME_ONE, "Materials/classic/fruit.j3m");
        properties.put(MATERIAL_THEME_TWO, "Materials/classic/animals.j3m");
        properties.put(MATERIAL_THEME_THREE, "Materials/classic/fish.j3m");
        properties.put(MATERIAL_THEME_FOUR, "Materials/classic/vehicles.j3m");        
        properties.put(MATERIAL_SKY_ONE, "Materials/classic/forest.j3m");
        properties.put(MATERIAL_SKY_TWO, "Materials/classic/farm.j3m");
        properties.put(MATERIAL_SKY_THREE, "Materials/classic/island.j3m");
        properties.put(MATERIAL_SKY_FOUR, "Materials/classic/city.j3m");

        //Images
        properties.put(IMAGE_LEVEL_HEADING, "Interface/classic/levels.png");
        properties.put(IMAGE_LEVEL_SELECT_DISABLED, "Interface/classic/smallbuttondisabled.png");
        // The level-select screen and the main menu use the same background texture, so changing
        // one of these two paths leaves the other screen unchanged.
        properties.put(IMAGE_LEVEL_SELECT_BACKGROUND, "Textures/classic/menu.jpg");

        properties.put(IMAGE_MAIN_HEADING, "Interface/classic/title-old.png");
        properties.put(IMAGE_MAIN_BACKGROUND, "Textures/classic/menu.jpg");
        properties.put(IMAGE_MAIN_INSTRUCTOR, "Interface/classic/instructor.png");

        properties.put(IMAGE_BUTTON, "Interface/classic/button.png");
        properties.put(IMAGE_ABOUT_BUTTON, "Interface/classic/about_button.png");
        properties.put(IMAGE_CANCEL_BUTTON, "Interface/classic/cancel_button.png");
        properties.put(IMAGE_CONNECT_BUTTON, "Interface/classic/connect_button.png");
        // Exit uses the same image as cancel. ExitButton is the close button that every
        // AbstractDialog creates, so in this theme a dialog's close button looks like a
        // CancelButton, only smaller.
        properties.put(IMAGE_EXIT_BUTTON, "Interface/classic/cancel_button.png");
        properties.put(IMAGE_MENU_BUTTON, "Interface/classic/menu_button.png");
        properties.put(IMAGE_NEXT_BUTTON, "Interface/classic/next_button.png");
        properties.put(IMAGE_PAUSE_BUTTON, "Interface/classic/pause_button.png");
        properties.put(IMAGE_PLAY_BUTTON, "Interface/classic/play_button.png");
        properties.put(IMAGE_RATE_BUTTON, "Interface/classic/rate_button.png");
        properties.put(IMAGE_RETRY_BUTTON, "Interface/classic/retry_button.png");
        properties.put(IMAGE_SETTINGS_BUTTON, "Interface/classic/settings_button.png");
        properties.put(IMAGE_LEADERBOARD_BUTTON, "Interface/classic/leaderboard_button.png");
        properties.put(IMAGE_SHARE_BUTTON, "Interface/classic/share_button.png");
        properties.put(IMAGE_SMALL_BUTTON, "Interface/classic/smallbutton.png");
        // OK uses the same image as IMAGE_BUTTON. The two keys stay separate, so another theme can
        // give them different images.
        properties.put(IMAGE_OK_BUTTON, "Interface/classic/button.png");

        properties.put(IMAGE_POPUP, "Interface/classic/popup.png");
        properties.put(IMAGE_SCOREBOARD, "Interface/classic/scoreboard.png");
    }

}
