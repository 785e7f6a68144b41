/*
 * Wraps text greedily, word by word, into lines at construction, measuring with GameScreen.font as
 * it stands at that moment, so the caller selects the drawing font first. The four-argument draw
 * paints the block with fixed line spacing. The two-argument draw paints the scrolling form and
 * records the view height, and scroll later uses that height to restart the text from below.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import java.util.Vector;

/**
 * A string wrapped to a width with the font selected when it is built. It draws either as a
 * block, or as a form that scrolls up between a top line and the soft keys.
 */
public final class TextBox {

    /**
     * Left edge of the scrolling form.
     */
    public int offsetX;
    /**
     * How far the scrolling form has moved up, in pixels.
     */
    public int scrollY;
    private final Vector lines = new Vector();
    /**
     * The spacing is read once here, so selecting another font later does not change it.
     */
    private final int lineSpacing;
    /**
     * This stays 0 until the first form draw, so a scroll that wraps before then restarts at 0.
     */
    private int viewHeight;

    public TextBox(String text, int width) {
        this.lineSpacing = GameScreen.font.getHeight();
        String line = "";
        int start = 0;
        while (start < text.length()) {
            // The text is split on single spaces only. Two spaces in a row give an empty word,
            // which the join keeps as an extra space.
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }

            String word = text.substring(start, end);
            // For example, at width 100, a line "Tap to" 60 pixels wide joined with "play" to 110
            // pixels is stored, and "play" starts the next line.
            String joined = line.length() == 0 ? word : line + " " + word;
            // A word wider than the whole width still gets a line of its own.
            if (line.length() > 0 && GameScreen.font.stringWidth(joined) > width) {
                this.lines.addElement(line);
                line = word;
            } else {
                line = joined;
            }
            // After the last word, end equals the length, so start moves past it and the loop
            // ends.
            start = end + 1;
        }

        if (line.length() > 0) {
            this.lines.addElement(line);
        }
    }

    public int getHeight() {
        return this.lines.size() * this.lineSpacing;
    }

    /**
     * Draws the lines from y inside the margin x. Anchor 17 (HCENTER | TOP) centres them on the
     * screen.
     */
    public void draw(Graphics g, int x, int y, int anchor) {
        if (anchor == (Graphics.HCENTER | Graphics.TOP)) {
            // Only the centred anchor overrides x, with the screen's middle; every other anchor
            // uses x as given.
            x = GameConfig.screenWidth >> 1;
        }

        for (int line = 0; line < this.lines.size(); ++line) {
            GameScreen.font.drawString(g, (String) this.lines.elementAt(line), x, y + line * this.lineSpacing, anchor);
        }
    }

    /**
     * Draws the scrolling form, clipped to the space between y and the soft keys. The caller
     * restores the clip.
     */
    public void draw(Graphics g, int y) {
        // The view ends one line above the bottom, leaving the soft key bar's room. For example, a
        // 320-pixel screen with 20-pixel lines and y 40 gives 260.
        this.viewHeight = GameConfig.screenHeight - GameConfig.lineHeight - y;
        g.setClip(0, y, GameConfig.screenWidth, this.viewHeight);
        for (int line = 0; line < this.lines.size(); ++line) {
            GameScreen.font.drawString(g, (String) this.lines.elementAt(line), this.offsetX,
                    y - this.scrollY + line * this.lineSpacing, Graphics.LEFT | Graphics.TOP);
        }
    }

    /**
     * Moves the form up one pixel. Once it has passed the top, it starts again from below.
     */
    public void scroll() {
        this.scrollY++;
        // For example, 5 lines of 20 pixels are 100 high. At 101 the offset becomes -viewHeight,
        // which puts the text's top at the bottom of the view.
        if (this.scrollY > getHeight()) {
            this.scrollY = -this.viewHeight;
        }
    }
}
