/*
 * Builds one process-wide SQLite helper for Recipe.db at version 1, and creates the Recipe table
 * the first time the database file is made. Every constructor is private, so callers must go
 * through the synchronized getInstance.
 */
package com.bratania.recipe.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class RecipeDbHelper extends SQLiteOpenHelper {
	
	private static RecipeDbHelper instance = null;
	private final static String tag = RecipeDbHelper.class.getSimpleName();
	
	/**
	 * The constructors chain down to the four-argument one, which fills in the file name, version
	 * 1 and a null cursor factory.
	 */
	private RecipeDbHelper(Context context) {
		this(context, "Recipe.db");
	}
	
	private RecipeDbHelper(Context context, String name) {
		this(context, name, 1);
	}
	
	private RecipeDbHelper(Context context, String name, int version) {
		this(context, name, null, version);
	}
	
	private RecipeDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		Log.v(tag, "DemoDatabaseHelper");
	}

	public static synchronized RecipeDbHelper getInstance(Context context) {
		Log.v(tag, "getInstance");
		// Only the first call builds the helper. Later calls get the same instance, whatever
		// context they pass.
		if(instance == null) {
			instance = new RecipeDbHelper(context);
		}
		return instance;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.v(tag, "onCreate");
		// Runs only when the database file is first created. A change to this schema reaches
		// existing installs only through onUpgrade and a higher version number.
		db.execSQL("CREATE TABLE Recipe(_id INTEGER PRIMARY KEY,name VARCHAR,sex VARCHAR)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.v(tag, "onUpgrade");
	}

}
