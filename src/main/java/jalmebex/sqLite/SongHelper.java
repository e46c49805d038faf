/*
 * Keeps a catalogue of ringtone rows in a SQLite table named songs, reached through a DbHelper,
 * and looks them up by category, file name, display name or favourite flag. insertSongs seeds the
 * table through insertData, and the lookups only return rows once that has happened. Each query
 * method opens a database handle from mDbHelper for its own call, reads or writes through it, and
 * closes it before returning, apart from deleteAllSongs. The projection field fixes the column
 * order (id, name, category, favourite, showName), and the cursor.getString indexes in the query
 * and helper methods rely on that order. Favourites are stored as the strings "0" and "1", and
 * addFavourites and removeFavourites switch them by display name.
 */
package jalmebex.sqLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import jalmebex.adapter.Item;

/**
 * Holds no open database between calls, so one instance can be kept and reused for any sequence of
 * the methods below.
 */
public class SongHelper {

    /**
     * Creating the DbHelper here does not open the database yet; a handle is first opened when a
     * method calls getWritableDatabase or getReadableDatabase.
     */
    public SongHelper(Context context) {
        this.context = context;
        mDbHelper = new DbHelper(context);
    }
    DbHelper mDbHelper;
    Context context;
    /**
     * Index positions in this array are what cursor.getString uses in the projection-based
     * queries: 1 is the file name, 3 the favourite flag and 4 the display name, so reordering it
     * silently changes every lookup result.
     */
    String[] projection = {
            "id",
            "name",
            "category",
            "favourite",
            "showName"
    };

