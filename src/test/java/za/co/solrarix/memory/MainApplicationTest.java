/*
 * Launches the program through its real main method rather than GameTest.start and finds the new
 * instance by watching the shared application slot change. It then checks the first menu: its
 * window is attached to the GUI node, level select is inactive, the completed level reads 1, and
 * the banner reaches its place through a tween.
 */
package za.co.solrarix.memory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrarix.galago.app.Base3DApplication;
import com.solrarix.galago.ui.Widget;
import com.solrarix.galago.ui.window.Window;
import com.solrarix.galago.util.SharedSystem;

import org.junit.jupiter.api.Test;

public class MainApplicationTest extends GameTest {

    @Test
    public void mainOpensTheMenuAndTheBannerSlidesIn() throws Exception {
        // The old slot value is kept so the loop can tell when main has installed a new
        // application.
        Base3DApplication before = SharedSystem.getInstance().getBaseApplication();
        MainApplication.main(new String[0]);
        long end = System.currentTimeMillis() + 20000;
        // Polls for up to 20 seconds; if the slot never changes, app is set to the old value and
        // the await below times out.
        while (SharedSystem.getInstance().getBaseApplication() == before && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        app = (MainApplication) SharedSystem.getInstance().getBaseApplication();
        await(() -> screen("menu").isActive());

        Window window = field(screen("menu"), "window");
        assertTrue(call(() -> app.getGuiNode().hasChild(window.getNode())));
        assertFalse(screen("levelselect").isActive());
        assertEquals(1, gameData().getCompletedLevel());

        Widget banner = field(screen("menu"), "adsButton");
        // The banner must be a live tween target before it is seen at y 0, which shows that it
        // slides in rather than being placed.
        assertTrue(call(() -> app.getTweenManager().containsTarget(banner)));
        await(() -> banner.getPosition().y == 0);
    }
}
