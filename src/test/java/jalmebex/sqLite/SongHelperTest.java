/*
 * Runs SongHelper against a real SQLite database under Robolectric, with a fresh helper for each
 * test. Most tests seed the table with insertSongs, which writes 120 rows split 19/25/59/17 over
 * categories 1 to 4. The tests then check per-category lists, favourite toggling keyed by show
 * name, the Item tree built for a category, and deletion. The last test checks that every query
 * closes both its cursor and its database.
 */
package jalmebex.sqLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jalmebex.adapter.Item;

@RunWith(RobolectricTestRunner.class)
public class SongHelperTest {

    private SongHelper helper;

    @Before
    public void setUp() {
        // The row ids asserted below, 1 and 2 and then 120, depend on the database starting empty
        // in each test.
        helper = new SongHelper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void seedFillsFourCategoriesAsNonFavouritesAndRepeats() {
        helper.insertSongs();
        assertEquals(19, helper.getNameByCat("1").size());
        assertEquals(25, helper.getNameByCat("2").size());
        assertEquals(59, helper.getNameByCat("3").size());
        assertEquals(17, helper.getNameByCat("4").size());
        assertEquals(120, helper.getNameByFavourites("0").size());
        assertTrue(helper.getNameByFavourites("1").isEmpty());

        // A second seed appends rather than replacing, since nothing rejects duplicates, so 120
        // rows become 240.
        helper.insertSongs();
        assertEquals(240, helper.getAllSongs().size());
    }

    @Test
    public void insertDataReturnsNewIdAndListsRow() {
        // insertData returns the new row id, which starts at 1 in an empty table.
        assertEquals(1, helper.insertData(new Songs("chime", "5", "0", "Chime")));
        assertEquals(2, helper.insertData(new Songs("bell", "5", "0", "Bell")));
        // Names come back in insertion order.
        assertEquals(Arrays.asList("chime", "bell"), helper.getNameByCat("5"));
    }

    @Test
    public void getAllSongsGivesEveryRowAsStored() {
        helper.insertSongs();
        List<Songs> songs = helper.getAllSongs();
        assertEquals(120, songs.size());
        Songs last = songs.get(119);
        // The id is read back as text; the last seeded row gets 120.
        assertEquals("120", last.id);
        assertEquals("oldcarhorn", last.getName());
        assertEquals("4", last.getCategory());
        assertEquals("0", last.getFavourite());
    }

    @Test
    public void listsNamesAndShowNamesOfACategory() {
        helper.insertSongs();
        List<String> names = helper.getNameByCat("2");
        List<String> showNames = helper.getShowNameByCat("2");
        assertEquals(25, names.size());
        assertEquals(25, showNames.size());
        // The two lists are parallel, so index 4 pairs the file name "fast" with the show name
        // "Mario Bros".
        assertEquals("fast", names.get(4));
        assertEquals("Mario Bros", showNames.get(4));
        // An unknown category yields empty lists, not null.
        assertTrue(helper.getNameByCat("9").isEmpty());
        assertTrue(helper.getShowNameByCat("9").isEmpty());
    }

    @Test
    public void addAndRemoveFavouritesByShowName() {
        helper.insertSongs();
        helper.addFavourites("Despacito");
        // An unknown show name changes nothing, so only one favourite exists afterwards.
        helper.addFavourites("No such tone");
        assertEquals("1", helper.getFavByShowName("Despacito"));
        // The flag set by show name is visible through the same row's file name.
        assertEquals("1", helper.getFavByName("gooff"));
        assertEquals(Arrays.asList("gooff"), helper.getNameByFavourites("1"));
        assertEquals(Arrays.asList("Despacito"), helper.getShowNameByFavourites("1"));

        helper.removeFavourites("Despacito");
        assertEquals("0", helper.getFavByShowName("Despacito"));
        assertTrue(helper.getShowNameByFavourites("1").isEmpty());
        // A missing row gives null rather than "0".
        assertNull(helper.getFavByShowName("No such tone"));
        assertNull(helper.getFavByName("nosuchtone"));
    }

    @Test
    public void getNameByShowNameGivesFileName() {
        helper.insertSongs();
        assertEquals("fast", helper.getNameByShowName("Mario Bros"));
        assertNull(helper.getNameByShowName("No such tone"));
    }

    @Test
    public void getItemByCatGivesOneItemWithOneChildPerRow() {
        helper.insertSongs();
        List<Item> items = helper.getItemByCat("1");
        List<String> names = helper.getNameByCat("1");
        List<String> showNames = helper.getShowNameByCat("1");
        assertEquals(19, items.size());
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            assertEquals(0, item.type);
            assertEquals(showNames.get(i), item.showName);
            // fileName gains ".mp3", while getNameByCat returns the bare name.
            assertEquals(names.get(i) + ".mp3", item.fileName);
            // Each type-0 item holds exactly one type-1 child copying its own names.
            assertEquals(1, item.invisibleChildren.size());
            Item child = item.invisibleChildren.get(0);
            assertEquals(1, child.type);
            assertEquals(item.showName, child.showName);
            assertEquals(item.fileName, child.fileName);
        }
        assertEquals("Century Fox", items.get(0).showName);
        assertEquals("opening.mp3", items.get(0).fileName);
    }

    @Test
    public void deleteAllSongsReturnsCountAndEmptiesTable() {
        helper.insertSongs();
        // The return value is the number of rows deleted, as an Integer.
        assertEquals(Integer.valueOf(120), helper.deleteAllSongs());
        assertTrue(helper.getAllSongs().isEmpty());
    }

    @Test
    public void everyQueryClosesItsCursorAndDatabase() {
        helper.insertSongs();
        List<Cursor> cursors = new ArrayList<>();
        List<SQLiteDatabase> dbs = new ArrayList<>();
        // Closing first makes the next open use the new OpenParams, whose cursor factory records
        // every cursor and the database that made it.
        helper.mDbHelper.close();
        helper.mDbHelper.setOpenParams(new SQLiteDatabase.OpenParams.Builder()
                .setCursorFactory((db, driver, table, query) -> {
                    dbs.add(db);
                    Cursor cursor = new SQLiteCursor(driver, table, query);
                    cursors.add(cursor);
                    return cursor;
                }).build());
        helper.getAllSongs();
        helper.getNameByCat("1");
        helper.getShowNameByCat("1");
        helper.getItemByCat("1");
        helper.getNameByFavourites("0");
        helper.getShowNameByFavourites("0");
        helper.getFavByName("gooff");
        helper.getFavByShowName("Despacito");
        helper.getNameByShowName("Despacito");
        // Nine queries must open exactly one cursor each; otherwise the count fails and the index
        // pairing of cursors with databases breaks.
        assertEquals(9, cursors.size());
        for (int i = 0; i < cursors.size(); i++) {
            // Checked after all the calls, so any method that leaves its cursor or database open
            // fails here.
            assertTrue("cursor " + i, cursors.get(i).isClosed());
            assertFalse("database " + i, dbs.get(i).isOpen());
        }
    }
}
