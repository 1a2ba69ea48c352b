/*
 * Toggles the home search view and its button icon. Hiding the search view also restores the full
 * recipe list.
 */
package com.bratania.recipe;

import android.database.Cursor;
import android.view.View;

class HomeSearchToggleListener implements View.OnClickListener {
	final HomeActivity activity;

    HomeSearchToggleListener(HomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.searchView.isShown()){
			activity.searchView.setVisibility(View.GONE);
			// Puts the full-list cursor back into the adapter, and closes the cursor it displaces
			// when there is one.
			Cursor old = activity.recipeAdapter.swapCursor(activity.cursor);
			if (old != null)
				old.close();
			activity.rightButton.setBackgroundResource(R.drawable.ic_menu_search);
		}else{
			activity.searchView.setVisibility(View.VISIBLE);
			activity.rightButton.setBackgroundResource(R.drawable.ic_menu_search_p);
		}
	}

}
