package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Strings in the app's default preferences, keyed by string resources.
 */
public class PreferenceUtils {

    /**
     * Null when nothing is stored under the key.
     */
    public static String getString(Context context, int keyRes) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(keyRes), null);
    }

    public static void putString(Context context, int keyRes, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(keyRes), value).apply();
    }
}