    /**
     * Inserts the fixed catalogue row by row, with every favourite flag starting at "0" and
     * categories given as the strings "1" to "4". Nothing here checks for existing rows, so a
     * second call inserts them again unless the table's own constraints reject them. Since
     * insertData opens and closes the database each time, seeding opens it once per row.
     */
    public void insertSongs() {

        insertData(new Songs("opening", "1", "0", "Century Fox"));
        insertData(new Songs("xylophone", "1", "0", "Detectado Amenaza"));
        insertData(new Songs("applering", "1", "0", "Sin Pijama"));
        insertData(new Songs("perfect", "1", "0", "Bubalu tonos"));
        insertData(new Songs("portland", "1", "0", "Despertador Gracioso"));
        insertData(new Songs("noflavor", "1", "0", "DI MI NOMBRE"));
        insertData(new Songs("mrex", "1", "0", "Dura Marimba"));
        insertData(new Songs("opening2", "1", "0", "Shape of you tono"));
        insertData(new Songs("ormix", "1", "0", "SUBEME LA RADIO"));
        insertData(new Songs("im", "1", "0", "Fsesina aemix"));
        insertData(new Songs("il", "1", "0", "Girls Like You"));
        insertData(new Songs("opening1", "1", "0", "Gravity Falls"));
        insertData(new Songs("openingmix", "1", "0", "KarolG Mi ama"));
        insertData(new Songs("atone", "1", "0", "justicia tono"));
        insertData(new Songs("despacito", "1", "0", "PPP tonos"));
        insertData(new Songs("gooff", "1", "0", "Despacito"));
        insertData(new Songs("xo", "1", "0", "LUZ APAGA"));
        insertData(new Songs("humble", "1", "0", "Millones letra"));
        insertData(new Songs("iletme", "1", "0", "Nao perco meu"));

        insertData(new Songs("djdespacito", "2", "0", "No Me Acuerdo"));
        insertData(new Songs("shape", "2", "0", "Tienes un mensaje"));
        insertData(new Songs("wouldjump", "2", "0", "Se Motiva tonos"));
        insertData(new Songs("getflow", "2", "0", "Reik"));
        insertData(new Songs("fast", "2", "0", "Mario Bros"));
        insertData(new Songs("oldphone", "2", "0", "Sonidos para mensajes"));
        insertData(new Songs("amazed", "2", "0", "Panda Marimba"));
        insertData(new Songs("banana", "2", "0", "Taki Taki"));
        insertData(new Songs("let", "2", "0", "Tan de naranja"));
        insertData(new Songs("xy", "2", "0", "Te Bote"));
        insertData(new Songs("tommorrow", "2", "0", "Te Gzste tonos"));
        insertData(new Songs("behappy", "2", "0", "Thug Life"));
        insertData(new Songs("bestmusical", "2", "0", "To my love"));
        insertData(new Songs("jaiho", "2", "0", "TONO DE ACDC"));
        insertData(new Songs("bytheseaside", "2", "0", "Tonos de naviad"));
        insertData(new Songs("circuit", "2", "0", "TONOS MUJER BRUJA"));
        insertData(new Songs("darthvader", "2", "0", "Tonos Cristianos"));
        insertData(new Songs("galaxy", "2", "0", "Tonos GROSEROS"));
        insertData(new Songs("jumppingdance", "2", "0", "Tonos Himno espana"));
        insertData(new Songs("mili", "2", "0", "Vuelve"));
        insertData(new Songs("nokia", "2", "0", "X nicky jam balvin"));
        insertData(new Songs("oldsimple", "2", "0", "Xxxtentacion tonos"));
        insertData(new Songs("police", "2", "0", "Wher Are You"));
        insertData(new Songs("zigzag", "2", "0", "Kooda"));
        insertData(new Songs("twinkle", "2", "0", "sms ringtones"));

        insertData(new Songs("drump", "3", "0", "Tsunami"));
        insertData(new Songs("uplift", "3", "0", "Dalida"));
        insertData(new Songs("playtime", "3", "0", "Old simple"));
        insertData(new Songs("morning", "3", "0", "Die Famous"));
        insertData(new Songs("tschaikowsky", "3", "0", "Flame"));
        insertData(new Songs("silk", "3", "0", "Iphone Xs Max"));
        insertData(new Songs("sencha", "3", "0", "Titanic Flute"));
        insertData(new Songs("redbone", "3", "0", "Real Police"));
        insertData(new Songs("ascending", "3", "0", "On On"));
        insertData(new Songs("silentmusic", "3", "0", "Mozart"));
        insertData(new Songs("summer", "3", "0", "Apple Ring"));
        insertData(new Songs("oweme", "3", "0", "Decpacito Violin"));
        insertData(new Songs("brazil", "3", "0", "Best iphone x"));
        insertData(new Songs("ambiental", "3", "0", "Attention"));
        insertData(new Songs("crystals", "3", "0", "Messageeee"));
        insertData(new Songs("coldpyano", "3", "0", "Cardi b ring"));
        insertData(new Songs("ingto", "3", "0", "life Is good"));
        insertData(new Songs("elegent", "3", "0", "Clasic Ring"));
        insertData(new Songs("strum", "3", "0", "Mi gna"));
        insertData(new Songs("cool", "3", "0", "Havana"));
        insertData(new Songs("kishna", "3", "0", "Car lock"));
        insertData(new Songs("stone", "3", "0", "La culpa"));
        insertData(new Songs("sflute", "3", "0", "Sms Birds"));
        insertData(new Songs("li", "3", "0", "Chichen Remix"));
        insertData(new Songs("ringtone", "3", "0", "Iphone remix"));
        insertData(new Songs("opazic", "3", "0", "Iphone sms"));
        insertData(new Songs("belltower", "3", "0", "Hala madrid"));
        insertData(new Songs("blues", "3", "0", "Fcb Ringtones"));
        insertData(new Songs("bulletin", "3", "0", "Flute Best Bans"));
        insertData(new Songs("coldlife", "3", "0", "Broken Angel"));
        insertData(new Songs("constellation", "3", "0", "Hello instru"));
        insertData(new Songs("cosmic", "3", "0", "kanari"));
        insertData(new Songs("digitaltone", "3", "0", "Champion League"));
        insertData(new Songs("fabtingtong", "3", "0", "Sms Bell"));
        insertData(new Songs("frozen", "3", "0", "S7 horizon"));
        insertData(new Songs("galliard", "3", "0", "Baby remix"));
        insertData(new Songs("harp", "3", "0", "Sms nokia rmx"));
        insertData(new Songs("illusion", "3", "0", "Love Yourself"));
        insertData(new Songs("infinity", "3", "0", "Machine gun"));
        insertData(new Songs("loclz", "3", "0", "Sms Guitar"));
        insertData(new Songs("mixup", "3", "0", "Hello Adele"));
        insertData(new Songs("nice", "3", "0", "Airports Sound Sms"));
        insertData(new Songs("nightowl", "3", "0", "Nervana"));
        insertData(new Songs("old", "3", "0", "Goodluck iphone x"));
        insertData(new Songs("ring", "3", "0", "Car Alarm"));
        insertData(new Songs("pianoriff", "3", "0", "Car sound"));
        insertData(new Songs("popstar", "3", "0", "New whatsapp Msg"));
        insertData(new Songs("radiate", "3", "0", "Dilbar Instrumental"));
        insertData(new Songs("robot", "3", "0", "Adios"));
        insertData(new Songs("scifi", "3", "0", "Laser Msg"));
        insertData(new Songs("silkremix", "3", "0", "Jingle bells Sms"));
        insertData(new Songs("tictoc", "3", "0", "Iphone Despacito"));
        insertData(new Songs("slowrise", "3", "0", "Bad to the bone"));
        insertData(new Songs("summit", "3", "0", "Venom"));
        insertData(new Songs("timba", "3", "0", "Timba"));
        insertData(new Songs("timepassing", "3", "0", "Time Passing"));
        insertData(new Songs("tiptip", "3", "0", "Tiptip"));
        insertData(new Songs("trill", "3", "0", "Trill"));
        insertData(new Songs("waves", "3", "0", "Waves"));

        insertData(new Songs("apex", "4", "0", "Apex"));
        insertData(new Songs("beacon", "4", "0", "Beacon"));
        insertData(new Songs("hillside", "4", "0", "Hillside"));
        insertData(new Songs("illuminate", "4", "0", "Illuminate"));
        insertData(new Songs("presto", "4", "0", "Presto"));
        insertData(new Songs("abstracts", "4", "0", "Abstracts"));
        insertData(new Songs("radar", "4", "0", "Radar"));
        insertData(new Songs("pinball", "4", "0", "Pinball"));
        insertData(new Songs("ripples", "4", "0", "Ripples"));
        insertData(new Songs("signal", "4", "0", "Signal"));
        insertData(new Songs("sonar", "4", "0", "Sonar"));
        insertData(new Songs("stargaze", "4", "0", "Stargaze"));

        // These rows still use category "4", so getItemByCat("4") returns them together with the
        // block above; the blank line does not start a new category.
        insertData(new Songs("alarm", "4", "0", "Alarm"));
        insertData(new Songs("bark", "4", "0", "Bark"));
        insertData(new Songs("duck", "4", "0", "Duck"));
        insertData(new Songs("motorcycle", "4", "0", "Motorcycle"));
        insertData(new Songs("oldcarhorn", "4", "0", "Old Car Horn"));
    }


