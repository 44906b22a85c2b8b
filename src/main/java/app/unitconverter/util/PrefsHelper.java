/*
 * Wraps one private SharedPreferences file as the app's single key-value store. The getters return
 * the given default when a key is absent, and each setter opens its own editor and commits just
 * that one value.
 */
package app.unitconverter.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    public static SharedPreferences.Editor getEditor(Context context){
       return getPreferences(context).edit();
    }
    public static SharedPreferences getPreferences(Context context){
        // Every helper here reads and writes this same file name, so keys from different callers
        // share one namespace.
        return context.getSharedPreferences("PREF_All_UNIT_CONVERTER", Context.MODE_PRIVATE);
    }
    public static boolean getBoolean(Context c, String key, boolean def){
        return getPreferences(c).getBoolean(key, def);
    }

    public static float getFloat(Context c, String key, float def){
        return getPreferences(c).getFloat(key, def);
    }
    public static int getInt(Context c, String key, int def){
        return getPreferences(c).getInt(key, def);
    }
    public static String getString(Context c, String key, String def){
        return getPreferences(c).getString(key, def);
    }

    public static void putBoolean(Context c, String key, boolean value){
        // commit() writes synchronously and blocks the calling thread until the value is stored,
        // unlike apply().
        getEditor(c).putBoolean(key, value).commit();
    }

    public static void putFloat(Context c, String key, float value){
        getEditor(c).putFloat(key, value).commit();
    }

    public static void putInt(Context c, String key, int value) {
        getEditor(c).putInt(key, value).commit();
    }

    public static void putString(Context c, String key, String value) {
        getEditor(c).putString(key, value).commit();
    }
}
