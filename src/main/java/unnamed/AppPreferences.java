/*
 * Keys come from string resources and values live in the default shared preferences. Secure longs
 * are stored as two entries, the long under its key and a SHA-256 hex digest of "key:value" under
 * key plus "_digest", and reading recomputes that digest to accept the value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The app's default preferences, the ones the settings screen writes, keyed by string resources.
 * A secure long is stored beside a digest of its key and value, so an altered value reads as 0.
 */
public class AppPreferences {

    public static boolean getBoolean(Context context, int keyRes) {
        // A missing key reads as false.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(keyRes), false);
    }

    public static long getSecureLong(Context context, int keyRes) {
        String key = context.getString(keyRes);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // An absent key returns 0 before any hashing.
        if (!preferences.contains(key)) {
            return 0;
        }
        long value = preferences.getLong(key, 0);
        // A missing digest reads as null, which equals no hex string, so the value falls back to
        // 0. For key "k" and value 5 the text hashed is "k:5".
        return digest(key, value).equals(preferences.getString(key + "_digest", null)) ? value : 0;
    }

    public static void putSecureLong(Context context, int keyRes, long value) {
        String key = context.getString(keyRes);
        // Both entries go through one editor, so apply commits them together, asynchronously.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong(key, value)
                .putString(key + "_digest", digest(key, value))
                .apply();
    }

    private static String digest(String key, long value) {
        try {
            byte[] bytes = MessageDigest.getInstance("SHA-256").digest((key + ":" + value).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // Adding 0x100 gives every byte three hex digits and dropping the first keeps
                // exactly two: 0x0A becomes 0x10A, "10a", then "0a".
                hex.append(Integer.toString((b & 0xFF) + 0x100, 16).substring(1));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
