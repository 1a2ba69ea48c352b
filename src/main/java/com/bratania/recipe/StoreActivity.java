/*
 * Lists either the favorite recipes or one category, reusing the home layout. onCreate picks the
 * query from the kind extra. A value of -1, the default when the extra is absent, loads favorites
 * under the store title. Any other value loads that type, with the name extra as the title.
 * onResume requeries the cursor and shows or hides an empty-list message. Tapping a row opens the
 * detail screen the same way HomeActivity does.
 */
package com.bratania.recipe;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratania.recipe.adapter.RecipeCursorAdapter;
import com.bratania.recipe.database.RecipeDatabase;
import com.bratania.recipe.ui.Banner;

public class StoreActivity extends Activity implements AdapterView.OnItemClickListener {

    private RecipeCursorAdapter adapter;
    private RecipeDatabase db;
    private Cursor cursor;
    private TextView emptyView;

	private Banner banner;

    private ListView recipeList;
    private TextView leftButton;

	private void startRecipeDetail(Intent intent){
		intent.setClass(this, RecipeDetailActivity.class);
		startActivity(intent);
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        recipeList = (ListView) findViewById(R.id.recipe_list);

        banner = (Banner) findViewById(R.id.banner);

        leftButton = banner.getLeftBtn();
        leftButton.setBackgroundResource(R.drawable.selector_recipe_left_btn);
        leftButton.setPadding(20, 0, 20, 0);
        leftButton.setText(getResources().getString(R.string.back));
        leftButton.setOnClickListener(new StoreBackListener(this));
        
        db = new RecipeDatabase(this);
        db.open();
        Intent callerIntent = getIntent();
        String title = getResources().getString(R.string.action_store);
        // KindItemClickListener sends one-based kinds, while HomeActivity starts this screen with
        // no extras, which gives -1 and the favorites list.
        int rkType = callerIntent.getIntExtra("kind",-1);
        if(rkType==-1){
        	cursor = db.getFavorites();
        }else{
        	cursor = db.getRecipesByType(rkType);
        	title = callerIntent.getStringExtra("name");
        }
        banner.setCenterText(title);
        banner.setLeftBtnVisible(View.VISIBLE);
        adapter = new RecipeCursorAdapter(this, cursor, false);
        recipeList.setAdapter(adapter);
        recipeList.setOnItemClickListener(this);        
    }

	/**
	 * Reads the tapped row's title and fetches its recipe intent through a separate connection,
	 * which is closed before the detail screen starts.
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

    /**
     * Requerying on every resume refreshes the list after the detail screen changes a favorite. An
     * empty result shows the nothing_store view. A later non-empty result hides it and clears the
     * reference, so the next empty result looks the view up again.
     */
    @Override
    protected void onResume() {
        cursor.requery();
        if (cursor.getCount() == 0) {        	
            emptyView = (TextView) findViewById(R.id.nothing_store);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
                emptyView = null;
            }
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Closes the list cursor before the database that produced it.
        cursor.close();
        db.close();
        super.onDestroy();
    }
}
