/*
 * Routes all text measuring and drawing through one current LCDUI font, so callers select a font
 * before they measure or draw with it. drawString always paints in white.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The font that the menu measures and draws with. select switches it, so measuring and drawing
 * always agree.
 */
public final class GameFont {

    /**
     * This is the platform default until select is called, and GameScreen selects the menu font
     * before any TextBox is built.
     */
    private Font font = Font.getDefaultFont();

    public void select(Font font) {
        this.font = font;
    }

    public int stringWidth(String text) {
        return this.font.stringWidth(text);
    }

    /**
     * Strings are drawn on one line, so this is the font's line height.
     */
    public int stringHeight(String text) {
        return this.font.getHeight();
    }

    public int getHeight() {
        return this.font.getHeight();
    }

    public void drawString(Graphics g, String text, int x, int y, int anchor) {
        // The font and colour are set on every call, because other code may have changed the
        // Graphics state in between.
        g.setFont(this.font);
        g.setColor(LayoutConstants.COLOR_WHITE);
        g.drawString(text, x, y, anchor);
    }
}
