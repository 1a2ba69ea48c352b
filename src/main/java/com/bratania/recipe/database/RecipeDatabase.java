/*
 * Wraps the cookbook SQLite database: open copies the bundled raw resource into the app data
 * directory when no file is there yet and opens it, and the query methods then run on that shared
 * handle. Every query or update needs open to have run first, and close to run last. Methods
 * returning a Cursor hand it to the caller to close, while getRecipeIntent and isFavorite close
 * their own.
 */
package com.bratania.recipe.database;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bratania.recipe.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RecipeDatabase {
	private Context context;
	private SQLiteDatabase database; 
	/**
	 * Size of the copy buffer in bytes; each read moves up to this many bytes from the resource to
	 * the file.
	 */
	private final int bufferSize = 400000;
	
	public RecipeDatabase(Context context) {
		this.context = context;
	}
	
	// Copies the bundled database to the data directory on first use, then opens it
	private SQLiteDatabase copyAndOpenDatabase(String fileName) {
		SQLiteDatabase db = null;
		try {
			File file = new File(fileName);
			// An existing file is reused, so favorite flags written earlier survive; only a
			// missing file triggers the copy.
			if (!file.exists()) {
				InputStream in = context.getResources().openRawResource(R.raw.cookbook);
				FileOutputStream out = new FileOutputStream(fileName);
				try {
					byte[] buffer = new byte[bufferSize];
					int count = 0;
					// read returns -1 at end of stream, which ends the loop.
					while((count = in.read(buffer)) > 0) {
						out.write(buffer, 0, count);
					}
				} finally {
					out.close();
					in.close();
				}
			}
			
			// When either exception below is caught this line is skipped and null is returned, so
			// open leaves later queries with no handle.
			db = SQLiteDatabase.openOrCreateDatabase(fileName, null);
		} catch(FileNotFoundException e) {
			Log.e("Database", "File not found");
			e.printStackTrace();
		} catch(IOException e) {
			Log.e("Database", "IO exception");
			e.printStackTrace();
			// drop a partial copy, so that the next open copies again
			new File(fileName).delete();
		}
		return db;
	}
	
	public Cursor getRecipesByType(int typeId) {
		// typeId is an int, so concatenating it can only put digits and a sign into the SQL.
		String sql = "SELECT * FROM cookbook WHERE type_id=" + typeId + " ORDER BY name";
		return database.rawQuery(sql, null);
	}
	
	public Cursor searchRecipes(String name) {
		String sql = "SELECT * FROM cookbook WHERE name LIKE ?";
		// The term is wrapped in percent signs so it matches anywhere in the name; "egg" becomes
		// "%egg%". A % or _ inside the term still acts as a wildcard.
		return database.rawQuery(sql, new String[] { "%" + name + "%" });
	}
	
	public void open() {
		// The file sits at dataDir/cookbook.db, the same path the copy step checks.
		database = copyAndOpenDatabase(context.getApplicationInfo().dataDir + "/" + "cookbook.db");
	}

	public boolean setFavorite(String name, boolean favorite) {
		int value = favorite ? 1 : 0;
		// value is only 0 or 1, so just the name needs binding; a name with no matching row
		// updates nothing and true is still returned.
		String sql = "update cookbook set is_favorite="+ value
				+ " where name=?";
		database.execSQL(sql, new Object[] { name });
		return true;
	}
	
	public Intent getRecipeIntent(String name) {
		Intent intent = new Intent();
		
		String sql = "SELECT * FROM cookbook WHERE name=?";
		Cursor c = database.rawQuery(sql, new String[] { name });
		// Precondition: a row named name must exist; with none, moveToFirst returns false and the
		// column reads below fail.
		c.moveToFirst();
	
		int id = c.getInt(c.getColumnIndex("_id"));
		
		// Extras use the column names as keys: _id, name, material and method.
		intent.putExtra("_id", id);
		intent.putExtra("name", name);
		intent.putExtra("material", c.getString(c.getColumnIndex("material")));
        intent.putExtra("method", c.getString(c.getColumnIndex("method")));
        
        Log.v("", "" + c.getString(c.getColumnIndex("method")));
        c.close();

        return intent;
	}
	
	public Cursor getAllRecipes() {
		String sql = "SELECT * FROM cookbook ORDER BY name";
		return database.rawQuery(sql, null);
	}
	
	public Cursor getFavorites() {
		// Only rows stored as exactly 1 are listed, the value setFavorite writes for true.
		String sql = "SELECT * FROM cookbook WHERE is_favorite=1 ORDER BY name";
		return database.rawQuery(sql, null);
	}
	
	public boolean isFavorite(String name) {
		String sql = "SELECT is_favorite FROM cookbook WHERE name=?";
		Cursor c = database.rawQuery(sql, new String[] { name });
		c.moveToFirst();
		int ret = c.getInt(c.getColumnIndex("is_favorite"));
		c.close();
		
		// Any non-zero is_favorite counts as favorite, matching the 1 written by setFavorite.
		return ret != 0;
	}

	public void close() {
		// Needs open to have set the handle; later queries on this object fail once it is closed.
		database.close();
	}
}
