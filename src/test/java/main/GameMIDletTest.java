/*
 * Holds the start helper the other tests share and checks a run on the prefixed JAD, from the
 * parsed properties down to the main menu being shown.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.app.Headless;

import unnamed.GameScreen;

/**
 * Starts the MIDlet in MicroEmulator with JADs that give both the prefixed and the plain keys, then
 * with the plain keys alone. startApp reads its properties once, so each JAD runs in a JVM of its
 * own.
 */
public class GameMIDletTest {

    /**
     * Starts the MIDlet from the test classpath and waits until the host has shown its screen.
     */
    public static GameMIDlet start(String jad) {
        // MicroEmulator runs headless with its properties taken from the JAD, and the MIDlet's
        // classes come from the system class loader. That is why the tests can read statics such
        // as GameScreen.instance directly.
        Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", "src/test/resources/" + jad, "main.GameMIDlet"});
        GameMIDlet midlet = GameMIDlet.getInstance();
        // The helper waits at most 100 times 50 ms, about 5 seconds, for a displayable. It returns
        // even if none has appeared and leaves the failure to the assertions.
        for (int wait = 0; wait < 100 && Display.getDisplay(midlet).getCurrent() == null; ++wait) {
            pause(50);
        }
        return midlet;
    }

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt is rethrown unchecked, so the callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    @Test
    public void startReadsThePrefixedKeysAndShowsTheMainMenu() {
        GameMIDlet midlet = start("prefixed.jad");
        assertEquals(2, midlet.wapType);
        assertTrue(midlet.upsellEnabled);
        assertEquals("ab", GameMIDlet.upsellUrl);
        assertTrue(GameMIDlet.showUpsell);
        assertTrue(GameMIDlet.cheatEnabled);
        // The test expects the keys this JAD leaves out to read as empty strings.
        assertEquals("", GameMIDlet.leaderboardEnabled);
        assertEquals("", GameMIDlet.leaderboardUrl);
        assertEquals("", GameMIDlet.moreGamesName);

        assertSame(GameScreen.instance, Display.getDisplay(midlet).getCurrent());
        assertEquals(GameScreen.COLUMN_MAIN, GameScreen.instance.column);
        // The main column lays out its three rows from the top down.
        assertEquals(3, GameScreen.menuItemY.length);
        assertTrue(GameScreen.menuItemY[0] < GameScreen.menuItemY[1] && GameScreen.menuItemY[1] < GameScreen.menuItemY[2]);
    }
}
