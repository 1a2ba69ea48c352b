/*
 * Click handler that closes the about screen by finishing the activity it was given.
 */
package com.bratania.recipe;

import android.view.View;

class AboutBackClickListener implements View.OnClickListener {
	final AboutActivity activity;

    AboutBackClickListener(AboutActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
