/*
 * Exposes the Recipe table through a content provider. A URI with authority com.bratania.recipe
 * and path Recipe maps to code 1, and only insert and query reach the database for that code. The
 * shared helper is fetched in onCreate, and each insert or query opens the database through it.
 */
package com.bratania.recipe.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class RecipeProvider extends ContentProvider {
	
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	
	private RecipeDbHelper dbHelper;
	
	private SQLiteDatabase database;
	
	static {
		// Code 1 is the only registered match, so any other URI falls through both switches.
		uriMatcher.addURI("com.bratania.recipe", "Recipe", 1);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// The database field is reassigned on every call, so it holds whichever handle was opened
		// last.
		database = dbHelper.getReadableDatabase();
		switch (uriMatcher.match(uri)) {
		case 1:
			database.insert("Recipe", null, values);
			break;
		}
		return null;
	}

	@Override
	public boolean onCreate() {
		dbHelper = RecipeDbHelper.getInstance(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor cursor = null;
		database = dbHelper.getReadableDatabase();
		switch (uriMatcher.match(uri)) {
		case 1:
			cursor = database.query("Recipe", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		}
		// Stays null when the URI does not match code 1.
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}

}
