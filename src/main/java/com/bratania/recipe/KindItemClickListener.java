/*
 * Opens StoreActivity for the tapped category, passing its name as the title and a one-based kind,
 * so grid position 0 sends kind 1. StoreActivity treats a missing kind (-1) as the favorites list
 * instead.
 */
package com.bratania.recipe;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class KindItemClickListener implements AdapterView.OnItemClickListener {
	final KindActivity activity;

    KindItemClickListener(KindActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(activity,StoreActivity.class);
        intent.putExtra("name", activity.kinds.get(position).getName());
        intent.putExtra("kind", position+1);
        activity.startActivity(intent);
		
	}

}
