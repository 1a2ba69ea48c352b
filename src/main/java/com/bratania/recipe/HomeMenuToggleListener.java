/*
 * Opens the home screen's sliding menu when it is closed and closes it when it is open.
 */
package com.bratania.recipe;

import android.view.View;

class HomeMenuToggleListener implements View.OnClickListener {
	final HomeActivity activity;

    HomeMenuToggleListener(HomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.slidingMenu.toggle();		
	}

}
