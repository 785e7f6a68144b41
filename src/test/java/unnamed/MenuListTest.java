/*
 * Builds a fresh MenuList for each test over the running game's static config, and fills a column
 * the way GameScreen.showColumn does. The tests check scrolling and wrapping, locking, how entries
 * are packed, the icon and action lookups, and painting, which they verify by reading pixels back
 * from an off-screen image. Some tests swap in an always-unlocked state, which is restored after
 * each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import main.GameMIDletTest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * MenuList's rules on a menu of its own, with the fonts, strings and images of the running game.
 */
public class MenuListTest {

    /**
     * Ten entries are more than the window shows, so scrolling has to slide it.
     */
    private static final int[] TEN_ENTRIES = {0, 1, 2, 0, 1, 2, 0, 1, 2, 0};
    /**
     * The colour is masked to 24 bits, as pixel masks what it reads.
     */
    private static final int STRIKE_COLOR = -9496821 & 0xFFFFFF;

    /**
     * JUnit builds a new instance for each test, so this captures the state before the test can
     * swap it.
     */
    private final UnlockState locked = GameConfig.unlockState;
    private MenuList menu;

    @BeforeClass
    public static void startGame() {
        GameMIDletTest.start("plain.jad");
    }

    @Before
    public void newMenu() {
        this.menu = new MenuList(new GameConfig());
        this.menu.init(TEN_ENTRIES.length, 3);
    }

    @After
    public void lockAgain() {
        GameConfig.unlockState = this.locked;
    }

    private static void unlock() {
        GameConfig.unlockState = new UnlockState() {
            public boolean isUnlocked() {
                return true;
            }
        };
    }

