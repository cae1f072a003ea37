/*
 * Reads and writes single string and boolean values, keyed by the caller, in the app's default
 * SharedPreferences.
 */
package com.elvedex.huodi.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 本地配置，保存在默认的SharedPreferences中
 */
public class PreferencesUtil {

	public static String getPrefString(Context context, String key, String defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
	}

	public static void setPrefString(Context context, String key, String value) {
		// apply updates the in-memory values at once and writes to disk in the background, so a
		// get right after this already sees the new value.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
	}

	public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
	}

	public static void setPrefBoolean(Context context, String key, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
	}

	/**
	 * Clears every key of the preferences object that is passed in. That object need not be the
	 * default file the other methods use.
	 */
	public static void clearPreference(Context context, SharedPreferences preferences) {
		preferences.edit().clear().apply();
	}
}
