package za.co.solrarix.memory;

import com.jme3.app.state.AbstractAppState;
import com.jme3.font.BitmapText;
import com.jme3.input.InputManager;
import com.jme3.input.event.InputEvent;
import com.jme3.input.event.KeyInputEvent;
import com.jme3.input.event.MouseButtonEvent;
import com.jme3.math.Vector3f;
import com.solrarix.galago.screen.AbstractScreen;
import com.solrarix.galago.ui.Widget;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;

import za.co.solrarix.common.save.GameData;
import za.co.solrarix.common.save.GameSaves;

/**
 * Starts the real program in jME's headless context (see the pom) and works it through its
 * input, as a player would.
 */
public abstract class GameTest {

    /**
     * The host-service stand-in calls of the running program, as "name(arguments)".
     */
    protected static final List<String> standIns = new CopyOnWriteArrayList<String>();
    protected MainApplication app;
    protected volatile long frames = 0;
    /**
     * Set when an error ended the program's update thread, which then can't be waited for.
     */
    protected volatile boolean crashed = false;

    /**
     * Starts the program on the save left by the last run, or on a new one.
     */
    protected MainApplication start(boolean freshSave) throws Exception {
        File storage = new File(System.getProperty("user.home"), ".jme3");
        storage.mkdirs();
        if (freshSave) {
            new File(storage, "memory.save").delete();
        }
        standIns.clear();
        app = new MainApplication() {
            @Override
            public void doShowHighscores(String boardId, int score) {
                standIns.add("doShowHighscores(" + boardId + ", " + score + ")");
            }

            @Override
            public void doRateApplication() {
                standIns.add("doRateApplication()");
            }

            @Override
            public void doShareApplication() {
                standIns.add("doShareApplication()");
            }

            @Override
            public void doLinkToUrl(String url) {
                standIns.add("doLinkToUrl(" + url + ")");
            }

            @Override
            public void showAds(String adId, boolean show) {
                standIns.add("showAds(" + adId + ", " + show + ")");
            }

            @Override
            public void handleError(String errorMessage, Throwable error) {
                crashed = true;
                super.handleError(errorMessage, error);
            }
        };
        await(() -> app.getScreenManager() != null && screen("menu").isActive());
        app.getStateManager().attach(new AbstractAppState() {
            @Override
            public void update(float tpf) {
                frames++;
            }
        });
        return app;
    }

    @AfterEach
    public void stop() {
        if (app != null) {
            app.stop(!crashed);
        }
    }

    protected AbstractScreen screen(String id) {
        return app.getScreenManager().getScreen(id);
    }

    protected GameData gameData() {
        return app.getGameSavesOverride().getGameData();
    }

    /**
     * The game as the save file on disk holds it.
     */
    protected GameSaves savedGame() {
        GameSaves saved = new GameSaves("memory.save");
        saved.read();
        return saved;
    }

    /**
     * Runs the call on the program's update thread, between two frames.
     */
    protected <T> T call(Callable<T> callable) throws Exception {
        return app.enqueue(callable).get();
    }

    protected void run(Runnable runnable) throws Exception {
        call(() -> {
            runnable.run();
            return null;
        });
    }

    protected void await(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!(app != null && app.getScreenManager() != null && call(() -> condition.getAsBoolean()))) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Hands a raw event to jME's input manager, which passes it on in the next frame.
     */
    protected void input(InputEvent event) throws Exception {
        run(() -> {
            try {
                InputManager inputManager = app.getInputManager();
                Field permitted = InputManager.class.getDeclaredField("eventsPermitted");
                permitted.setAccessible(true);
                permitted.set(inputManager, true);
                if (event instanceof MouseButtonEvent) {
                    inputManager.onMouseButtonEvent((MouseButtonEvent) event);
                } else {
                    inputManager.onKeyEvent((KeyInputEvent) event);
                }
                permitted.set(inputManager, false);
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException(ex);
            }
        });
        frame();
    }

    /**
     * Waits until the program has run a whole frame since now.
     */
    protected void frame() throws Exception {
        long end = frames + 2;
        while (frames < end) {
            if (crashed) {
                throw new AssertionError("the program stopped running frames");
            }
            Thread.sleep(2);
        }
    }

    /**
     * A left click at a screen point.
     */
    protected void click(float x, float y) throws Exception {
        input(new MouseButtonEvent(0, true, (int) x, (int) y));
        input(new MouseButtonEvent(0, false, (int) x, (int) y));
    }

    /**
     * A left click on the middle of a widget, where it is drawn.
     */
    protected void click(Widget widget) throws Exception {
        Vector3f corner = call(() -> widget.getNode().getWorldTranslation().clone());
        click(corner.x + widget.getWidth() / 2f, corner.y + widget.getHeight() / 2f);
    }

    protected void key(int keyCode) throws Exception {
        input(new KeyInputEvent(keyCode, (char) 0, true, false));
        input(new KeyInputEvent(keyCode, (char) 0, false, false));
    }

    /**
     * Waits until the dialog has slid in from the left.
     */
    protected void awaitShown(Widget dialog) throws Exception {
        await(() -> dialog.isVisible() && dialog.getPosition().x == 0);
    }

    /**
     * The text a label or button shows.
     */
    protected static String text(Widget widget) {
        return ((BitmapText) field(widget, "text")).getText();
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object object, String name) {
        try {
            for (Class<?> type = object.getClass(); ; type = type.getSuperclass()) {
                try {
                    Field field = type.getDeclaredField(name);
                    field.setAccessible(true);
                    return (T) field.get(object);
                } catch (NoSuchFieldException ex) {
                    if (type.getSuperclass() == null) {
                        throw ex;
                    }
                }
            }
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
