/*
 * Holds one row of the category list; a parent row's invisibleChildren list carries the rows
 * nested under it, and the constructor leaves that list null.
 */
package jalmebex.adapter;

import java.util.List;

/**
 * A row of the category list: type 0 for a song, type 1 for the child it holds. Both carry the
 * show name and the file name.
 */
public class Item {

    public int type;
    public String showName;
    public String fileName;
    public List<Item> invisibleChildren;

    public Item(int type, String showName, String fileName) {
        this.type = type;
        this.showName = showName;
        this.fileName = fileName;
    }
}
