/*
 * Creates the songs table the first time the database is opened, and on a version change drops and
 * recreates it. That means every stored row, favourite flags included, is discarded.
 */
package jalmebex.sqLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database that holds the songs table. The column order is the one SongHelper reads by
 * position: id, name, category, favourite, showName. Seeding is left to SongHelper.insertSongs().
 */
public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context) {
        // Version 1 is what the database was created with; raising it runs onUpgrade, which wipes
        // the table.
        super(context, "songs.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE songs (id INTEGER PRIMARY KEY, name TEXT, category TEXT, "
                + "favourite TEXT, showName TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS songs");
        onCreate(db);
    }
}