    private void show(int column, int[] entries) {
        // The arguments follow GameScreen.showColumn, but with -1 where it passes the Help title
        // and the soft key ids.
        this.menu.setColumnData(column, entries, null, -1, 0, entries.length, -1, -1, -1, -1);
        this.menu.positionCursor(entries.length);
        this.menu.loadItems(column, entries, entries.length);
    }

    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Alpha is masked off so the pixel compares with a plain RGB colour.
        return rgb[0] & 0xFFFFFF;
    }

    @Test
    public void windowSlidesPastTheLastRowAndWrapsAtBothEnds() {
        show(0, TEN_ENTRIES);
        // After seven steps down, the window shows rows 1 to 7 with the selected row at its last
        // place, so it holds seven rows.
        for (int step = 0; step < 7; ++step) {
            this.menu.scrollDown(0);
        }
        assertEquals(7, this.menu.columns[0].selectedIndex);
        assertEquals(1, this.menu.visibleIndexes[0]);
        assertEquals(7, this.menu.visibleIndexes[6]);

        // Steps eight and nine reach row 9, and the tenth wraps the selection and the window back
        // to the top.
        for (int step = 0; step < 3; ++step) {
            this.menu.scrollDown(0);
        }
        assertEquals(0, this.menu.columns[0].selectedIndex);
        assertEquals(0, this.menu.visibleIndexes[0]);

        // Up from row 0 wraps to row 9, and the window ends on it, showing rows 3 to 9.
        this.menu.scrollUp(0);
        assertEquals(9, this.menu.columns[0].selectedIndex);
        assertEquals(3, this.menu.visibleIndexes[0]);
        assertEquals(9, this.menu.visibleIndexes[6]);
    }

    @Test
    public void wrapToTheEndFillsOnlyTheShownRows() {
        // Skipped entries leave two shown rows for four selectable items.
        show(0, new int[] {0, -1, -1, -1, -1, -1, 1, 2, 0});
        this.menu.scrollUp(0);
        assertEquals(3, this.menu.columns[0].selectedIndex);
        // Wrapping to row 3 leaves a window of rows 2 and 3, shorter than a full one.
        assertEquals(2, this.menu.visibleIndexes[0]);
        assertEquals(3, this.menu.visibleIndexes[this.menu.visibleSize - 1]);
        // Painting must cope with a window shorter than its full size.
        this.menu.paint(Image.createImage(GameConfig.screenWidth, GameConfig.screenHeight).getGraphics(), 0);
    }

    @Test
    public void columnOneMovesOnlyOnceUnlocked() {
        show(1, TEN_ENTRIES);
        // While locked, column 1 ignores moves in both directions.
        this.menu.scrollDown(1);
        this.menu.scrollUp(1);
        assertEquals(0, this.menu.columns[1].selectedIndex);

        unlock();
        this.menu.scrollDown(1);
        assertEquals(1, this.menu.columns[1].selectedIndex);
    }

    @Test
    public void setColumnDataPacksOutGapsAndKeepsAnInRangeSelection() {
        int[] entries = {5, -1, 7};
        this.menu.setColumnData(0, entries, null, -1, 0, 3, -1, -1, -1, -1);
        // The gap is packed out, and the freed slot at the end holds -1.
        assertEquals(5, this.menu.items[0].textId);
        assertEquals(7, this.menu.items[1].textId);
        assertEquals(-1, this.menu.items[2].textId);
        assertEquals(2, this.menu.columns[0].selectableCount);

        // Index 2 is kept even though only two items are selectable, while 3 goes back to 0.
        this.menu.columns[0].selectedIndex = 2;
        this.menu.setColumnData(0, entries, null, -1, 0, 3, -1, -1, -1, -1);
        assertEquals(2, this.menu.columns[0].selectedIndex);
        this.menu.columns[0].selectedIndex = 3;
        this.menu.setColumnData(0, entries, null, -1, 0, 3, -1, -1, -1, -1);
        assertEquals(0, this.menu.columns[0].selectedIndex);
    }

    @Test
    public void entryIconWinsOverTheColumnsAndTheActionIsTheColumns() {
        // Row 0 has its own icon, 9. Row 1 has -1, so it falls back to the column's icon, 4, and
        // the action 8 comes from the column for either row.
        this.menu.setColumnData(0, new int[] {0, 1}, new int[] {9, -1}, -1, 0, 2, 4, 8, -1, -1);
        assertTrue(this.menu.hasIcon(0));
        assertEquals(9, this.menu.getIconId(0));
        this.menu.columns[0].selectedIndex = 1;
        assertEquals(4, this.menu.getIconId(0));
        assertTrue(this.menu.hasAction(0));
        assertEquals(8, this.menu.getActionId(0));

        // With -1 for the column's icon and action and no entry icons, both lookups report none.
        this.menu.setColumnData(0, new int[] {0}, null, -1, 0, 1, -1, -1, -1, -1);
        assertFalse(this.menu.hasIcon(0));
        assertFalse(this.menu.hasAction(0));
    }

    @Test
    public void paintHighlightsOnlyTheSelectedRow() {
        show(0, new int[] {0, 1, 2});
        this.menu.scrollDown(0);
        Image image = Image.createImage(GameConfig.screenWidth, GameConfig.screenHeight);
        this.menu.paint(image.getGraphics(), 0);
        // Two pixels inside the cursor's left margin should land on the highlight rather than on
        // text.
        int x = this.menu.cursor.x + MenuList.margin + 2;
        assertEquals(GameConfig.highlightColor, pixel(image, x, this.menu.itemPositions[1].y));
        assertFalse(GameConfig.highlightColor == pixel(image, x, this.menu.itemPositions[0].y));
    }

    @Test
    public void paintItemsStrikesThroughTheLockedEntry() {
        show(1, new int[] {0, 1});
        int x = this.menu.itemPositions[1].x + 1;
        // A point just above mid-height of row 1 is where the locked entry's strike line is
        // expected.
        int y = this.menu.itemPositions[1].y + (GameConfig.lineHeight >> 1) - 2;
        Image image = Image.createImage(GameConfig.screenWidth, GameConfig.screenHeight);
        this.menu.paintItems(image.getGraphics(), 1);
        assertEquals(STRIKE_COLOR, pixel(image, x, y));

        unlock();
        // A new image is used so the first paint's line cannot linger.
        image = Image.createImage(GameConfig.screenWidth, GameConfig.screenHeight);
        this.menu.paintItems(image.getGraphics(), 1);
        assertFalse(STRIKE_COLOR == pixel(image, x, y));
    }
}