    /**
     * The id column is not put into the values, so its value comes from the table definition.
     * SQLiteDatabase.insert returns the new row id, or -1 if the insert fails, and that value is
     * passed back unchanged.
     */
    public long insertData(Songs songs) {
        long id;
        // Gets the data repository in write mode
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

// Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put("name", songs.getName());
        values.put("category", songs.getCategory());
        values.put("favourite", songs.getFavourite());
        values.put("showName", songs.getshowName());
// Insert the new row, returning the primary key value of the new row by passing the table name,
// name of the column which we give null as parameter and column value pairs as parameters.
        id = db.insert("songs", null, values);
        // The handle is closed after every single insert, which keeps this method self-contained
        // but makes bulk seeding reopen the database for each row.
        db.close();
        return id;
    }

    /**
     * Returns the name column of every row whose category equals the argument, for example "2"
     * gives the file names of the second group. No ordering is requested, so the order is whatever
     * SQLite returns, and an unknown category gives an empty list.
     */
    public ArrayList<String> getNameByCat(String category) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "category" + "= ?";

// Specify arguments in placeholder order.
        String[] selectionArgs = {category};
        Cursor cursor = db.query("songs", projection, selection, selectionArgs, null, null, null);
        ArrayList<String> names = new ArrayList<String>();
        // moveToFirst is false for an empty cursor, so the do-while body is skipped and the empty
        // list is returned.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                names.add(cursorToName(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return names;
    }

    /**
     * Same filter as getNameByCat but on the favourite column; passing "1" yields the file names
     * of all rows marked as favourite, "0" all the others.
     */
    public ArrayList<String> getNameByFavourites(String fav) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "favourite" + "= ?";

// Specify arguments in placeholder order.
        String[] selectionArgs = {fav};
        Cursor cursor = db.query("songs", projection, selection, selectionArgs, null, null, null);
        ArrayList<String> names = new ArrayList<String>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                names.add(cursorToName(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return names;
    }

    /**
     * Matches getNameByFavourites but collects the display name (index 4) instead of the file
     * name, so the two lists line up row for row when both are called with the same flag.
     */
    public ArrayList<String> getShowNameByFavourites(String fav) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "favourite" + "= ?";

// Specify arguments in placeholder order.
        String[] selectionArgs = {fav};
        Cursor cursor = db.query("songs", projection, selection, selectionArgs, null, null, null);
        ArrayList<String> names = new ArrayList<String>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                names.add(cursorToShowName(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return names;
    }

    /**
     * Looks up a row by file name and returns its favourite string, or null when no row matches.
     * If several rows share the name, only the first one the cursor returns is read.
     */
    public String getFavByName(String name) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "name" + "= ?";

// Specify arguments in placeholder order.
        String[] selectionArgs = {name};
        Cursor cursor = db.query("songs", projection, selection, selectionArgs, null, null, null);
        String fav = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Index 3 is the favourite column because of the projection order.
            fav = cursor.getString(3);
        }
        cursor.close();
        db.close();
        return fav;
    }

    /**
     * Maps a display name back to its file name, for example "Apex" gives "apex"; null means no
     * row has that display name.
     */
    public String getNameByShowName(String showname) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "showName" + "= ?";

