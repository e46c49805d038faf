/*
 * Carries one songs row between SongHelper and its callers. The id is a String set only through
 * setID, so the four-argument constructor leaves it null, as for a row not yet inserted.
 */
package jalmebex.sqLite;

/**
 * One row of the songs table: the file's base name, its category, the favourite flag ("1" or
 * "0") and the name shown to the user.
 */
public class Songs {

    /**
     * Package-private, so code in this package, such as the test, reads id directly because no
     * getter exists.
     */
    String id;
    String name;
    String category;
    String favourite;
    String showName;

    public Songs() {
    }

    public Songs(String name, String category, String favourite, String showName) {
        this.name = name;
        this.category = category;
        this.favourite = favourite;
        this.showName = showName;
    }

    public void setID(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFavourite() {
        return favourite;
    }

    /**
     * Stores the flag as text, "1" or "0", not as a boolean.
     */
    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    public String getshowName() {
        return showName;
    }
}
