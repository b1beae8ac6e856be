/*
 * Writes ints to the private box_prefs file; apply saves in the background, so the call returns
 * before the write reaches disk.
 */
package norvetor.support.v14x.os.utils;

import android.content.Context;

/**
 * The shell's own preferences file.
 */
public class PrefUtils {

    private static final String NAME = "box_prefs";

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
