/*
 * Drives one shared GameScreen through keyPressed and pointerPressed as a player would, and checks
 * the column and the main selection. Before each test, the right soft key returns to the main menu
 * from any other column and does nothing on it, and the selection is reset to row 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import javax.microedition.lcdui.Canvas;

import main.GameMIDlet;
import main.GameMIDletTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The menu as a player uses it, through the keys and taps of the real screen in MicroEmulator.
 */
public class GameScreenTest {

    private static GameScreen screen;

    @BeforeClass
    public static void startGame() {
        GameMIDletTest.start("plain.jad");
        screen = GameScreen.instance;
    }

    @Before
    public void showMainMenuFromTheTop() {
        screen.keyPressed(GameScreen.KEY_SOFT_RIGHT);
        screen.menu.columns[GameScreen.COLUMN_MAIN].selectedIndex = 0;
    }

    private static void press(int gameAction) {
        // getKeyCode maps the game action to a device key, which keyPressed maps back through
        // getGameAction.
        screen.keyPressed(screen.getKeyCode(gameAction));
    }

    private static int selected() {
        return screen.menu.columns[GameScreen.COLUMN_MAIN].selectedIndex;
    }

    @Test
    public void keysMoveWrapOpenAndGoBack() {
        // Up from row 0 wraps to the last row, 2, and down wraps back to 0.
        press(Canvas.UP);
        assertEquals(2, selected());
        press(Canvas.DOWN);
        assertEquals(0, selected());

        press(Canvas.FIRE);
        assertEquals(GameScreen.COLUMN_HELP, screen.column);
        screen.keyPressed(GameScreen.KEY_SOFT_RIGHT);
        assertEquals(GameScreen.COLUMN_MAIN, screen.column);

        press(Canvas.DOWN);
        // The left soft key opens an entry like FIRE does, here About on row 1, and the selection
        // survives the trip back.
        screen.keyPressed(GameScreen.KEY_SOFT_LEFT);
        assertEquals(GameScreen.COLUMN_ABOUT, screen.column);
        screen.keyPressed(GameScreen.KEY_SOFT_RIGHT);
        assertEquals(GameScreen.COLUMN_MAIN, screen.column);
        assertEquals(1, selected());
    }

    @Test
    public void tapOnTheSecondRowOpensAbout() {
        // One pixel below the row's top falls inside the second row's band.
        screen.pointerPressed(GameScreen.menuItemX, GameScreen.menuItemY[1] + 1);
        assertEquals(GameScreen.COLUMN_ABOUT, screen.column);
        assertEquals(1, selected());
    }

    @Test
    public void exitHandsTheMIDletBackToTheHost() {
        // Up from row 0 wraps to Exit on row 2, and FIRE then destroys the MIDlet.
        press(Canvas.UP);
        press(Canvas.FIRE);
        // The host's launcher takes over, and this JVM goes on.
        assertNotSame(GameMIDlet.getInstance(), MIDletBridge.getCurrentMIDlet());
    }
}
