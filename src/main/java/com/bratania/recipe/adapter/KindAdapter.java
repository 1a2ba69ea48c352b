/*
 * Fills list rows for cooking styles from a list of KindItem entries, setting each row's icon
 * background and name text. Rows are inflated from the layout id given to the constructor, and a
 * recycled row is reused when the list supplies one.
 */
package com.bratania.recipe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratania.recipe.R;

import java.util.List;

public class KindAdapter extends ArrayAdapter<KindItem> {
	private List<KindItem> items;
	private Context context;
	private int resourceId;
	
	public KindAdapter(Context context, int resourceId, List<KindItem> items) {
		super(context, resourceId, items);
		this.items = items;
		this.context = context;
		this.resourceId = resourceId;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Inflate only when there is no recycled row; a reused row already holds the icon and name
		// views, which are overwritten below.
		if (view == null) {
            LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(resourceId, null);
		}
		
		KindItem item = items.get(position);
		// A null entry leaves the row as inflated or recycled, so a reused row keeps whatever icon
		// and name it showed before.
		if (item != null) {
			// set kind icon
			ImageView icon = (ImageView) view.findViewById(R.id.kind_img);
			// The image is set as the view's background, so it fills the view's bounds rather than
			// being drawn as its content.
			icon.setBackgroundResource(item.getImageResId());
			
			// set kind name
            TextView name = (TextView) view.findViewById(R.id.kind_name);
            name.setText(item.getName());
		}
		
		return view;
	}
}
