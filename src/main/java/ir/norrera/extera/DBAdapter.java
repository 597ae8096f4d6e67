/*
 * Keeps the items in one SQLite table and maps each row to a Sh_Flower. Callers must call open()
 * before any query and close() afterwards. The first open creates the table and fills it from
 * three parallel string arrays. Reads go through toItem, which takes the columns by their position
 * in COLUMNS. Writes change only the fav column.
 */
package ir.norrera.extera;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import ir.norrera.bookm29.R;

/**
 * The items' SQLite database; it is filled from res/values/items.xml when it is first created.
 */
public class DBAdapter {

    private static final String DB_NAME = "items.db";
    private static final String TABLE = "items";
    /**
     * toItem reads these by index 0 to 4, so reordering this array changes which field each value
     * lands in.
     */
    private static final String[] COLUMNS = {"_id", "title", "content", "img", "fav"};

    private final DBHelper helper;
    /**
     * Null until open(), so a query made before open() throws NullPointerException.
     */
    private SQLiteDatabase db;

    public DBAdapter(Context context) {
        helper = new DBHelper(context);
    }

    public void open() {
        // The first call on a device runs DBHelper.onCreate, which creates and seeds the table.
        // The database is opened writable because updateFavItem writes through this same handle.
        db = helper.getWritableDatabase();
    }

    public void close() {
        // Closes the database that db points to; the field keeps that reference, so open() must be
        // called again before the next query.
        helper.close();
    }

    public Sh_Flower getItm(int id) {
        Cursor c = db.query(TABLE, COLUMNS, "_id = ?", new String[]{String.valueOf(id)}, null, null, null);
        // Returns null when no row has that id, for example id 0, because seeded ids start at 1.
        Sh_Flower item = c.moveToFirst() ? toItem(c) : null;
        c.close();
        return item;
    }

    public List<Sh_Flower> getAllItm() {
        List<Sh_Flower> items = new ArrayList<>();
        // Ordering by _id returns the rows in the order the seeding loop inserted them, which is
        // the order of the resource arrays.
        Cursor c = db.query(TABLE, COLUMNS, null, null, null, null, "_id");
        while (c.moveToNext())
            items.add(toItem(c));
        c.close();
        return items;
    }

    public void updateFavItem(Sh_Flower item) {
        ContentValues values = new ContentValues();
        values.put("fav", item.getfav());
        // Writes only fav; title, content and img in the object are ignored. An id that matches no
        // row changes nothing.
        db.update(TABLE, values, "_id = ?", new String[]{String.valueOf(item.getId())});
    }

    private static Sh_Flower toItem(Cursor c) {
        return new Sh_Flower(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4));
    }

    private static class DBHelper extends SQLiteOpenHelper {

        private final Resources res;

        DBHelper(Context context) {
            // Version 1 with an empty onUpgrade means onCreate runs only when items.db does not
            // exist yet. Changed arrays never reach a database that is already installed.
            super(context, DB_NAME, null, 1);
            res = context.getResources();
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // fav defaults to 0, so every seeded row starts as not a favorite, because the insert
            // below gives no fav value.
            db.execSQL("CREATE TABLE items (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, content TEXT, img TEXT, fav INTEGER DEFAULT 0)");
            String[] titles = res.getStringArray(R.array.item_titles);
            String[] contents = res.getStringArray(R.array.item_contents);
            String[] images = res.getStringArray(R.array.item_images);
            // The loop counts titles, so contents and images must each be at least as long, or the
            // loop throws ArrayIndexOutOfBoundsException. Entry i of each array becomes row i + 1.
            for (int i = 0; i < titles.length; i++) {
                ContentValues values = new ContentValues();
                values.put("title", titles[i]);
                values.put("content", contents[i]);
                values.put("img", images[i]);
                db.insert(TABLE, null, values);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
