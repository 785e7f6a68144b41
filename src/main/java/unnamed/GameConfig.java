/*
 * Static state shared by the menu and the paint code. GameScreen's constructor writes the screen
 * size and line height once, while the colours, the selection and the unlock state are read each
 * time something is painted. drawPanel fills a rectangle in the given colour and then outlines it
 * in white. drawSoftkeyBar can first clear the bottom line in the background colour, then draws
 * the soft key labels over it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Screen size, colours and menu state that MenuList reads, and the panel and soft key drawing
 * that its paint methods share. GameScreen sets the size and line height before it builds the
 * MenuList.
 */
public final class GameConfig {

    public static int screenWidth;
    public static int screenHeight;
    public static byte lineHeight;
    public static int menuAlignment;
    public static int backgroundColor = LayoutConstants.COLOR_BLACK;
    public static int highlightColor = LayoutConstants.COLOR_GREEN;
    public static int selectedMenuIndex;
    /**
     * The whole object is replaced rather than changed: MenuListTest swaps in an always-unlocked
     * instance and puts this one back after each test.
     */
    public static UnlockState unlockState = new UnlockState();
    public static Image cornerImage;

    /**
     * The outline is drawn after the fill so it stays on top, and in MIDP it covers one pixel more
     * on the right and bottom than the fill does.
     */
    public static void drawPanel(Graphics g, int x, int y, int width, int height, int color) {
        g.setColor(color);
        ShapeDrawer.fillRect(g, x, y, width, height);
        g.setColor(LayoutConstants.COLOR_WHITE);
        ShapeDrawer.drawRect(g, x, y, width, height);
    }

    /**
     * -1 leaves that corner empty.
     */
    public static void drawSoftkeys(int leftId, int rightId, Graphics g) {
        // The menu font is selected first, so the labels match the text the menu measured with.
        GameScreen.font.select(GameScreen.menuFont);
        if (leftId != -1) {
            // The label is anchored at its bottom-left corner, two pixels in from the left edge,
            // with its baseline box resting on the screen's bottom edge.
            GameScreen.font.drawString(g, GameScreen.strings.get(leftId), 2, screenHeight, Graphics.LEFT | Graphics.BOTTOM);
        }

        if (rightId != -1) {
            GameScreen.font.drawString(g, GameScreen.strings.get(rightId), screenWidth - 2, screenHeight, Graphics.RIGHT | Graphics.BOTTOM);
        }
    }

    /**
     * The bar is one line high, the same room that TextBox keeps clear of the soft keys.
     */
    public static void drawSoftkeyBar(int leftId, int rightId, Graphics g, boolean filled) {
        if (filled) {
            g.setColor(backgroundColor);
            // The bar is cleared only when filled is set, so a caller that has already painted the
            // background can skip this step.
            ShapeDrawer.fillRect(g, 0, screenHeight - lineHeight, screenWidth, lineHeight);
        }

        drawSoftkeys(leftId, rightId, g);
    }
}
