/*
 * Opens an SQLite database through an SQLiteOpenHelper that creates it from a script passed to the
 * constructor and upgrades it with a second script. The scripts live in static fields that the
 * helper reads. The opened database is also static, so open() on any adapter replaces the handle
 * used by query and getDatabase. Call open before query.
 */
package e.b.a.a.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.ui.helper.AppUtils;

public class DatabaseAdapter {
    /**
     * Static, so the most recently constructed adapter supplies the scripts run by every helper's
     * onCreate and onUpgrade.
     */
    static String createSql , upgradeSql;
    Context context;
    /**
     * Stays null until open succeeds, and is reset to null when open fails.
     */
    private static SQLiteDatabase database;
    private myDbHelper dbHelper;

    public DatabaseAdapter(Context context, String dbname, int version, String createSql, String upgradeSql, String overwrite) {
        this.context = context;
        this.createSql = createSql;
        this.upgradeSql = upgradeSql;
        // Nothing is opened here; the database is created or upgraded on the first
        // getWritableDatabase or getReadableDatabase call made in open.
        dbHelper = new myDbHelper(this.context, dbname, null, version);
    }

    public DatabaseAdapter open(boolean readwrite) {
        try {
            if (readwrite)
                database = dbHelper.getWritableDatabase();
            else
                database = dbHelper.getReadableDatabase();
        } catch (SQLiteException e) {
            AppUtils.logDisabled(e.getMessage(),"AdapterDb", Log.ERROR);
            // A failure is logged and leaves the handle null instead of throwing, so callers must
            // check getDatabase.
            database = null;
        }
        return this;
    }

    public Cursor query(String table, String[] projection, String selection,
                        String[] selectionArgs, String groupBy, String orderBy) {
        return database.query(table, projection, selection, selectionArgs, groupBy, null,
                orderBy);
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    private static class myDbHelper extends SQLiteOpenHelper {

        public myDbHelper(Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The create script may hold several statements separated by ';'
            if (DatabaseAdapter.createSql.contains(";")) {
                // Each piece between semicolons runs as its own statement, e.g. "CREATE TABLE
                // a(x);CREATE TABLE b(y)" runs two statements.
                String[] sql = DatabaseAdapter.createSql.split(";");
                for (String s : sql) {
                    db.execSQL(s);
                }
            } else db.execSQL(DatabaseAdapter.createSql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Runs the upgrade script as one statement, without the split done in onCreate,
            // whatever the old and new versions are.
            db.execSQL(upgradeSql);
        }
    }
}
