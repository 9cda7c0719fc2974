/*
 * Wraps the private SharedPreferences file named tattoo. The getters return the given default when
 * a key is missing. The setters write with apply, which updates memory at once and saves to disk
 * in the background.
 */
package com.fennovo.funtion;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, kept in SharedPreferences. */
public class PrefManager
{
	private SharedPreferences pref;

	public PrefManager(Context context)
	{
		pref = context.getSharedPreferences("tattoo", Context.MODE_PRIVATE);
	}

	public int getInt(String key, int def)
	{
		return pref.getInt(key, def);
	}

	public String getString(String key, String def)
	{
		return pref.getString(key, def);
	}

	public void set(String key, String value)
	{
		pref.edit().putString(key, value).apply();
	}

	public void set(String key, int value)
	{
		pref.edit().putInt(key, value).apply();
	}
}
