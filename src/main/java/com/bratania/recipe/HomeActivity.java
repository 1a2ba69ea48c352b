/*
 * Runs the main recipe list. onCreate builds a left sliding menu, asks for the ad switch from the
 * online config, opens the recipe database and binds a cursor of all recipes to the list, then
 * wires the banner's search and menu buttons. The cursor field holds that full list for the
 * activity's lifetime. Typing a search swaps filtered cursors into the adapter, and
 * HomeSearchToggleListener swaps the full one back. Tapping a row looks up the recipe by its
 * displayed title and opens the detail screen. Menu and option items open the kind, favorites and
 * about screens, send feedback mail, or finish.
 */
package com.bratania.recipe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.bratania.recipe.adapter.RecipeCursorAdapter;
import com.bratania.recipe.config.SwitcherConfig;
import com.bratania.recipe.database.RecipeDatabase;
import com.bratania.recipe.ui.Banner;

import net.youmi.android.AdManager;

public class HomeActivity extends Activity implements
        View.OnClickListener, AdapterView.OnItemClickListener, SearchView.OnQueryTextListener {

    /**
     * Replaced by HomeOnlineConfigCallback when the online switch value arrives.
     */
    SharedPreferences preferences;
    SlidingMenu slidingMenu;
    /**
     * Cursor over all recipes. It stays open until onDestroy so it can be swapped back into the
     * adapter after a search.
     */
    Cursor cursor;

    private RecipeDatabase dbHelper;

    private ListView recipeList;
    RecipeCursorAdapter recipeAdapter;

    private Banner banner;
    TextView rightButton;
    private TextView leftButton;

    SearchView searchView;

    /**
     * The menu item ids are looked up only after setMenu inflates R.layout.menu, because those
     * views live in that layout and not in activity_home.
     */
    private void setupSlidingMenu() {
        // configure the SlidingMenu
        slidingMenu = new SlidingMenu(this);
        slidingMenu.setMode(SlidingMenu.LEFT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
        slidingMenu.setMenu(R.layout.menu);
        findViewById(R.id.action_kind).setOnClickListener(this);
        findViewById(R.id.action_store).setOnClickListener(this);
        findViewById(R.id.action_about).setOnClickListener(this);
        findViewById(R.id.action_feedback).setOnClickListener(this);
        findViewById(R.id.action_exit).setOnClickListener(this);
    }

    /**
     * Takes an intent that RecipeDatabase.getRecipeIntent has already filled with recipe extras,
     * and only sets the target class.
     */
    private void startRecipeDetail(Intent intent){
        intent.setClass(HomeActivity.this, RecipeDetailActivity.class);
        startActivity(intent);
    }

    /**
     * Opens a chooser for an ACTION_SEND intent addressed to the feedback mailbox, with a fixed
     * subject and no body text.
     */
    private void sendFeedbackMail() {
        String[] tos = new String[] { "feedback@mail.example" };
        Intent emailintent = new Intent(android.content.Intent.ACTION_SEND);
        emailintent.setType("plain/text");
        emailintent.putExtra(android.content.Intent.EXTRA_EMAIL, tos);
        emailintent.putExtra(android.content.Intent.EXTRA_SUBJECT,"给小月学做菜的建议&意见");
        emailintent.putExtra(android.content.Intent.EXTRA_TEXT, (String) null);
        startActivity(Intent.createChooser(emailintent, "mail text"));
    }

    /**
     * Back first closes an open sliding menu, and leaves the activity only when the menu is
     * hidden.
     */
    @Override
    public void onBackPressed() {
        if (slidingMenu.isMenuShowing()) {
            slidingMenu.showContent();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles the sliding menu items. Kind, store and about each start a new activity. Exit
     * finishes this activity and falls through to the empty default.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.action_kind:
                intent.setClass(this, KindActivity.class);
                startActivity(intent);
                break;
            case R.id.action_store:
                intent.setClass(this, StoreActivity.class);
                startActivity(intent);
                break;
            case R.id.action_about:
                intent.setClass(this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.action_feedback:
                sendFeedbackMail();
                break;
            case R.id.action_exit:
                finish();
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        setupSlidingMenu();
        // Fetches the ad switch asynchronously, and HomeOnlineConfigCallback stores the result in
        // preferences.
        AdManager.getInstance(this).asyncGetOnlineConfig(SwitcherConfig.switcherName,new HomeOnlineConfigCallback(this));

        recipeList = (ListView) findViewById(R.id.recipe_list);

        searchView = (SearchView) findViewById(R.id.searchView);
        searchView.setIconifiedByDefault(true);

        // Expands the search view, then drops its focus so the soft keyboard does not open as the
        // screen appears.
        searchView.onActionViewExpanded();
        searchView.setFocusable(false);
        searchView.clearFocus();
        searchView.callOnClick();
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(this);

        // The database stays open while the activity lives, because onQueryTextChange queries it
        // on every keystroke. onDestroy closes it.
        dbHelper = new RecipeDatabase(this);
        dbHelper.open();
        cursor = dbHelper.getAllRecipes();
        recipeAdapter = new RecipeCursorAdapter(this, cursor, false);
        recipeList.setAdapter(recipeAdapter);
        recipeList.setOnItemClickListener(this);

        banner = (Banner) findViewById(R.id.banner);
        rightButton = banner.getRightBtn();
        rightButton.setBackgroundResource(R.drawable.ic_menu_search);
        // The right button shows or hides the search view.
        rightButton.setOnClickListener(new HomeSearchToggleListener(this));

        leftButton = banner.getLeftBtn();
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setBackgroundResource(R.drawable.menu_state);
        // The left button toggles the sliding menu.
        leftButton.setOnClickListener(new HomeMenuToggleListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Finds the recipe by the title text in the tapped row. It uses a short-lived database
     * connection that is closed before the detail screen starts.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView nameView = (TextView) view.findViewById(R.id.recipe_list_item_title);
        String name = (String) nameView.getText();
        RecipeDatabase db = new RecipeDatabase(this);
        db.open();
        Intent recipeIntent = db.getRecipeIntent(name);
        db.close();
        startRecipeDetail(recipeIntent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        Intent intent = new Intent();
        switch (item.getItemId()) {
            case R.id.action_kind:
                intent.setClass(this, KindActivity.class);
                startActivity(intent);
                break;
            case R.id.action_store:
                intent.setClass(this, StoreActivity.class);
                startActivity(intent);
                break;
            case R.id.action_about:
                intent.setClass(this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.action_exit:
                finish();
            default:
                break;
        }
        return true;
    }

    /**
     * Runs a search on every text change and swaps the result into the adapter. The displaced
     * cursor is closed unless it is the full-list cursor, which must stay open for later swaps.
     * Returning false leaves the SearchView's default handling in place.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        Cursor cursor = dbHelper.searchRecipes(newText);
        Cursor old = recipeAdapter.swapCursor(cursor);
        if (old != this.cursor)
            old.close();
        return false;
    }

    /**
     * Submitting only hides the keyboard and clears focus, because onQueryTextChange has already
     * put the matches in the list. Returning true marks the submit as handled.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        if (searchView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            }
            searchView.clearFocus();
        }

        return true;
    }

    /**
     * Closes whichever cursor the adapter holds, then the full-list cursor, then the database.
     */
    @Override
    protected void onDestroy() {
        recipeAdapter.getCursor().close();
        cursor.close();
        dbHelper.close();
        super.onDestroy();
    }

    /**
     * Hides the menu without animation, so the activity shows its content when the user comes
     * back.
     */
    @Override
    protected void onStop() {
        if (slidingMenu.isMenuShowing())
            slidingMenu.showContent(false);
        super.onStop();
    }
}
