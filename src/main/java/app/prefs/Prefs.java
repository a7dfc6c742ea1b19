/*
 * Reads and writes string entries in one private shared preferences file, PREF_FILE, which each
 * static call opens afresh through the given context.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
    /**
     * Returns defaultValue when the key is absent.
     */
    public static String getString2(Context context, String key, String defaultValue) {
        SharedPreferences settings = context.getSharedPreferences("PREF_FILE",
                Context.MODE_PRIVATE);
        return settings.getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences("PREF_FILE",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread; its success flag is discarded.
        editor.commit();
    }

    /**
     * Tells whether the key exists at all, whatever its value.
     */
    public static boolean contains2(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences("PREF_FILE",
                Context.MODE_PRIVATE);
        boolean result = settings.contains(key);
        return result;
    }

    public static void remove(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences("PREF_FILE",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        // Removing an absent key leaves the stored entries unchanged.
        editor.commit();
    }
}
