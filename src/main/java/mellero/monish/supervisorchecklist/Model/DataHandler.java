package mellero.monish.supervisorchecklist.Model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store kept in the app's shared preferences, so values survive restarts. Keys are
 * case-sensitive; a key with no value reads as "".
 */
public class DataHandler {
    private static final String PREFS_NAME = "SupervisorCheckList";
    private SharedPreferences preferences;

    public DataHandler(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getData(String key) {
        return preferences.getString(key, "");
    }

    public void addData(String key, String value) {
        // commit() writes before it returns, so a read straight after, even through another
        // DataHandler, sees the new value.
        preferences.edit().putString(key, value).commit();
    }
}
