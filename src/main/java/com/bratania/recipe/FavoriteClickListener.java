/*
 * Click handler that flips the detail screen's stored flag, saves it as the recipe's favorite
 * value in the database, then refreshes the label text.
 */
package com.bratania.recipe;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {
	final RecipeDetailActivity activity;
	
	FavoriteClickListener(RecipeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.stored = !activity.stored;
		activity.db.setFavorite(activity.recipeName, activity.stored);
		activity.updateStoreText();
	}

}
