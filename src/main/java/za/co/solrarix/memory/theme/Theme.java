/*
 * Defines the keys of a theme table and the base class that holds it. Each public constant is a
 * key, and a subclass maps keys to asset paths for sounds, effect models, materials and interface
 * images. The constructor creates the empty Properties table and then calls initProperties, so the
 * table is filled before any caller can reach getProperty. Callers pass one of these constants and
 * get back a path string, or null when the subclass set no value for that key.
 */
package za.co.solrarix.memory.theme;

import java.util.Properties;

public abstract class Theme {

    /**
     * Key strings must stay distinct, because two constants sharing a string would read and write
     * the same entry. Sound and effect keys are plain words, while the other keys carry a type
     * prefix.
     */
    public static final String SOUND_BUTTON = "button";
    public static final String SOUND_SELECT = "select";
    public static final String SOUND_CHEER = "cheer";
    public static final String SOUND_BOO = "boo";
    public static final String SOUND_BOING = "boing";
    public static final String SOUND_MATCH = "match";
    public static final String SOUND_MISS = "miss";    
    public static final String SOUND_LEVEL1 = "level1";
    public static final String SOUND_LEVEL2 = "level2";
    public static final String SOUND_LEVEL3 = "level3";
    public static final String SOUND_LEVEL4 = "level4";
    public static final String SOUND_LEVEL5 = "level5";
    public static final String SOUND_MENU = "menu";   
    
    public static final String EFFECT_STARS = "stars";
    public static final String EFFECT_LUCKY_STARS = "luckystars";

    public static final String MATERIAL_CARD_BACK = "material_card_back";
    public static final String MATERIAL_THEME_ONE = "material_theme_one";
    public static final String MATERIAL_THEME_TWO = "material_theme_two";
    public static final String MATERIAL_THEME_THREE = "material_theme_three";
    public static final String MATERIAL_THEME_FOUR = "material_theme_four";    
    public static final String MATERIAL_SKY_ONE = "material_sky_one";
    public static final String MATERIAL_SKY_TWO = "material_sky_two";
    public static final String MATERIAL_SKY_THREE = "material_sky_three";
    public static final String MATERIAL_SKY_FOUR = "material_sky_four";

    public static final String IMAGE_LEVEL_HEADING = "image_level_heading";
    public static final String IMAGE_LEVEL_SELECT_DISABLED = "image_level_select_disabled";
    public static final String IMAGE_LEVEL_SELECT_BACKGROUND = "image_level_select_background";

    public static final String IMAGE_MAIN_HEADING = "image_main_heading";
    public static final String IMAGE_MAIN_BACKGROUND = "image_main_background";
    public static final String IMAGE_MAIN_INSTRUCTOR = "image_main_instructor";

    public static final String IMAGE_ABOUT_BUTTON = "image_about_button";
    public static final String IMAGE_BUTTON = "image_button";
    public static final String IMAGE_CANCEL_BUTTON = "image_cancel_button";
    public static final String IMAGE_EXIT_BUTTON = "image_exit_button";
    public static final String IMAGE_MENU_BUTTON = "image_menu_button";
    public static final String IMAGE_NEXT_BUTTON = "image_next_button";
    public static final String IMAGE_PAUSE_BUTTON = "image_pause_button";
    public static final String IMAGE_PLAY_BUTTON = "image_play_button";
    public static final String IMAGE_RETRY_BUTTON = "image_retry_button";
    public static final String IMAGE_SETTINGS_BUTTON = "image_settings_button";
    public static final String IMAGE_LEADERBOARD_BUTTON = "image_leaderboard_button";
    public static final String IMAGE_RATE_BUTTON = "image_rate_button";
    public static final String IMAGE_SHARE_BUTTON = "image_share_button";
    public static final String IMAGE_SMALL_BUTTON = "image_small_button";
    public static final String IMAGE_OK_BUTTON = "image_ok_button";
    public static final String IMAGE_CONNECT_BUTTON = "image_connect_button";
    
    public static final String IMAGE_POPUP = "image_popup";
    public static final String IMAGE_SCOREBOARD = "image_scoreboard";
    
    /**
     * Written only by initProperties, and protected so a subclass can put entries directly. Being
     * a Hashtable underneath, it rejects null keys and null values.
     */
    protected Properties properties;

    /**
     * Constructor
     */
    public Theme() {
        // Must exist before the next line, because initProperties writes into it.
        properties = new Properties();

        // Calls the subclass override from inside this constructor, before the subclass's own
        // field initialisers and constructor body have run. An override that read subclass fields
        // would see their default values.
        initProperties();
    }

    /**
     * Get the property value.
     *
     * @param property
     * @return
     */
    public String getProperty(String property) {
        // Built with no default table, so an unknown key or a key the subclass never set returns
        // null.
        return properties.getProperty(property);
    }

    /**
     * Initialize the properties.
     */
    protected abstract void initProperties();

}
