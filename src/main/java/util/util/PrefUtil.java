/*
 * Wraps the app's default SharedPreferences and gives access to a named private preferences file.
 * Getters fall back to the caller's default or to 0. Each setter opens an editor, writes one key
 * and commits synchronously, so the value is stored when the call returns.
 */
package util.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PrefUtil {

	public static SharedPreferences getDefaultPref(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static SharedPreferences getPrefFile(Context context,
			String prefFileName) {
		// MODE_PRIVATE limits the file to this app; the other helpers here use only the default
		// preferences.
		return context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
	}

	public static String getValue(Context context, String key, String defaultValue) {
		return getDefaultPref(context).getString(key, defaultValue);
	}

	public static void putValue(Context context, String key, String value) {
		// commit() blocks until the write finishes, and its success flag is ignored.
		getDefaultPref(context).edit().putString(key, value).commit();
	}

	public static boolean getBooleanValue(Context context, String key,
			boolean defaultValue) {
		return getDefaultPref(context).getBoolean(key, defaultValue);
	}

	public static void putBooleanValue(Context context, String key,
			boolean value) {
		getDefaultPref(context).edit().putBoolean(key, value).commit();
	}

	public static long getLong(Context context, String key) {
		// A missing key reads as 0, so an absent key and a stored 0 look the same.
		return getDefaultPref(context).getLong(key, 0);
	}

	public static void putLong(Context context, String key, long value) {
		getDefaultPref(context).edit().putLong(key, value).commit();
	}

	public static int getInt(Context context, String key) {
		return getDefaultPref(context).getInt(key, 0);
	}
	
	public static int getInt(Context context, String key,int defaultValue) {
		return getDefaultPref(context).getInt(key, defaultValue);
	}

	public static void putInt(Context context, String key, int value) {
		getDefaultPref(context).edit().putInt(key, value).commit();
	}

	public static void clearPrefFile(Context context) {
		// Clears the default preferences only, not a file opened with getPrefFile.
		getDefaultPref(context).edit().clear().commit();
	}
}