// Specify arguments in placeholder order.
        String[] selectionArgs = {showname};
        Cursor cursor = db.query("songs", projection, selection, selectionArgs, null, null, null);
        String name = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            name = cursor.getString(1);
        }
        cursor.close();
        db.close();
        return name;
    }


    /**
     * Returns the display names for one category, in the same unspecified row order as
     * getNameByCat.
     */
    public ArrayList<String> getShowNameByCat(String category) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "category" + "= ?";

// Specify arguments in placeholder order.
        String[] selectionArgs = {category};
        Cursor cursor = db.query("songs", projection, selection, selectionArgs, null, null, null);
        ArrayList<String> names = new ArrayList<String>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                names.add(cursorToShowName(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return names;
    }


    /**
     * Builds one Item per row of the category: a top-level Item built with 0, and inside its
     * invisibleChildren a single Item built with 1, both carrying the same display name and file
     * name. For the row "apex"/"Apex" this gives display name "Apex" and file name "apex.mp3".
     */
    public ArrayList<Item> getItemByCat(String category) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "category" + "= ?";

// Specify arguments in placeholder order.
        String[] selectionArgs = {category};
        Cursor cursor = db.query("songs", projection, selection, selectionArgs, null, null, null);
        ArrayList<Item> items = new ArrayList<Item>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String showname = cursor.getString(4);
                // The stored name has no extension, so ".mp3" is appended here; anything that
                // loads the sound relies on this suffix.
                String filename = cursor.getString(1) + ".mp3";
                Item item = new Item(0, showname, filename);
                // Each header gets a fresh one-element list, so no child list is shared between
                // items.
                item.invisibleChildren = new ArrayList<>();
                item.invisibleChildren.add(new Item(1, showname, filename));
                items.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return items;
    }


    /**
     * Sets the favourite flag to "1" on every row whose display name matches; a name with no match
     * updates zero rows without any signal, because the count from update is not returned.
     */
    public void addFavourites(String sName) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

// New value for one column
        ContentValues values = new ContentValues();
        // Stored as the string "1" so that getNameByFavourites("1") and
        // getShowNameByFavourites("1") match it.
        values.put("favourite", "1");

// Which row to update, based on the show name
        String selection = "showName" + " = ?";
        String[] selectionArgs = {sName};

        db.update(
                "songs",
                values,
                selection,
                selectionArgs);
        db.close();
    }

    /**
     * Same lookup as getFavByName but keyed on the display name, the same key that addFavourites
     * and removeFavourites use, so it reads back what those methods wrote.
     */
    public String getFavByShowName(String showname) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "showName" + "= ?";

// Specify arguments in placeholder order.
        String[] selectionArgs = {showname};
        Cursor cursor = db.query("songs", projection, selection, selectionArgs, null, null, null);
        String fav = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            fav = cursor.getString(3);
        }
        cursor.close();
        db.close();
        return fav;
    }

    /**
     * Reverses addFavourites by writing "0" to every row with the given display name; as there, an
     * unknown name changes nothing.
     */
    public void removeFavourites(String sName) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

// New value for one column
        ContentValues values = new ContentValues();
        values.put("favourite", "0");

// Which row to update, based on the show name
        String selection = "showName" + " = ?";
        String[] selectionArgs = {sName};

        db.update(
                "songs",
                values,
                selection,
                selectionArgs);
        db.close();
    }

    /**
     * Reads every row with SELECT *, so the column positions come from the table definition rather
     * than from the projection field. cursorToSongs then reads positions 0 to 3 by index.
     */
    public List<Songs> getAllSongs() {
        List<Songs> songs = new ArrayList<Songs>();

        // Select All Query
        String selectQuery = "SELECT  * FROM " + "songs";


        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // On an empty table moveToFirst is false and an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                // Adding song to list
                songs.add(cursorToSongs(cursor));
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return songs;
    }


    /**
     * Fills id, name, category and favourite from positions 0 to 3; the display name is not copied
     * into the Songs object.
     */
    Songs cursorToSongs(Cursor cursor) {
        Songs songs = new Songs();
        songs.setID(cursor.getString(0));
        songs.setName(cursor.getString(1));
        songs.setCategory(cursor.getString(2));
        songs.setFavourite(cursor.getString(3));
        return songs;
    }

    /**
     * Position 1 is the file name under the projection order.
     */
    String cursorToName(Cursor cursor) {
        return cursor.getString(1);
    }

    /**
     * Position 4 is the display name under the projection order.
     */
    String cursorToShowName(Cursor cursor) {
        return cursor.getString(4);
    }

    /**
     * A null where clause makes delete remove every row and return how many were removed, boxed
     * here as an Integer.
     */
    public Integer deleteAllSongs() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        return db.delete("songs", null, null);

    }


}
