/*
 * Caches zones (Store objects) in a local SQLite table named zones, with one row per store key
 * holding name, prize, latitude and longitude. openHelper builds the adapter with the table's
 * create statement and version. saveZones opens the database writable, empties the table, inserts
 * each store through insertZone and closes the database. insertZone works on an adapter the caller
 * has already opened and does not close it.
 */
package chat.gonzalez.michael.alan.com.chatinsite.database;

import android.content.ContentValues;
import android.content.Context;

import e.b.a.a.db.DatabaseAdapter;
import chat.gonzalez.michael.alan.com.chatinsite.model.Store;

import java.util.List;

public class ZoneTable {
    //Table Store
    public static String tableName = "zones";
    /**
     * Column names here must match the column constants below and the literal keys in insertZone.
     */
    public static String createSql = "CREATE TABLE IF NOT EXISTS " + tableName + " (\n" +
                                " key text PRIMARY KEY,\n" +
                                " nombre text NULL,\n" +
                                " premio text NULL,\n" +
                                " latitud real NULL,\n" +
                                " longitud real NULL\n" +
                                ");";
    /**
     * Passed to the adapter as the schema version.
     */
    public static int version = 1;

    //Store
    public static String keyColumn = "key";
    public static String prizeColumn = "premio";
    public static String latitudeColumn = "latitud";
    public static String longitudeColumn = "longitud";
    public static String nameColumn = "nombre";

    public static DatabaseAdapter openHelper(Context context) {
        return new DatabaseAdapter(context, "zones", version, ZoneTable.createSql, null, null);
    }

    public static void saveZones(Context context, List<Store> values) {
        // A null or empty list leaves existing rows untouched, so an empty download does not wipe
        // the cache.
        if(values != null && values.size() > 0) {
            DatabaseAdapter dbadapter = openHelper(context);
            dbadapter.open(true);
            // Without an open, writable database, nothing is deleted or inserted.
            if(dbadapter.getDatabase() != null && dbadapter.getDatabase().isOpen() && !dbadapter.getDatabase().isReadOnly()){
                // The table is cleared and refilled on every save: the same number of zones may
                // hold renamed, moved or other zones.
                dbadapter.getDatabase().execSQL("delete from "+ ZoneTable.tableName);
                for(Store s: values) {
                    insertZone(context, s, dbadapter);
                }
                dbadapter.getDatabase().close();
            }
        }
    }

    public static void insertZone(Context context, Store value, DatabaseAdapter dbadapter) {
        // Keyless stores are skipped, so after a rewrite the table can hold fewer rows than
        // values.
        if(value.getKey() == null) {
            return;
        }

        ContentValues values = new ContentValues(3);

        values.put("key", value.getKey());
        values.put("nombre", value.getName());
        values.put("premio", value.getPrize());
        values.put("latitud", value.getLatitude());
        values.put("longitud", value.getLongitude());

        // replace inserts or overwrites by the key primary key, so when values repeat a key, the
        // last store with that key wins.
        dbadapter.getDatabase().replace(ZoneTable.tableName, null, values);
    }
}
