/*
 * Click handler that closes the recipe detail screen by finishing the activity it was given.
 */
package com.bratania.recipe;

import android.view.View;

class RecipeDetailBackListener implements View.OnClickListener {
	final RecipeDetailActivity activity;
	
	RecipeDetailBackListener(RecipeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
