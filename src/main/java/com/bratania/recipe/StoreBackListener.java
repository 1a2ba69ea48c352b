/*
 * Click handler that closes the store screen by finishing its activity.
 */
package com.bratania.recipe;

import android.view.View;

class StoreBackListener implements View.OnClickListener {
	final StoreActivity activity;
	
	StoreBackListener(StoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
