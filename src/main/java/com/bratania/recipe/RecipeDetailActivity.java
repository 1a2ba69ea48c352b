/*
 * Shows one recipe from the extras of the starting intent: the name as the banner title, _id to
 * choose the image, and material and method as text. The database opened in onCreate stays open
 * until onDestroy, because setupStoreButton reads the favorite state from it. The stored flag
 * chooses the label under the store button, and FavoriteClickListener receives this activity to
 * handle taps on that button.
 */
package com.bratania.recipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratania.recipe.database.ImageIds;
import com.bratania.recipe.database.RecipeDatabase;

public class RecipeDetailActivity extends Activity implements
        View.OnClickListener {
    private ImageView storeButton;
    private TextView titleView, storeText;

    private RelativeLayout banner;

    private ImageView backButton;
    private TextView backText;

    String recipeName;
    RecipeDatabase db;

    /**
     * Whether the recipe is a favorite; updateStoreText reads it to pick the label.
     */
    boolean stored;

    /**
     * Finds banner views by child position. Child 0 holds the back image and text, child 1 is the
     * title, and child 2 holds the store image and text. It must run after recipeName and db are
     * set, because the title and the favorite lookup use them.
     */
    private void initViews(){
        banner = (RelativeLayout) findViewById(R.id.banner);

        // back button
        backButton = (ImageView) ((FrameLayout) banner.getChildAt(0)).getChildAt(0);
        backText = (TextView) ((FrameLayout) banner.getChildAt(0)).getChildAt(1);

        titleView = (TextView)banner.getChildAt(1);
        titleView.setText(recipeName);

        // store button
        storeButton = (ImageView) ((FrameLayout) banner.getChildAt(2)).getChildAt(0);
        storeText = (TextView) ((FrameLayout) banner.getChildAt(2)).getChildAt(1);

        setupBackButton();
        setupStoreButton();
    }

    private void setupBackButton(){
        backButton.setBackgroundResource(R.drawable.selector_recipe_left_btn);
        backButton.setOnClickListener(new RecipeDetailBackListener(this));
        backText.setText(getResources().getString(R.string.back));
    }

    private void setupStoreButton(){
        stored = db.isFavorite(recipeName);

        storeButton.setBackgroundResource(R.drawable.selector_recipe_right_btn);
        storeButton.setOnClickListener(new FavoriteClickListener(this));
        updateStoreText();

    }

    // 更新下方的提示文字
    final void updateStoreText(){
        // Shows the cancel label when stored is true and the store label otherwise. The method is
        // package-visible, so other classes in this package can call it after stored changes.
        String store_text =  stored ? getResources().getString(R.string.cancel_store)
                : getResources().getString(R.string.store);
        storeText.setText(store_text);
    }

    /**
     * Left empty, because the back and store buttons use their own listeners.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_detail);
        // Opened before initViews, which queries the favorite state through it.
        db = new RecipeDatabase(this);
        db.open();

        Intent intent = getIntent();
        recipeName = intent.getStringExtra("name");
        initViews();

        ImageView imageView = (ImageView) findViewById(R.id.img);
        TextView materialView = (TextView) findViewById(R.id.material);
        TextView methodView = (TextView) findViewById(R.id.method);

        // Recipe ids start at 1 while imageIds starts at 0, so _id 1 picks imageIds[0]. A missing
        // _id leaves the image unset.
        int recipe_ID = intent.getIntExtra("_id", -1);
        if(recipe_ID != -1){
            imageView.setImageResource(ImageIds.imageIds[recipe_ID-1]);
        }

        materialView.setText(intent.getStringExtra("material"));
        methodView.setText(intent.getStringExtra("method").toString());
    }

    @Override
    protected void onDestroy() {
        db.close();
        super.onDestroy();
    }

}
