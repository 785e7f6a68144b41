/*
 * Canvas that builds the strings, fonts, MenuList and both text boxes at construction, then shows
 * one menu column at a time. Key presses and taps change the column's selection or switch columns
 * through showColumn, which refills the shared item pool and repaints. A background thread,
 * started by showNotify and stopped by hideNotify or setState(3), advances the help text's scroll
 * every 50 ms. The thread runs in every column, so Help can open part way through its text.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import main.GameMIDlet;

/**
 * The game's screen. It drives MenuList as the game's menu, one column at a time: the main menu,
 * About and Help. While shown, a loop scrolls the help text.
 */
public final class GameScreen extends ShapeDrawer implements Runnable {

    /**
     * Ids of the lines of /strings.txt.
     */
    public static final int TEXT_HELP = 0;
    public static final int TEXT_ABOUT = 1;
    public static final int TEXT_EXIT = 2;
    public static final int TEXT_SELECT = 3;
    public static final int TEXT_BACK = 4;
    public static final int TEXT_ABOUT_BODY = 5;
    public static final int TEXT_HELP_BODY = 6;

    public static final int COLUMN_MAIN = 0;
    public static final int COLUMN_ABOUT = 1;
    public static final int COLUMN_HELP = 2;

    public static final int KEY_SOFT_LEFT = -6;
    public static final int KEY_SOFT_RIGHT = -7;
    /**
     * Passed to ImageLoader, which loads the PNG named after this id.
     */
    public static final int CORNER_IMAGE = 41987;
    public static final int STATE_DESTROYED = 3;

    /**
     * These are the main menu's text ids in row order. The row index is the item index, which lets
     * keyPressed and pointerPressed open items[row].
     */
    private static final int[] MAIN_ENTRIES = {TEXT_HELP, TEXT_ABOUT, TEXT_EXIT};

    public static GameScreen instance;
    public static StringTable strings;
    public static GameFont font;
    public static Font menuFont;
    public static Font panelFont;
    public static TextBox textBox;
    public static int menuItemX;
    /**
     * pointerPressed reads these three arrays as one band per main menu row.
     */
    public static int[] menuItemY;
    public static int[] menuItemWidth;
    public static int[] menuItemHeight;

    public TextBox scrollText;
    public MenuList menu;
    public int column;
    private GameMIDlet midlet;
    private int state;
    /**
     * Only the thread stored here may keep running, so clearing the field stops the loop at its
     * next check.
     */
    private Thread loop;

    public GameScreen(GameMIDlet midlet) {
        this.midlet = midlet;
        // MenuList captures the instance when it is built, so it is assigned first.
        instance = this;
        // Full-screen mode is set before reading the size, so the width and height are the
        // full-screen ones.
        setFullScreenMode(true);
        GameConfig.screenWidth = getWidth();
        GameConfig.screenHeight = getHeight();
        strings = new StringTable("/strings.txt");
        menuFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        panelFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        font = new GameFont();
        // Both text boxes are drawn in the menu font, so they wrap in it too.
        font.select(menuFont);
        // TextBox reads its line spacing from the selected font, and the soft key bar uses this
        // height, so both agree.
        GameConfig.lineHeight = (byte) font.getHeight();
        GameConfig.cornerImage = ImageLoader.getImage(CORNER_IMAGE);
        this.menu = new MenuList(new GameConfig());
        this.menu.init(MAIN_ENTRIES.length, 3);

        // MenuList.paint draws About's panel around titleY and titleHeight, centred on the screen.
        textBox = new TextBox(strings.get(TEXT_ABOUT_BODY), GameConfig.screenWidth - (MenuList.margin << 2));
        MenuList.titleHeight = textBox.getHeight();
        // Subtraction binds tighter than the shift, so this is (screenHeight - titleHeight) / 2.
        // For example, a 320-pixel screen with 60-pixel text gives 130.
        MenuList.titleY = GameConfig.screenHeight - MenuList.titleHeight >> 1;
        // The text is indented a tenth of the width on each side. For example, a 240-pixel screen
        // gives an indent of 24 and a wrap width of 192.
        int indent = GameConfig.screenWidth / 10;
        this.scrollText = new TextBox(strings.get(TEXT_HELP_BODY), GameConfig.screenWidth - indent * 2);
        this.scrollText.offsetX = indent;
        showColumn(COLUMN_MAIN);
    }

