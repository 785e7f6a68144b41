/*
 * Abstract Canvas that GameScreen extends. Its static helpers pass straight through to Graphics
 * with no offset or clip of their own, so their coordinates are whatever translation the Graphics
 * carries. The three abstract methods make Canvas's protected showNotify and hideNotify public and
 * add setState, so the MIDlet can pause, resume and end the screen directly.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's canvas. The static helpers are the one place the menu draws shapes and images
 * through.
 */
public abstract class ShapeDrawer extends Canvas {

    public static void fillRect(Graphics g, int x, int y, int width, int height) {
        g.fillRect(x, y, width, height);
    }

    /**
     * In MIDP the outline covers width + 1 by height + 1 pixels, one more each way than fillRect
     * fills.
     */
    public static void drawRect(Graphics g, int x, int y, int width, int height) {
        g.drawRect(x, y, width, height);
    }

    /**
     * In MIDP the arc arguments are the full width and height of each corner's arc, not radii.
     */
    public static void fillRoundRect(Graphics g, int x, int y, int width, int height, int arcWidth, int arcHeight) {
        g.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
    }

    public static void drawRoundRect(Graphics g, int x, int y, int width, int height, int arcWidth, int arcHeight) {
        g.drawRoundRect(x, y, width, height, arcWidth, arcHeight);
    }

    public static void drawImage(Graphics g, Image image, int x, int y, int anchor) {
        g.drawImage(image, x, y, anchor);
    }

    /**
     * Public, because GameMIDlet resumes the screen through it after pauseApp.
     */
    public abstract void showNotify();

    /**
     * Public, because GameMIDlet.pauseApp pauses the screen through it.
     */
    public abstract void hideNotify();

    /**
     * GameMIDlet.destroyApp passes 3, which ends the screen for good.
     */
    public abstract void setState(int state);
}
