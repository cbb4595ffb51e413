/*
 * Configures the game on a shared 3D application base by filling its init hooks with fonts, three
 * named screens, sounds, music, effects and materials. preInitApp creates the ClassicTheme and
 * LevelManager, and the asset hooks read each asset path from that theme by key. initGameSaves
 * creates and reads the save, and postInitApp applies its music and sound flags when a save
 * exists, then shows the menu screen and sets a white background. Screens are addressed by name,
 * so showScreen and getPlayScreen depend on the names given in initScreens.
 */
package za.co.solrarix.memory;

import com.solrarix.galago.app.Base3DApplication;
import com.solrarix.galago.resource.EffectManager;
import com.solrarix.galago.resource.FontManager;
import com.solrarix.galago.resource.ModelManager;
import com.solrarix.galago.resource.ScreenManager;
import com.solrarix.galago.resource.SoundManager;
import com.solrarix.galago.resource.TextureManager;
import com.solrarix.galago.ui.FontStyle;
import com.jme3.math.ColorRGBA;

import za.co.solrarix.common.save.GameSaves;
import za.co.solrarix.memory.game.LevelManager;
import za.co.solrarix.memory.screens.LevelSelectScreen;
import za.co.solrarix.memory.screens.MenuScreen;
import za.co.solrarix.memory.screens.PlayScreen;
import za.co.solrarix.memory.theme.ClassicTheme;
import za.co.solrarix.memory.theme.Theme;

public class MainApplication extends Base3DApplication {

    public static final String TOP_SCORE_LEADER_BOARD_ID = "YOUR_LEADERBOARD_ID";
    public static final ColorRGBA APP_COLOR = ColorRGBA.White;
    
    protected GameSaves gameSaves;
    protected LevelManager levelManager;
    private boolean firePauseAction = false;
    protected Theme theme;
    /**
     * The counter is kept here for other classes; this file only stores and returns it through the
     * accessors.
     */
    protected int gamesPlayed = 0;
    
    public MainApplication() {
        super("Memory Heroes", 480, 800, "memory.save", "Interface/Fonts/PolygonParty.fnt", "Interface/splash.jpg", false);
    }
    
    public static void main(String[] args) {
        new MainApplication();
    }
    
    @Override
    protected void preInitApp() {
        // Clears the splash message and hides the loading bar.
        splashInfoMessage = "";
        loadingBarVisible = false;
        // The sound, effect and material hooks all read paths from this theme, so it must be set
        // before they run.
        this.theme = new ClassicTheme();
        this.levelManager = new LevelManager(this);
    }

    public Theme getTheme() {
        return theme;
    }
    
    @Override
    protected void postInitApp() {
        
        // The save stores on-flags while the sound manager takes mute flags, hence the negation.
        // The null check covers gameSaves not being created yet.
        if (getGameSavesOverride() != null && getGameSavesOverride().getGameData() != null) {
            soundManager.muteMusic(!getGameSavesOverride().getGameData().isMusicOn());
            soundManager.muteSound(!getGameSavesOverride().getGameData().isSoundOn());
        }

        // This name must match one registered in initScreens.
        showScreen("menu");

        viewPort.setBackgroundColor(ColorRGBA.White);
        
    }
    
    @Override
    protected boolean isPhysicsEnabled() {
        return false;
    }
    
    @Override
    protected void initFonts(FontManager fontManager) {
        fontManager.loadFont(new FontStyle(24));
        fontManager.loadFont(new FontStyle(28));
    }
    
    @Override
    protected void initScreens(ScreenManager screenManager) {
        
        screenManager.loadScreen("menu", new MenuScreen());
        screenManager.loadScreen("levelselect", new LevelSelectScreen());
        screenManager.loadScreen("play", new PlayScreen());
        
    }
    
