/*
 * A mutable x,y pair; set writes both values in one call.
 */
package unnamed;

/**
 * A screen position. MenuList keeps one a window row.
 */
public final class Point {

    public int x;
    public int y;

    public final void set(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
