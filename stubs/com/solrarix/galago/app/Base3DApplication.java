/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.app;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;
import aurelienribon.tweenengine.TweenManager;

import com.jme3.app.SimpleApplication;
import com.jme3.app.state.AppState;
import com.jme3.input.KeyInput;
import com.jme3.input.MouseInput;
import com.jme3.input.RawInputListener;
import com.jme3.input.event.JoyAxisEvent;
import com.jme3.input.event.JoyButtonEvent;
import com.jme3.input.event.KeyInputEvent;
import com.jme3.input.event.MouseButtonEvent;
import com.jme3.input.event.MouseMotionEvent;
import com.jme3.input.event.TouchEvent;
import com.jme3.math.FastMath;
import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;
import com.jme3.scene.Spatial;
import com.jme3.system.AppSettings;
import com.jme3.system.JmeContext;
import com.solrarix.galago.resource.EffectManager;
import com.solrarix.galago.resource.FontManager;
import com.solrarix.galago.resource.ModelManager;
import com.solrarix.galago.resource.ScreenManager;
import com.solrarix.galago.resource.SoundManager;
import com.solrarix.galago.resource.TextureManager;
import com.solrarix.galago.screen.AbstractScreen;
import com.solrarix.galago.ui.Widget;
import com.solrarix.galago.ui.listener.GoogleAPIErrorListener;
import com.solrarix.galago.util.Debug;
import com.solrarix.galago.util.SharedSystem;

/**
 * Opens the window, builds the managers through the game's hooks, shows screens and hands mouse
 * and keyboard input to the active screen. The system property galago.headless starts it in jME's
 * headless context instead (tests).
 */
public abstract class Base3DApplication extends SimpleApplication {

    protected String splashInfoMessage = "";
    protected boolean loadingBarVisible = true;
    protected String gameSaveFileName;
    protected String fontPath;
    protected String splashImage;
    protected FontManager fontManager;
    protected SoundManager soundManager;
    protected EffectManager effectManager;
    protected ModelManager modelManager;
    protected ScreenManager screenManager;
    protected TweenManager tweenManager = new TweenManager();
    protected AbstractScreen activeScreen;
    protected GoogleAPIErrorListener googleAPIErrorListener;

    /**
     * @param fullscreen opens the window full screen instead of width x height
     */
    public Base3DApplication(String title, int width, int height, String gameSaveFileName, String fontPath, String splashImage, boolean fullscreen) {
        super(new AppState[0]);
        this.gameSaveFileName = gameSaveFileName;
        this.fontPath = fontPath;
        this.splashImage = splashImage;

        AppSettings appSettings = new AppSettings(true);
        appSettings.setTitle(title);
        appSettings.setResolution(width, height);
        appSettings.setFullscreen(fullscreen);
        appSettings.setResizable(false);
        setSettings(appSettings);
        setShowSettings(false);
        if (Boolean.getBoolean("galago.headless")) {
            start(JmeContext.Type.Headless);
        } else {
            start();
        }
    }

    @Override
    public void simpleInitApp() {
        SharedSystem.getInstance().setBaseApplication(this);
        registerTweenAccessors();
        inputManager.addRawInputListener(new InputHandler());

        preInitApp();
        initGameSaves();
        fontManager = new FontManager(this, fontPath);
        initFonts(fontManager);
        soundManager = new SoundManager(this);
        initSound(soundManager);
        effectManager = new EffectManager(this);
        initEffect(effectManager);
        modelManager = new ModelManager(this);
        initModelManager(modelManager);
        initTextures(new TextureManager());
        screenManager = new ScreenManager(this);
        initScreens(screenManager);
        postInitApp();
    }

    @Override
    public void simpleUpdate(float tpf) {
        tweenManager.update(tpf);
        if (activeScreen != null) {
            activeScreen.update(tpf);
        }
    }

    protected void preInitApp() {
    }

    protected void initGameSaves() {
    }

    protected abstract void initFonts(FontManager fontManager);

    protected abstract void initSound(SoundManager soundManager);

    protected abstract void initEffect(EffectManager effectManager);

    public abstract void initModelManager(ModelManager modelManager);

    protected abstract void initTextures(TextureManager textureManager);

    protected abstract void initScreens(ScreenManager screenManager);

    protected void postInitApp() {
    }

    protected boolean isPhysicsEnabled() {
        return false;
    }