    @Override
    protected void initSound(SoundManager audioManager) {
        // Each sound uses the same string as its manager key and its theme property key; effect
        // volumes range from 0.2 for cheer to 0.5 for boing.
        audioManager.loadSoundFx("button", theme.getProperty("button"));
        audioManager.setSoundVolume("button", 0.4f);
        
        audioManager.loadSoundFx("boing", theme.getProperty("boing"));
        audioManager.setSoundVolume("boing", 0.5f);
        
        audioManager.loadSoundFx("select", theme.getProperty("select"));
        audioManager.setSoundVolume("select", 0.4f);
        
        audioManager.loadSoundFx("cheer", theme.getProperty("cheer"));
        audioManager.setSoundVolume("cheer", 0.2f);
        
        audioManager.loadSoundFx("boo", theme.getProperty("boo"));
        audioManager.setSoundVolume("boo", 0.4f);
        
        audioManager.loadSoundFx("match", theme.getProperty("match"));
        audioManager.setSoundVolume("match", 0.4f);
        
        audioManager.loadSoundFx("miss", theme.getProperty("miss"));
        audioManager.setSoundVolume("miss", 0.3f);
        
        // All six music tracks, level1 to level5 and menu, are set to volume 0.3.
        audioManager.loadMusic("level1", theme.getProperty("level1"));
        audioManager.setMusicVolume("level1", 0.3f);
        
        audioManager.loadMusic("level2", theme.getProperty("level2"));
        audioManager.setMusicVolume("level2", 0.3f);
        
        audioManager.loadMusic("level3", theme.getProperty("level3"));
        audioManager.setMusicVolume("level3", 0.3f);
        
        audioManager.loadMusic("level4", theme.getProperty("level4"));
        audioManager.setMusicVolume("level4", 0.3f);
        
        audioManager.loadMusic("level5", theme.getProperty("level5"));
        audioManager.setMusicVolume("level5", 0.3f);
        
        audioManager.loadMusic("menu", theme.getProperty("menu"));
        audioManager.setMusicVolume("menu", 0.3f);
        
    }
    
    @Override
    protected void initEffect(EffectManager effectManager) {
        // Effects follow the same rule: the manager key equals the theme property key.
        effectManager.loadEffect("luckystars",theme.getProperty("luckystars"));
        effectManager.loadEffect("stars",theme.getProperty("stars"));
    }
    
    /**
     * Loads nine materials by theme path alone: the card back plus four theme and four sky
     * materials. Unlike sounds and effects, no separate key is given.
     */
    @Override
    public void initModelManager(ModelManager modelManager) {

        //Load the shared materials
        modelManager.loadMaterial(theme.getProperty("material_card_back"));
        modelManager.loadMaterial(theme.getProperty("material_theme_one"));
        modelManager.loadMaterial(theme.getProperty("material_theme_two"));
        modelManager.loadMaterial(theme.getProperty("material_theme_three"));
        modelManager.loadMaterial(theme.getProperty("material_theme_four"));
        modelManager.loadMaterial(theme.getProperty("material_sky_one"));
        modelManager.loadMaterial(theme.getProperty("material_sky_two"));
        modelManager.loadMaterial(theme.getProperty("material_sky_three"));
        modelManager.loadMaterial(theme.getProperty("material_sky_four"));
        
    }

    /**
     * Left empty, so no textures are preloaded through this hook.
     */
    @Override
    protected void initTextures(TextureManager textureManager) {
    }

    public void showLeaderBoard() {
        
        // The score comes from the saved GameData; gameSaves must already exist, because only
        // initGameSaves creates it.
        doShowHighscores(TOP_SCORE_LEADER_BOARD_ID, getGameSavesOverride().getGameData().getScore());
        
    }
    
    public int getGamesPlayed() {
        return gamesPlayed;
    }

    public void setGamesPlayed(int gamesPlayed) {
        this.gamesPlayed = gamesPlayed;
    }

    public LevelManager getLevelManager() {
        return levelManager;
    }

    public PlayScreen getPlayScreen() {
        // The cast holds because initScreens registers a PlayScreen under the name play.
        return (PlayScreen) screenManager.getScreen("play");
    }

    @Override
    protected void initGameSaves() {
        // gameSaveFileName comes from the base class; read then loads the save or creates it with
        // defaults.
        gameSaves = new GameSaves(gameSaveFileName);
        gameSaves.read();
    }

    /**
     * Returns null until initGameSaves has run.
     */
    public GameSaves getGameSavesOverride() {
        return gameSaves;
    }
    
}
