/*
 * Keeps a fixed pool of menu Items, one Column record per menu screen, a window of up to seven
 * visible rows and a Cursor box, and draws the menu from them. Callers use init first to allocate
 * the pools, then setColumnData to fill items for a column, positionCursor to size the box,
 * loadItems to place the rows and publish their positions to GameScreen statics, scrollUp and
 * scrollDown to move the selection, and paint or paintItems each frame. All columns share the one
 * item pool, so loading one column replaces the items of any other.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuList {

    /**
     * Captured when the object is built, so GameScreen.instance must already be set by then.
     */
    public GameScreen defaultScreen = GameScreen.instance;
    public GameConfig gameConfig;
    /**
     * Maps each visible row to an item index; -1 marks an empty row, and the paint loops stop at
     * the first one.
     */
    public int[] visibleIndexes;
    /**
     * Screen position of each visible row, filled by loadItems and read when painting.
     */
    public Point[] itemPositions;
    public Item[] items;
    public Column[] columns;
    public Cursor cursor;
    public int itemCount;
    public int visibleCount;
    public int columnCount;
    public int visibleSize;
    public int mode;
    public int layoutShift;
    public Image lockIcon;
    public static int titleY;
    public static int titleHeight;
    /**
     * Static, so it is shared by every MenuList and is recomputed by each constructor; for example
     * a 240-pixel-wide screen gives 4.
     */
    public static int margin = 0;
    public static Image pageDotOn;
    /**
     * Static images, loaded once by the first MenuList and reused by later ones and by
     * drawPageDots.
     */
    public static Image pageDotOff;
    public String itemText;
    public int textWidth;
    public int textHeight;

    public MenuList(GameConfig gameConfig) {
        this.gameConfig = gameConfig;
        this.items = null;
        this.columns = null;
        this.visibleIndexes = null;
        this.itemPositions = null;
        this.mode = 0;
        this.visibleCount = 7;

        if (this.lockIcon == null) {
            this.lockIcon = ImageLoader.getImage(4100);
        }

        if (pageDotOff == null) {
            pageDotOff = ImageLoader.getImage(41985);
        }

        if (pageDotOn == null) {
            pageDotOn = ImageLoader.getImage(41986);
        }

        // The shift sets the gap between rows: taller screens use half a row height and smaller
        // screens a quarter.
        if (GameConfig.screenHeight > 220) {
            this.layoutShift = 1;
        } else {
            this.layoutShift = 2;
        }

        // items and columns are still null here, so reset only sets visibleSize to 0.
        reset();
        margin = GameConfig.screenWidth / 50;
    }

    /**
     * Drops the old arrays so they can be garbage collected; it walks them with the old counts, so
     * it must run before init changes itemCount, columnCount or visibleCount.
     */
    private void destroy() {
        int index;

        if (this.visibleIndexes != null) {
            this.visibleIndexes = null;
        }

        if (this.itemPositions != null) {
            for (index = this.visibleCount - 1; index >= 0; --index) {
                this.itemPositions[index] = null;
            }

            this.itemPositions = null;
        }

        if (this.items != null) {
            for (index = this.itemCount - 1; index >= 0; --index) {
                if (this.items[index] != null) {
                    this.items[index] = null;
                }
            }

            this.items = null;
        }

        if (this.columns != null) {
            for (index = this.columnCount - 1; index >= 0; --index) {
                if (this.columns[index] != null) {
                    this.columns[index] = null;
                }
            }

            this.columns = null;
        }

    }

    /**
     * Returns every item and column to its empty state; the row window is cleared only when it has
     * been allocated.
     */
    private void reset() {
        int index;

        if (this.visibleIndexes != null) {
            this.clearSelection();
        }

        this.visibleSize = 0;

        if (this.items != null) {
            for (index = this.itemCount - 1; index >= 0; --index) {
                this.items[index].reset();
            }
        }

        if (this.columns != null) {
            for (index = this.columnCount - 1; index >= 0; --index) {
                this.columns[index].reset();
            }
        }
    }

    private void clearSelection() {
        for (int index = this.visibleCount - 1; index >= 0; --index) {
            this.visibleIndexes[index] = -1;
            this.itemPositions[index].set(-1, -1);
        }

        this.visibleSize = 0;
    }

    /**
     * Maps rows to items 0, 1, 2 and so on; rows beyond itemCount keep whatever they held before.
     */
    private void resetWindow() {
        for (int index = 0; index < this.visibleCount && index < this.itemCount; ++index) {
            this.visibleIndexes[index] = index;
        }

    }

    /**
     * Sizes the menu box and centres it vertically on the screen. Example: lineHeight 15 gives
     * rowHeight 16 and, with shift 1, gap 8; softkeyHeight 14 gives padding 28; count 3 gives
     * height 16 + 48 + 16 = 80; on a 240-pixel screen 80 fits under 212, so y = (240 - 80) >> 1 =
     * 80.
     */
    public final void positionCursor(int count) {
        int gap = 0;
        int rowHeight = 0;

        this.cursor.reset();
        // The box never grows beyond the seven-row window.
        if (count > this.visibleCount) {
            count = this.visibleCount;
        }
        
        byte cellSize = GameConfig.lineHeight;
        rowHeight = cellSize;
        // Odd line heights are rounded up so the halving and quartering shifts below divide
        // evenly.
        if (cellSize % 2 != 0) {
            rowHeight = cellSize + 1;
        } 

        gap = rowHeight >> this.layoutShift;
        int softkeyHeight = GameConfig.lineHeight;

        if (softkeyHeight % 2 != 0) {
            softkeyHeight--;
        }

        int padding = softkeyHeight * 2;
        if (padding % 2 != 0) {
            padding--;
        } 

        this.cursor.x = 0;
        this.cursor.width = GameConfig.screenWidth;
        this.cursor.height = rowHeight + count * rowHeight + (count - 1) * gap;
        // The box is capped so two line heights stay free for the softkeys.
        if (this.cursor.height > GameConfig.screenHeight - padding) {
            this.cursor.height = GameConfig.screenHeight - padding;
        }

        if (this.cursor.height % 2 != 0) {
            this.cursor.height--;
        }

        // The subtraction happens before the shift, so y is half of the space left above and below
        // the box.
        this.cursor.y = GameConfig.screenHeight - this.cursor.height >> 1;
    }

    /**
     * Places the first count items as rows inside the cursor box and records their positions.
     * columnIndex must be a valid column, because columns is indexed before the range check below,
     * and init must have run so that the window arrays exist.
     */
    public final void loadItems(int columnIndex, int[] itemIds, int count) {
        int rowHeight = 0;
        int gap = 0;
        int skippedCount = 0;
        this.resetWindow();
        // selectableCount starts as the full count and is reduced below by the -1 entries found
        // within the first visibleCount ids.
        this.columns[columnIndex].selectableCount = count;
        if (count > this.visibleCount) {
            count = this.visibleCount;
        }

        // Layout happens only for a valid column and a count between 1 and the pool size;
        // otherwise visibleSize and the positions keep their old values.
        if (columnIndex >= 0 && columnIndex < this.columnCount && count > 0 && count <= this.itemCount) {
            rowHeight = GameConfig.lineHeight;
            if (rowHeight % 2 != 0) {
                rowHeight++;
            }

            gap = rowHeight >> this.layoutShift;
            if (itemIds != null) {
                for (int index = 0; index < count; ++index) {
                    if (itemIds[index] == -1) {
                        ++skippedCount;
                    }
                }
            }

            // Rows are laid out from items[0] on, which relies on setColumnData having already
            // packed out the -1 entries.
            int shownCount = count - skippedCount;
            this.columns[columnIndex].selectableCount -= skippedCount;
            int topPadding;
            int itemY;
            int index;

            // Only mode 0 has a layout; in mode 1 nothing is placed and visibleSize is left
            // unchanged.
            switch (this.mode) {
                case 0: {
                    this.visibleSize = shownCount;
                    int indent = GameConfig.screenWidth / 10;
                    int itemX = this.cursor.x + indent;
                    // The first row sits a quarter line below the box top. Rows then step by
                    // rowHeight + gap, for example 16 + 8 = 24.
                    topPadding = rowHeight >> 2;
                    itemY = topPadding + this.cursor.y;
                    // These GameScreen arrays are replaced on each call and sized to the rows
                    // actually shown.
                    GameScreen.menuItemY = new int[shownCount];
                    GameScreen.menuItemWidth = new int[shownCount];
                    GameScreen.menuItemHeight = new int[shownCount];

                    for (index = 0; index < shownCount; ++index) {
                        this.items[index].x = itemX;
                        this.items[index].y = itemY;
                        this.itemText = GameScreen.strings.get(this.items[index].textId);
                        this.textWidth = GameScreen.font.stringWidth(this.itemText);
                        this.textHeight = GameScreen.font.stringHeight(this.itemText);
                        this.items[index].width = this.textWidth;
                        this.items[index].height = this.textHeight;
                        // menuItemX is a single value that each row overwrites, so after the loop
                        // it holds the last row's x; with alignment 2 it is that item centred on
                        // the screen.
                        if (GameConfig.menuAlignment == 2) {
                            GameScreen.menuItemX = GameConfig.screenWidth / 2 - this.items[index].width / 2;
                        } else {
                            GameScreen.menuItemX = this.items[index].x;
                        }

                        GameScreen.menuItemY[index] = this.items[index].y;
                        GameScreen.menuItemWidth[index] = this.items[index].width;
                        GameScreen.menuItemHeight[index] = this.items[index].height;
                        this.itemPositions[index].x = this.items[index].x;
                        this.itemPositions[index].y = this.items[index].y;
                        itemY += rowHeight + gap;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Fills the item pool from string ids, packing out -1 entries, and sets the column's title,
     * anchors, icon and action.
     */
    public final void setColumnData(int columnIndex, int[] itemTextIds, int[] itemIconIds,
            int titleId, int ignored, int itemCount, int iconId,
            int actionId, int anchorX, int anchorY) {
        // An out-of-range column index changes nothing; a valid one also clears the visible window
        // and empties the whole shared item pool.
        if (columnIndex >= 0 && columnIndex < this.columnCount) {
            this.clearSelection();

            for (int index = 0; index < this.itemCount; ++index) {
                this.items[index].reset();
            }

            this.columns[columnIndex].titleId = titleId;
            this.columns[columnIndex].anchorX = anchorX;
            this.columns[columnIndex].anchorY = anchorY;
            // The selection is reset to 0 when it falls outside the new list, checked against the
            // itemCount parameter, which shadows the field of the same name.
            if (this.columns[columnIndex].selectedIndex < 0 || this.columns[columnIndex].selectedIndex >= itemCount) {
                this.columns[columnIndex].selectedIndex = 0;
            }

            int skipped = 0;
            if (itemTextIds != null) {
                int addIndex = 0;

                // itemTextIds needs at least itemCount entries. Example: {5, -1, 7} gives items[0]
                // = 5 and items[1] = 7, with skipped = 1 and selectableCount = 2.
                for (int index = 0; index < itemCount; ++index) {
                    if (itemTextIds[index] != -1) {
                        this.items[addIndex].textId = itemTextIds[index];
                        // Icons are taken by the original index, so the icon that stays with an
                        // item is the one paired with its id before packing.
                        if (itemIconIds != null && index < itemIconIds.length) {
                            this.items[addIndex].iconId = itemIconIds[index];
                        }

                        ++addIndex;
                        // Once the pool is full, further ids keep overwriting its last slot
                        // instead of running past the end of the array.
                        if (addIndex >= this.items.length) {
                            addIndex = this.items.length - 1;
                        }
                    } else {
                        ++skipped;
                    }
                }
            } else {
                // With no ids every slot becomes -2, which the paint methods treat as an empty
                // list and draw no rows.
                for (int index = this.itemCount - 1; index >= 0; --index) {
                    this.items[index].textId = -2;
                }
            }

            if (itemTextIds != null) {
                this.columns[columnIndex].selectableCount = itemCount - skipped;
            } else {
                this.columns[columnIndex].selectableCount = 0;
            }

            this.columns[columnIndex].iconId = iconId;
            this.columns[columnIndex].actionId = actionId;
        }
    }

    /**
     * Moves the selection down one item and wraps from the last selectable item back to the first.
     * Column 1 does not scroll while GameConfig.unlockState reports it locked, and only mode 0
     * scrolls. visibleSize must be at least 1, since the last visible row is read.
     */
    public final void scrollDown(int columnIndex) {
        if (columnIndex != 1 || GameConfig.unlockState.isUnlocked()) {
            if (this.mode == 0) {
                if (this.columns[columnIndex].selectedIndex < this.columns[columnIndex].selectableCount - 1) {
                    this.columns[columnIndex].selectedIndex++;
                    // When the selection passes the last visible row, the window slides so that
                    // the selection becomes the bottom row. Example: visibleSize 5, 8 items,
                    // window 0 to 4; the selection moves to 5, so firstIndex is 1 and the rows
                    // show 1 to 5.
                    if (this.columns[columnIndex].selectedIndex > this.visibleIndexes[this.visibleSize - 1]) {
                        int firstIndex = this.columns[columnIndex].selectedIndex - (this.visibleSize - 1);

                        for (int row = 0; row < this.visibleCount; ++row) {
                            if (firstIndex + row < this.columns[columnIndex].selectableCount) {
                                this.visibleIndexes[row] = firstIndex + row;
                            } else {
                                this.visibleIndexes[row] = -1;
                            }
                        }
                    }
                } else {
                    this.columns[columnIndex].selectedIndex = 0;
                    if (this.columns[columnIndex].selectableCount > 0) {
                        this.resetWindow();
                    }
                }
            }
        }
    }

    /**
     * Moves the selection up one item and wraps from the first item to the last; it has the same
     * lock and mode rules as scrollDown, and with only one selectable item it stays at 0.
     */
    public final void scrollUp(int columnIndex) {
        if (columnIndex != 1 || GameConfig.unlockState.isUnlocked()) {
            if (this.mode == 0) {
                int firstIndex;
                if (this.columns[columnIndex].selectedIndex > 0) {
                    this.columns[columnIndex].selectedIndex--;
                    // When the selection moves above the top row, the window is refilled from the
                    // selection down.
                    if (this.columns[columnIndex].selectedIndex < this.visibleIndexes[0]) {
                        firstIndex = this.columns[columnIndex].selectedIndex;

                        for (int row = 0; row < this.visibleCount; ++row) {
                            if (firstIndex + row < this.columns[columnIndex].selectableCount) {
                                this.visibleIndexes[row] = firstIndex + row;
                            } else {
                                this.visibleIndexes[row] = -1;
                            }
                        }
                    }
                } else if (this.columns[columnIndex].selectableCount > 1) {
                    this.columns[columnIndex].selectedIndex = this.columns[columnIndex].selectableCount - 1;
                    // Example: 10 items and visibleSize 5 put the selection on 9, and rows 4 down
                    // to 0 get 9, 8, 7, 6, 5; a list that fits in the window keeps its current
                    // rows.
                    if (this.columns[columnIndex].selectedIndex > this.visibleSize - 1) {
                        firstIndex = this.columns[columnIndex].selectedIndex;

                        // wrap to the end: fill the shown rows backwards from the last item
                        for (int row = this.visibleSize - 1; row >= 0; --row) {
                            this.visibleIndexes[row] = firstIndex--;
                        }
                    }
                }
            }
        }
    }

    /**
     * The selected item's own icon comes first and the column's icon is the fallback; getIconId
     * uses the same order.
     */
    public final boolean hasIcon(int columnIndex) {
        return this.items[this.columns[columnIndex].selectedIndex].iconId != -1 
                || this.columns[columnIndex].iconId != -1;
    }

    public final boolean hasAction(int columnIndex) {
        return this.columns[columnIndex].actionId != -1;
    }

    public final int getIconId(int columnIndex) {
        if (this.items[this.columns[columnIndex].selectedIndex].iconId != -1) {
            return this.items[this.columns[columnIndex].selectedIndex].iconId;
        } else {
            return this.columns[columnIndex].iconId;
        }
    }

    public final int getActionId(int columnIndex) {
        return this.columns[columnIndex].actionId;
    }

    /**
     * Draws one menu screen chosen by column: column 2 is a titled page of scrolling text, columns
     * 1 and 3 a text box in a panel, and all others the boxed list of rows. Column -1 draws
     * nothing. Softkeys come last, with the plain style for columns 0 and 2 and the bar style for
     * all others.
     */
    public final void paint(Graphics graphics, int columnIndex) {
        if (columnIndex != -1) {
            if (columnIndex == 2) {
                if (this.columns[columnIndex].titleId != -1) {
                    graphics.setColor(GameConfig.backgroundColor);
                    ShapeDrawer.fillRect(graphics, 0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                    GameScreen.font.select(GameScreen.menuFont);
                    String title = GameScreen.strings.get(this.columns[columnIndex].titleId);
                    this.textWidth = GameScreen.font.stringWidth(title);
                    this.textHeight = GameScreen.font.stringHeight(title);
                    int titleX = GameConfig.screenWidth / 2 - this.textWidth / 2;
                    graphics.setColor(249, 134, 58);
                    // The title bubble sits 4 pixels above the box top and is 12 pixels wider and
                    // 5 pixels taller than the text.
                    graphics.fillRoundRect(titleX - 7, this.cursor.y - 4, this.textWidth + 12, this.textHeight + 5, 11, 11);
                    graphics.setColor(204, 80, 0);
                    graphics.drawRoundRect(titleX - 7, this.cursor.y - 4, this.textWidth + 12, this.textHeight + 5, 11, 11);
                    GameScreen.font.drawString(graphics, GameScreen.strings.get(this.columns[columnIndex].titleId), titleX, this.cursor.y - 2, Graphics.LEFT | Graphics.TOP);
                }

                this.defaultScreen.scrollText.draw(graphics, this.cursor.y + (GameConfig.lineHeight << 1));
                // Sets the clip back to the full screen so the softkeys drawn afterwards are not
                // clipped.
                graphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
            } else if (columnIndex != 1 && columnIndex != 3) {
                GameScreen.font.select(GameScreen.panelFont);
                GameScreen.font.getHeight();
                graphics.setColor(GameConfig.backgroundColor);
                // The panel is inset by the margin on both sides and starts two margins above the
                // cursor box.
                ShapeDrawer.fillRoundRect(graphics, this.cursor.x + margin, this.cursor.y - (margin << 1), this.cursor.width - (margin << 1), this.cursor.height + margin, 25, 25);
                graphics.setColor(-5460820);
                ShapeDrawer.drawRoundRect(graphics, this.cursor.x + margin, this.cursor.y - (margin << 1), this.cursor.width - (margin << 1), this.cursor.height + margin, 25, 25);
                int shownCount = this.visibleSize;
                // A first item of -2 with no label means setColumnData got no ids, so no rows are
                // drawn.
                if (this.items[0].textId == -2 && this.items[0].label == null) {
                    shownCount = 0;
                }

                int itemIndex = 0;

                // Drawing stops at the first empty row or at the first item that has no text id.
                for (int row = 0; row < shownCount && this.visibleIndexes[row] != -1 && this.items[this.visibleIndexes[row]].textId != -1; ++row) {
                    itemIndex = this.visibleIndexes[row];
                    GameScreen.font.select(GameScreen.menuFont);
                    if ((this.items[itemIndex].textId != -2 || this.items[itemIndex].label == null) 
                            && this.items[itemIndex].textId != -1 && this.items[itemIndex].textId != -2) {
                        if (this.columns[columnIndex].selectedIndex == itemIndex) {
                            // The highlight spans the panel width and starts 2 pixels above the
                            // row text.
                            drawHighlight(graphics, this.cursor.x + margin, this.itemPositions[row].y - 2, this.cursor.width - (margin << 1), GameConfig.lineHeight);
                        }

                        String label = GameScreen.strings.get(this.items[itemIndex].textId);
                        // Rows are centered on the screen.
                        GameScreen.font.drawString(graphics, label, GameConfig.screenWidth >> 1, this.itemPositions[row].y, Graphics.HCENTER | Graphics.TOP);
                    }
                }
            } else {
                GameConfig.drawPanel(graphics, margin, titleY - margin - 2, GameConfig.screenWidth - (margin << 1), titleHeight + (margin << 1), GameConfig.backgroundColor);
                GameScreen.font.select(GameScreen.menuFont);
                GameScreen.textBox.draw(graphics, margin, titleY, Graphics.HCENTER | Graphics.TOP);
            }

            if (columnIndex != 2 && columnIndex != 0) {
                GameConfig.drawSoftkeyBar(this.columns[columnIndex].anchorX, this.columns[columnIndex].anchorY, graphics, true);
            } else {
                GameConfig.drawSoftkeys(this.columns[columnIndex].anchorX, this.columns[columnIndex].anchorY, graphics);
            }
        }
    }

    /**
     * The shadow is filled 2 pixels lower first, and the highlight then covers all of it but a
     * 2-pixel strip below; an outline is drawn on top.
     */
    private static void drawHighlight(Graphics g, int x, int y, int w, int h) {
        g.setColor(-5460820);
        ShapeDrawer.fillRect(g, x, y + 2, w, h);
        g.setColor(GameConfig.highlightColor);
        ShapeDrawer.fillRect(g, x, y, w, h);
        g.setColor(-5460820);
        ShapeDrawer.drawRect(g, x, y, w, h);
    }

    /**
     * Centres a row of dots 40 pixels above the bottom edge, one dot for each page, with each dot
     * step being the dot width plus 3 pixels. The current page's dot is raised by half the height
     * difference so both dot kinds share a centre line; for example an on dot 10 high and an off
     * dot 6 high raise it by 2. Both images must already be loaded by the constructor.
     */
    public static void drawPageDots(Graphics graphics, int totalPages, int currentPage) {
        int y = GameConfig.screenHeight - 40;
        int startX = (GameConfig.screenWidth - totalPages * (pageDotOn.getWidth() + 3)) / 2;

        for (int page = 0; page < totalPages; ++page) {
            if (page != currentPage) {
                ShapeDrawer.drawImage(graphics, pageDotOff, startX + (pageDotOn.getWidth() + 3) * page, y, Graphics.LEFT | Graphics.TOP);
            } else {
                ShapeDrawer.drawImage(graphics, pageDotOn, startX + (pageDotOn.getWidth() + 3) * page, y - ((pageDotOn.getHeight() >> 1) - (pageDotOff.getHeight() >> 1)), Graphics.LEFT | Graphics.TOP);
            }
        }
    }

    /**
     * Alternative renderer keyed on columnIndex. It also copies the selection into
     * GameConfig.selectedMenuIndex.
     */
    public final void paintItems(Graphics graphics, int columnIndex) {
        if (columnIndex != -1) {
            int shownCount;
            int itemIndex;
            int row;
            // Columns 2 and 3 draw the title and scrolling text, columns 4, 9 and 11 the text box,
            // and every other column the list.
            if (columnIndex != 2 && columnIndex != 3) {
                if (columnIndex != 4 && columnIndex != 9 && columnIndex != 11) {
                    GameConfig.selectedMenuIndex = this.columns[columnIndex].selectedIndex;
                    shownCount = this.visibleSize;
                    if (this.items[0].textId == -2 && this.items[0].label == null) {
                        shownCount = 0;
                    }

                    itemIndex = 0;

                    for (row = 0; row < shownCount && this.visibleIndexes[row] != -1 && this.items[this.visibleIndexes[row]].textId != -1; ++row) {
                        itemIndex = this.visibleIndexes[row];
                        GameScreen.font.select(GameScreen.menuFont);
                        if ((this.items[itemIndex].textId != -2 || this.items[itemIndex].label == null) 
                                && this.items[itemIndex].textId != -1 && this.items[itemIndex].textId != -2) {
                            this.itemText = GameScreen.strings.get(this.items[itemIndex].textId);
                            this.textWidth = GameScreen.font.stringWidth(this.itemText);
                            this.textHeight = GameScreen.font.stringHeight(this.itemText);
                            if (this.columns[columnIndex].selectedIndex == itemIndex) {
                                graphics.setColor(249, 134, 58);
                                // The bubble starts 7 px left of the text and 3 px above it.
                                graphics.fillRoundRect(this.itemPositions[row].x - 7, this.itemPositions[row].y - 3, this.textWidth + 12, this.textHeight + 7, 11, 11);
                                graphics.setColor(204, 80, 0);
                                graphics.drawRoundRect(this.itemPositions[row].x - 7, this.itemPositions[row].y - 3, this.textWidth + 12, this.textHeight + 7, 11, 11);
                            }

                            GameScreen.font.drawString(graphics, this.itemText, this.itemPositions[row].x, this.itemPositions[row].y, Graphics.LEFT | Graphics.TOP);
                            // item 1 of column 1 is drawn with an icon and struck through while locked
                            if (columnIndex == 1 && itemIndex == 1 && !GameConfig.unlockState.isUnlocked()) {
                                // The lock icon is anchored by its right edge, so it ends 3 pixels
                                // left of the text.
                                ShapeDrawer.drawImage(graphics, this.lockIcon, this.itemPositions[row].x - 3, this.itemPositions[row].y, Graphics.RIGHT | Graphics.TOP);
                                graphics.setColor(-9496821);
                                ShapeDrawer.drawRect(graphics, this.itemPositions[row].x, this.itemPositions[row].y + (GameConfig.lineHeight >> 1) - 2, GameScreen.font.stringWidth(this.itemText), 1);
                            }
                        }
                    }
                } else {
                    GameScreen.font.select(GameScreen.menuFont);
                    GameScreen.textBox.draw(graphics, 0, titleY, Graphics.HCENTER | Graphics.TOP);
                }

            } else {
                if (this.columns[columnIndex].titleId != -1) {
                    GameScreen.font.select(GameScreen.menuFont);
                    GameScreen.font.drawString(graphics, GameScreen.strings.get(this.columns[columnIndex].titleId), this.cursor.x + this.defaultScreen.scrollText.offsetX, this.cursor.y - 2, Graphics.LEFT | Graphics.TOP);
                }

                this.defaultScreen.scrollText.draw(graphics, this.cursor.y + (GameConfig.lineHeight << 1));
                graphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                // The corner image is placed so that it touches the bottom-right corner of the
                // screen.
                ShapeDrawer.drawImage(graphics, GameConfig.cornerImage, GameConfig.screenWidth - GameConfig.cornerImage.getWidth(), GameConfig.screenHeight - GameConfig.cornerImage.getHeight(), Graphics.LEFT | Graphics.TOP);
            }

            // Columns 4, 6 and 9 get the softkey bar without its flag, columns 0, 1, 2, 3, 7, 8
            // and 10 the plain softkeys, and any other column no softkeys.
            if (columnIndex == 9 || columnIndex == 4 || columnIndex == 6) {
                GameConfig.drawSoftkeyBar(this.columns[columnIndex].anchorX, this.columns[columnIndex].anchorY, graphics, false);
            } else if (columnIndex == 1 || columnIndex == 0 || columnIndex == 8 || columnIndex == 2 
                    || columnIndex == 3 || columnIndex == 7 || columnIndex == 10) {
                GameConfig.drawSoftkeys(this.columns[columnIndex].anchorX, this.columns[columnIndex].anchorY, graphics);
            }
        }
    }

    /**
     * Values above 7 are ignored because the row arrays hold only seven entries.
     */
    public final void setVisibleCount(int count) {
        if (count <= 7) {
            this.visibleCount = count;
        }
    }

    /**
     * Only modes 0 and 1 are accepted; other values leave the mode unchanged.
     */
    public final void setMode(int mode) {
        if (mode < 2 && mode >= 0) {
            this.mode = mode;
        }
    }

    /**
     * Builds new pools of items, columns and seven rows; if either count is zero the call does
     * nothing and the old pools stay in place.
     */
    public final void init(int itemCount, int columnCount) {
        if (itemCount != 0 && columnCount != 0) {
            this.destroy();
            this.cursor = new Cursor();
            // visibleCount is set back to 7 to match the new arrays, undoing any earlier
            // setVisibleCount.
            this.visibleCount = 7;
            this.visibleIndexes = new int[this.visibleCount];
            this.itemPositions = new Point[this.visibleCount];

            int index;
            for (index = this.visibleCount - 1; index >= 0; --index) {
                this.itemPositions[index] = new Point();
            }

            this.itemCount = itemCount;
            this.items = new Item[itemCount];

            for (index = itemCount - 1; index >= 0; --index) {
                this.items[index] = new Item();
            }

            this.columnCount = columnCount;
            this.columns = new Column[columnCount];

            for (index = columnCount - 1; index >= 0; --index) {
                this.columns[index] = new Column();
            }

            // With the new window allocated, reset now also marks every row empty.
            this.reset();
        }
    }

    public static final class Column {

        public int selectedIndex;
        public int selectableCount;
        public int iconId;
        public int actionId;
        public int titleId;
        public int anchorX;
        public int anchorY;

        public Column() {
            this.reset();
        }

        /**
         * -1 marks no icon, action, title or anchor; hasAction and getIconId test for that value.
         */
        public final void reset() {
            this.selectedIndex = 0;
            this.selectableCount = 0;
            this.iconId = -1;
            this.actionId = -1;
            this.titleId = -1;
            this.anchorY = -1;
            this.anchorX = -1;
        }
    }

    public static final class Item {

        public String label = null;
        public int textId;
        public int iconId;
        public int x;
        public int y;
        public int width;
        public int height;

        public Item() {
            this.reset();
        }

        /**
         * textId -1 marks an unused slot, which ends the paint loops; -2 is the no-data marker set
         * by setColumnData.
         */
        public final void reset() {
            if (this.label != null) {
                this.label = null;
            }

            this.textId = -1;
            this.iconId = -1;
            this.x = 0;
            this.y = 0;
            this.width = 0;
            this.height = 0;
        }
    }
}
