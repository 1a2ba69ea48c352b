/*
 * Click handler that leaves the category grid by finishing the activity it was given.
 */
package com.bratania.recipe;

import android.view.View;

class KindBackClickListener implements View.OnClickListener {
	final KindActivity activity;

    KindBackClickListener(KindActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        activity.finish();
		
	}

}