    /**
     * Leaves the active screen and opens the screen registered under id, also when it is the same
     * screen.
     */
    public void showScreen(String id) {
        AbstractScreen next = screenManager.getScreen(id);
        if (activeScreen != null) {
            activeScreen.close();
        }
        activeScreen = next;
        next.open();
    }

    @Override
    public void loseFocus() {
        super.loseFocus();
        if (activeScreen != null) {
            activeScreen.doPause();
        }
    }

    public FontManager getFontManager() {
        return fontManager;
    }

    public ModelManager getModelManager() {
        return modelManager;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public EffectManager getEffectManager() {
        return effectManager;
    }

    public ScreenManager getScreenManager() {
        return screenManager;
    }

    public TweenManager getTweenManager() {
        return tweenManager;
    }

    public boolean isMobileApp() {
        return false;
    }

    public void doAnalyticsAction(String category, String action, String label) {
        Debug.log("analytics stand-in: doAnalyticsAction(" + category + ", " + action + ", " + label + ")");
    }

    public void doShareApplication() {
        Debug.log("share stand-in: doShareApplication()");
    }

    public void doRateApplication() {
        Debug.log("store rating stand-in: doRateApplication()");
    }

    public void doShowHighscores(String boardId, int score) {
        Debug.log("leaderboard stand-in: doShowHighscores(" + boardId + ", " + score + ")");
    }

    public void showAds(String adId, boolean show) {
        Debug.log("ads stand-in: showAds(" + adId + ", " + show + ")");
    }

    public void doLinkToUrl(String url) {
        Debug.log("link stand-in: doLinkToUrl(" + url + ")");
    }

    public void setGoogleAPIErrorListener(GoogleAPIErrorListener googleAPIErrorListener) {
        this.googleAPIErrorListener = googleAPIErrorListener;
    }

    /**
     * Spatial: 1 local translation, 2 local scale, 4 rotation about Y in degrees. Widget: 1
     * position.
     */
    protected void registerTweenAccessors() {
        Tween.registerAccessor(Spatial.class, new TweenAccessor<Spatial>() {
            public int getValues(Spatial target, int tweenType, float[] values) {
                if (tweenType == 4) {
                    Quaternion q = target.getLocalRotation();
                    values[0] = 2 * FastMath.atan2(q.getY(), q.getW()) * FastMath.RAD_TO_DEG;
                    return 1;
                }
                Vector3f v = tweenType == 1 ? target.getLocalTranslation() : target.getLocalScale();
                values[0] = v.x;
                values[1] = v.y;
                values[2] = v.z;
                return 3;
            }

            public void setValues(Spatial target, int tweenType, float[] values) {
                if (tweenType == 1) {
                    target.setLocalTranslation(values[0], values[1], values[2]);
                } else if (tweenType == 2) {
                    target.setLocalScale(values[0], values[1], values[2]);
                } else if (tweenType == 4) {
                    target.setLocalRotation(new Quaternion().fromAngleAxis(values[0] * FastMath.DEG_TO_RAD, Vector3f.UNIT_Y));
                }
            }
        });
        Tween.registerAccessor(Widget.class, new TweenAccessor<Widget>() {
            public int getValues(Widget target, int tweenType, float[] values) {
                values[0] = target.getPosition().x;
                values[1] = target.getPosition().y;
                return 2;
            }

            public void setValues(Widget target, int tweenType, float[] values) {
                target.setPosition(values[0], values[1]);
            }
        });
    }

    /**
     * Left clicks go to the active screen's widgets; a click that a button takes is consumed, the
     * others go on to the TouchPickListeners. Escape goes to the active screen, not jME's exit.
     */
    protected class InputHandler implements RawInputListener {

        public void onMouseButtonEvent(MouseButtonEvent evt) {
            if (evt.getButtonIndex() == MouseInput.BUTTON_LEFT && activeScreen != null
                    && activeScreen.doTouch(evt.getX(), evt.getY(), evt.isPressed())) {
                evt.setConsumed();
            }
        }

        public void onKeyEvent(KeyInputEvent evt) {
            if (evt.getKeyCode() == KeyInput.KEY_ESCAPE && evt.isPressed() && activeScreen != null) {
                activeScreen.doEscape(true);
                evt.setConsumed();
            }
        }

        public void beginInput() {
        }

        public void endInput() {
        }

        public void onJoyAxisEvent(JoyAxisEvent evt) {
        }

        public void onJoyButtonEvent(JoyButtonEvent evt) {
        }

        public void onMouseMotionEvent(MouseMotionEvent evt) {
        }

        public void onTouchEvent(TouchEvent evt) {
        }
    }
}
