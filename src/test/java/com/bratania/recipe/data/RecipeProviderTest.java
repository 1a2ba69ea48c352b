/*
 * Inserts two rows through the application's ContentResolver into the provider's Recipe path and
 * reads them back sorted by name. It also checks that a path the provider does not know queries to
 * null.
 */
package com.bratania.recipe.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The recipe provider, reached through a ContentResolver. */
@RunWith(RobolectricTestRunner.class)
public class RecipeProviderTest {

    /**
     * Builds values for the two columns the test writes and projects, name and sex.
     */
    private static ContentValues person(String name, String sex) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("sex", sex);
        return values;
    }

    // RecipeDbHelper keeps one instance per process, so everything runs in this one test.
    @Test
    public void insertedRowsComeBackAndAnUnknownUriQueriesToNull() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = Uri.parse("content://com.bratania.recipe/Recipe");
        resolver.insert(uri, person("Ann", "f"));
        resolver.insert(uri, person("Bob", "m"));

        // Sorting by name puts Ann before Bob, so the last row is Bob; the projection order makes
        // name column 0 and sex column 1.
        Cursor cursor = resolver.query(uri, new String[] {"name", "sex"}, null, null, "name");
        assertEquals(2, cursor.getCount());
        cursor.moveToLast();
        assertEquals("Bob", cursor.getString(0));
        assertEquals("m", cursor.getString(1));
        // Closing releases the cursor before the unknown-path query.
        cursor.close();

        // A path the provider does not match gives null here rather than an exception.
        assertNull(resolver.query(Uri.parse("content://com.bratania.recipe/Other"), null, null, null, null));
    }
}
