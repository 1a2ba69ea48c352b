/*
 * Follows a recipe from the list to its detail screen, stores and unstores it as a favourite, and
 * opens a kind's recipes, all under Robolectric. Started intents are not run: each is popped from
 * the shadow and handed to buildActivity, which creates the next screen with that intent's extras.
 * Rows are found through HomeTest.names, which lays the list out first. The favourite flag
 * outlives the detail screen that set it, since StoreActivity and a second detail screen read it
 * back. Banner children are reached by index, so the tests depend on the order of its views.
 */
package com.bratania.recipe;

import static com.bratania.recipe.HomeTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratania.recipe.database.ImageIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The recipe detail, the favourite toggle, the favourites list and the kinds. */
@RunWith(RobolectricTestRunner.class)
public class RecipeTest {

    /** Taps the row that shows name and returns the intent it started. */
    private static Intent tapRow(Activity activity, String name) {
        ListView list = activity.findViewById(R.id.recipe_list);
        // names also lays the rows out, so getChildAt finds the row; a name that is not shown
        // gives -1 and a null row.
        int position = names(activity).indexOf(name);
        // The position and the adapter's id are passed to the item click listener as a real tap
        // would pass them.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        // This is null when the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static TextView text(View parent, int index) {
        return (TextView) ((ViewGroup) parent).getChildAt(index);
    }

    /** The detail banner's store button: its image, then its label. */
    private static ViewGroup storeButton(RecipeDetailActivity detail) {
        // On the detail banner the store button is child 2, a group with its image at index 0 and
        // its label at index 1.
        return (ViewGroup) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(2);
    }

    @Test
    public void tappedRowOpensItsRecipe() {
        Intent intent = tapRow(Robolectric.setupActivity(HomeActivity.class), "Mango Pudding");
        // setup takes the detail screen through create, start and resume with the intent the row
        // built.
        RecipeDetailActivity detail = Robolectric.buildActivity(RecipeDetailActivity.class, intent).setup().get();

        ViewGroup banner = detail.findViewById(R.id.banner);
        // The title is the banner's child 1 here; on StoreActivity's banner, further down, it is
        // child 0.
        assertEquals("Mango Pudding", text(banner, 1).getText().toString());
        // Mango Pudding shows imageIds[4], which the test finds through the drawable's resource
        // id.
        assertEquals(ImageIds.imageIds[4], shadowOf(((ImageView) detail.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
        assertTrue(((TextView) detail.findViewById(R.id.material)).getText().toString().startsWith("2 ripe mangoes"));
        assertTrue(((TextView) detail.findViewById(R.id.method)).getText().toString().startsWith("Soften the gelatine"));

        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void favouriteToggleIsStoredAndListedInFavourites() {
        // The controller is kept so the favourites screen can be paused and resumed later; with
        // nothing stored yet, it shows the nothing_store view.
        ActivityController<StoreActivity> store = Robolectric.buildActivity(StoreActivity.class).setup();
        assertEquals(View.VISIBLE, store.get().findViewById(R.id.nothing_store).getVisibility());

        Intent intent = tapRow(Robolectric.setupActivity(HomeActivity.class), "Garlic Bok Choy");
        RecipeDetailActivity detail = Robolectric.buildActivity(RecipeDetailActivity.class, intent).setup().get();
        ViewGroup storeButton = storeButton(detail);
        assertEquals(detail.getString(R.string.store), text(storeButton, 1).getText().toString());
        // Tapping the image toggles the favourite, and the label turns from store to cancel_store.
        storeButton.getChildAt(0).performClick();
        assertEquals(detail.getString(R.string.cancel_store), text(storeButton, 1).getText().toString());
        detail.finish();

        // The store screen only sees the change after this pause and resume, so it reloads its
        // list on resume instead of keeping the one from creation.
        store.pause().resume();
        assertEquals(View.GONE, store.get().findViewById(R.id.nothing_store).getVisibility());
        // Exactly the one stored recipe is listed.
        assertEquals(List.of("Garlic Bok Choy"), names(store.get()));

        // A new detail screen opened from the favourites list shows cancel_store, so the flag is
        // read back from storage rather than taken from the first detail screen.
        RecipeDetailActivity again = Robolectric.buildActivity(RecipeDetailActivity.class, tapRow(store.get(), "Garlic Bok Choy")).setup().get();
        ViewGroup againButton = storeButton(again);
        assertEquals(detail.getString(R.string.cancel_store), text(againButton, 1).getText().toString());
        // Tapping again unstores the recipe, and after the next resume the empty view is back.
        againButton.getChildAt(0).performClick();
        store.pause().resume();
        assertEquals(View.VISIBLE, store.get().findViewById(R.id.nothing_store).getVisibility());
    }

    @Test
    public void tappedKindListsItsRecipesUnderItsName() {
        KindActivity kinds = Robolectric.setupActivity(KindActivity.class);
        GridView grid = kinds.findViewById(R.id.kind);
        String[] kindNames = kinds.getResources().getStringArray(R.array.recipe_kind);
        // There is one grid cell per name in the recipe_kind array.
        assertEquals(kindNames.length, grid.getAdapter().getCount());
        // getView builds cell 1 directly, with no layout pass, so its name can be read.
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals(kindNames[1], ((TextView) cell.findViewById(R.id.kind_name)).getText().toString());

        // Position 1 and id 1 reach the grid's item click listener; the intent it starts opens
        // StoreActivity for that kind.
        grid.performItemClick(cell, 1, 1);
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, shadowOf(kinds).getNextStartedActivity()).setup().get();
        assertEquals(kindNames[1], text(store.findViewById(R.id.banner), 0).getText().toString());
        // Kind 1 lists the same two soups that the "soup" search finds in HomeTest.
        assertEquals(List.of("Hot and Sour Soup", "Seaweed Egg Drop Soup"), names(store));
    }
}
