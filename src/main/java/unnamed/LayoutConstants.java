/*
 * Holds layout sizes, gaps, colours, font metrics and a timeout as public static ints that any
 * code can read. None of them is final, so other classes can overwrite them at run time, for
 * example to adapt to a screen size, and every reader then sees the new value. The static
 * initializer builds a table of twelve coordinate pairs in a local variable, and the class keeps
 * only static state.
 */
package unnamed;

public final class LayoutConstants {

    public static int ROW_HEIGHT = 459;
    public static int ROW_GAP = 20;
    public static int SCREEN_WIDTH = 129;
    public static int SCREEN_HEIGHT = 163;
    public static int ICON_WIDTH = 34;
    public static int ICON_HEIGHT = 27;
    public static int BUTTON_WIDTH = 34;
    public static int BUTTON_HEIGHT = 27;
    public static int MENU_WIDTH = 63;
    public static int MENU_HEIGHT = 72;
    public static int MENU_PADDING = 7;
    public static int TITLE_WIDTH = 52;
    public static int TITLE_HEIGHT = 44;
    public static int BORDER_SIZE = 2;
    public static int BORDER_OFFSET = 0;
    public static int SOFTKEY_WIDTH = 34;
    public static int SOFTKEY_HEIGHT = 27;
    public static int SOFTKEY_PADDING = 7;
    public static int SCROLL_WIDTH = 42;
    public static int SCROLL_HEIGHT = 32;
    public static int SCROLL_BORDER = 2;
    public static int SCROLL_PADDING = 7;
    public static int CURSOR_SIZE = 32;
    /**
     * The colour values are 24-bit RGB packed into one int, the form that Graphics.setColor(int)
     * takes.
     */
    public static int COLOR_WHITE = 16777215;
    public static int COLOR_BLACK = 0;
    public static int COLOR_GREEN = 3394560;
    public static int FONT_SIZE = 24;
    public static int FONT_PADDING = 3;
    public static int TEXT_PADDING = 7;
    public static int PANEL_WIDTH = 85;
    public static int PANEL_GAP = 20;
    public static int PANEL_HEIGHT = 85;
    public static int PROGRESS_WIDTH = 33;
    public static int PROGRESS_HEIGHT = 83;
    public static int PROGRESS_GAP = 32;
    public static int LOGO_WIDTH = 78;
    public static int LOGO_HEIGHT = 88;
    public static int LOGO_GAP = 78;
    public static int TIMEOUT_MS = 2000;
    public static int FRAME_PADDING = 7;

    static {
        int[][] gridOffsets = new int[][]{{40, 276}, {121, 259}, {41, 228}, {185, 226}, {124, 201}, {74, 158}, {121, 109}, {185, 142}, {29, 116}, {41, 31}, {78, 65}, {176, 40}};
    }

    public LayoutConstants() {
    }
}
