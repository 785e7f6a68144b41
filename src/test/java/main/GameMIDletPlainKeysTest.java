/*
 * Runs the MIDlet on plain.jad and checks the values startApp derives from the unprefixed keys.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The plain keys stand in for absent prefixed ones; a one-character URL and a CHEAT-ENABLED other
 * than exactly "true" leave upsell and cheats off.
 */
public class GameMIDletPlainKeysTest {

    @Test
    public void startFallsBackToThePlainKeys() {
        GameMIDlet midlet = GameMIDletTest.start("plain.jad");
        assertEquals(2, midlet.wapType);
        assertTrue(midlet.upsellEnabled);
        // The one-character URL is still stored, and upsell stays enabled, while showUpsell
        // remains false.
        assertEquals("x", GameMIDlet.upsellUrl);
        assertFalse(GameMIDlet.showUpsell);
        assertFalse(GameMIDlet.cheatEnabled);
    }
}
