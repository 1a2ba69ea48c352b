/*
 * Wraps the app-private shared preferences file named "config", which the constructor opens once
 * and the getter returns.
 */
package com.bratania.recipe.data;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigPrefs {
	
	private SharedPreferences preferences;

	public ConfigPrefs(Context context) {
		preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}
	
	public SharedPreferences getPreferences() {
		return preferences;
	}

}
