/*
 * Holds a box's left, top, width and height in pixels; reset zeroes all four so the box starts
 * empty.
 */
package unnamed;

/**
 * The menu box that MenuList.positionCursor sizes and centres.
 */
public final class Cursor {

    public int x;
    public int y;
    public int width;
    public int height;

    public final void reset() {
        this.x = 0;
        this.y = 0;
        this.width = 0;
        this.height = 0;
    }
}
