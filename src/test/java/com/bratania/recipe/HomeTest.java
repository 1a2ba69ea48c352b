/*
 * Drives HomeActivity under Robolectric. The recipe list is read through names, search through the
 * banner's right button and the SearchView, and the sliding menu through the left button and its
 * item views. Intents the screen starts are not run; startedClass and getNextStartedActivity pop
 * them one at a time from the shadow's queue. The search test also checks cursor ownership: each
 * new query closes the cursor it replaces, and hiding search closes the last one while the
 * full-list cursor the activity keeps stays open. RecipeTest reuses names.
 */
package com.bratania.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.bratania.recipe.database.ImageIds;
import com.bratania.recipe.ui.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The recipe list, search and the sliding menu on Home. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The names the list shows, laying its rows out as the screen does. */
    static List<String> names(Activity activity) {
        ListView list = activity.findViewById(R.id.recipe_list);
        // Robolectric runs no layout pass by itself, so without populateItems the list would have
        // no row views and the loop below would find none.
        shadowOf(list).populateItems();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The order of the names is the order of the child rows, so an index into this list
            // can be passed back to getChildAt, as RecipeTest's tapRow does.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.recipe_list_item_title)).getText().toString());
        }
        return names;
    }

    static String startedClass(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next start
        // in order; with no start left it gives null and this line throws a NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void listsEveryRecipeWithItsImageAndMaterial() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        List<String> names = names(home);
        // There are eight recipes, with "Braised Eggplant" first, so these assertions also fix the
        // order the list shows them in.
        assertEquals(8, names.size());
        assertEquals("Braised Eggplant", names.get(0));

        View row = ((ListView) home.findViewById(R.id.recipe_list)).getChildAt(0);
        ImageView image = row.findViewById(R.id.recipe_list_item_image);
        // Row 0 must show imageIds[7]: a row's image follows its recipe, not its position in the
        // list.
        assertEquals(ImageIds.imageIds[7], shadowOf(image.getDrawable()).getCreatedFromResId());
        // The description line carries the recipe's material text, which is checked by its opening
        // words.
        assertTrue(((TextView) row.findViewById(R.id.recipe_list_item_description)).getText().toString().startsWith("2 eggplants"));
    }

    @Test
    public void searchNarrowsTheListAndHidingItRestoresIt() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        TextView searchButton = ((Banner) home.findViewById(R.id.banner)).getRightBtn();
        SearchView search = home.findViewById(R.id.searchView);

        // The right banner button toggles the SearchView; this first tap shows it.
        searchButton.performClick();
        assertEquals(View.VISIBLE, search.getVisibility());
        search.setQuery("soup", true);
        // The query is lower case while the titles have "Soup", and only these two of the eight
        // rows remain.
        assertEquals(List.of("Hot and Sour Soup", "Seaweed Egg Drop Soup"), names(home));
        // The adapter's current cursor is kept so the test can see it closed once it is replaced.
        Cursor soup = home.recipeAdapter.getCursor();
        // Submit is false here, yet the list is requeried and the previous cursor closed, so
        // search follows the text as it changes, not only on submit.
        search.setQuery("egg", false);
        assertTrue(soup.isClosed());
        Cursor egg = home.recipeAdapter.getCursor();

        // The second tap hides the search and must bring back all eight rows. It closes the last
        // search cursor but not home.cursor, which the list shows again.
        searchButton.performClick();
        assertEquals(View.GONE, search.getVisibility());
        assertEquals(8, names(home).size());
        assertTrue(egg.isClosed());
        assertFalse(home.cursor.isClosed());
    }

    @Test
    public void menuOpensItsScreensAndBackShutsIt() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        View menuButton = ((Banner) home.findViewById(R.id.banner)).getLeftBtn();
        View kind = home.findViewById(R.id.action_kind);
        // Before the menu is opened its items exist but are not shown.
        assertFalse(kind.isShown());

        menuButton.performClick();
        assertTrue(kind.isShown());
        // With the menu open, back only shuts it; the activity must not finish.
        home.onBackPressed();
        assertFalse(kind.isShown());
        assertFalse(home.isFinishing());

        menuButton.performClick();
        kind.performClick();
        assertEquals(KindActivity.class.getName(), startedClass(home));
        // performClick does not depend on visibility, so store and about are tapped without
        // reopening the menu. Each startedClass call pops the start of the tap just before it.
        home.findViewById(R.id.action_store).performClick();
        assertEquals(StoreActivity.class.getName(), startedClass(home));
        home.findViewById(R.id.action_about).performClick();
        assertEquals(AboutActivity.class.getName(), startedClass(home));

        home.findViewById(R.id.action_feedback).performClick();
        // Feedback starts a chooser that wraps an ACTION_SEND intent; the lines below check that
        // intent's first EXTRA_EMAIL address.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        home.findViewById(R.id.action_exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void optionsMenuOpensTheSameScreens() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // clickMenuItem returns true when the activity handles the item; the options menu uses the
        // sliding menu's item ids and opens the same screens.
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_store));
        assertEquals(StoreActivity.class.getName(), startedClass(home));
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_exit));
        assertTrue(home.isFinishing());
    }
}
