/*
 * SQLite helper for the LaughingColours.db database at version 1, with the single table
 * poke_category. getCategoryList reads every row into a CategoryItem, in the order SQLite returns
 * them.
 */
package galvolin.LaughingColours.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import galvolin.LaughingColours.model.CategoryItem;

/**
 * Keeps the categories of the slider response in the poke_category table.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "LaughingColours.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE poke_category (id INTEGER PRIMARY KEY, slider_name TEXT, php_name TEXT, img_url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table and rebuilds it empty, so stored categories are gone until
        // written again.
        db.execSQL("DROP TABLE IF EXISTS poke_category");
        onCreate(db);
    }

    public ArrayList<CategoryItem> getCategoryList() {
        ArrayList<CategoryItem> categories = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // The columns are named in a fixed order so that indexes 0 to 3 below match them.
        Cursor cursor = db.rawQuery("SELECT id, slider_name, php_name, img_url FROM poke_category", null);
        while (cursor.moveToNext()) {
            CategoryItem category = new CategoryItem();
            category.id = cursor.getInt(0);
            category.sliderName = cursor.getString(1);
            category.phpName = cursor.getString(2);
            category.imgUrl = cursor.getString(3);
            categories.add(category);
        }
        cursor.close();
        // The database is closed before returning, so each call opens it anew; an empty table
        // gives an empty list.
        db.close();
        return categories;
    }
}