    /**
     * The item pool holds one column at a time, so each column is filled again when shown. The
     * column keeps its own selection.
     */
    private void showColumn(int column) {
        // Only the main column has entries; About and Help pass null with a count of 0.
        int[] entries = column == COLUMN_MAIN ? MAIN_ENTRIES : null;
        int count = entries == null ? 0 : entries.length;
        // Only the main column passes a Select id, and only the others pass a Back id. This
        // matches keyPressed, which opens with the left soft key on the main column and goes back
        // with the right one elsewhere.
        this.menu.setColumnData(column, entries, null, column == COLUMN_HELP ? TEXT_HELP : -1, 0, count, -1, -1,
                column == COLUMN_MAIN ? TEXT_SELECT : -1, column == COLUMN_MAIN ? -1 : TEXT_BACK);
        // Help sizes the box for a full window, so its title sits near the top.
        this.menu.positionCursor(column == COLUMN_HELP ? this.menu.visibleCount : count);
        // MenuListTest.show makes these calls in the same order: column data, then cursor, then
        // items.
        this.menu.loadItems(column, entries, count);
        this.column = column;
        repaint();
    }

    /**
     * Dispatch is on the entry's text id, not its row, so changing the order of MAIN_ENTRIES
     * leaves each entry's action unchanged.
     */
    private void open(int entry) {
        if (entry == TEXT_HELP) {
            showColumn(COLUMN_HELP);
        } else if (entry == TEXT_ABOUT) {
            showColumn(COLUMN_ABOUT);
        } else if (entry == TEXT_EXIT) {
            // MIDP's notifyDestroyed does not call destroyApp, so the MIDlet's own cleanup runs
            // first.
            this.midlet.destroyApp(true);
            this.midlet.notifyDestroyed();
        }
    }

    protected void paint(Graphics g) {
        g.setColor(GameConfig.backgroundColor);
        // The whole screen is cleared each frame, so nothing from the previous column stays behind
        // the menu.
        ShapeDrawer.fillRect(g, 0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        this.menu.paint(g, this.column);
    }

    protected void keyPressed(int keyCode) {
        int action = getGameAction(keyCode);
        if (action == UP) {
            this.menu.scrollUp(this.column);
        } else if (action == DOWN) {
            this.menu.scrollDown(this.column);
        } else if (this.column == COLUMN_MAIN && (action == FIRE || keyCode == KEY_SOFT_LEFT)) {
            // The selection indexes the item pool directly, which holds only while the main
            // column's entries are loaded.
            open(this.menu.items[this.menu.columns[COLUMN_MAIN].selectedIndex].textId);
        } else if (this.column != COLUMN_MAIN && keyCode == KEY_SOFT_RIGHT) {
            showColumn(COLUMN_MAIN);
        }
        // Every key repaints, even one that matched nothing.
        repaint();
    }

    /**
     * A tap on a main menu row selects that row's entry and opens it.
     */
    protected void pointerPressed(int x, int y) {
        if (this.column == COLUMN_MAIN) {
            // Only y is tested, so any x inside a row's band counts. For example, a row at y 100
            // with height 20 takes taps from 100 to 119.
            for (int row = 0; row < menuItemY.length; ++row) {
                if (y >= menuItemY[row] && y < menuItemY[row] + menuItemHeight[row]) {
                    // The selection is stored before opening, so going back to the main menu shows
                    // the tapped row selected.
                    this.menu.columns[COLUMN_MAIN].selectedIndex = row;
                    open(this.menu.items[row].textId);
                    return;
                }
            }
        }
    }

    /**
     * Also called by the host each time the canvas is shown, so a loop that runs is kept.
     */
    public synchronized void showNotify() {
        // The destroyed check keeps a later showNotify from restarting the loop once setState(3)
        // has run.
        if (this.loop == null && this.state != STATE_DESTROYED) {
            this.loop = new Thread(this);
            this.loop.start();
        }
    }

    public synchronized void hideNotify() {
        this.loop = null;
    }

    public synchronized void setState(int state) {
        this.state = state;
        if (state == STATE_DESTROYED) {
            this.loop = null;
        }
    }

    /**
     * Runs while it is still the screen's loop. hideNotify or state 3 drop it, and a later
     * showNotify starts a new one.
     */
    public void run() {
        // The loop compares the thread by identity, so an old thread exits even if a newer one has
        // already been started.
        while (this.loop == Thread.currentThread()) {
            this.scrollText.scroll();
            repaint();
            try {
                // One pixel each 50 ms scrolls the help text about 20 pixels a second.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
