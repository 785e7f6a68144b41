/*
 * Uses the help text's scrollY to tell whether the screen's thread runs. It grows by one each 50
 * ms tick, so a 300 ms window sees about six steps while the thread runs and none once it has
 * stopped.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Display;

import main.GameMIDlet;
import main.GameMIDletTest;

import org.junit.Test;

/**
 * The MIDlet's pause, resume and destroy, seen in the help text's scrolling.
 */
public class GameLoopTest {

    private static void assertScrolling(GameScreen screen, boolean scrolling) {
        // A tick already under way may still land, so the loop is given time to settle.
        GameMIDletTest.pause(100);
        int before = screen.scrollText.scrollY;
        GameMIDletTest.pause(300);
        assertEquals(scrolling, screen.scrollText.scrollY != before);
    }

    @Test
    public void pauseResumeAndDestroyDriveTheLoop() {
        GameMIDlet midlet = GameMIDletTest.start("plain.jad");
        GameScreen screen = GameScreen.instance;
        assertScrolling(screen, true);

        // pauseApp must stop the loop, and startApp must then resume the same screen instead of
        // building a new one.
        midlet.pauseApp();
        assertScrolling(screen, false);
        midlet.startApp();
        assertSame(screen, GameScreen.instance);
        assertSame(screen, Display.getDisplay(midlet).getCurrent());
        assertScrolling(screen, true);

        midlet.destroyApp(true);
        assertScrolling(screen, false);
        // After destroy, showNotify must not start a new thread, because the state is now 3.
        screen.showNotify();
        assertScrolling(screen, false);
    }
}
