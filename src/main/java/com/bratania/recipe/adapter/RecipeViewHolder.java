/*
 * Groups the image and two text views of one recipe list item so bindView can fill them.
 */
package com.bratania.recipe.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RecipeViewHolder {
    public ImageView image;
    public TextView title;
    public TextView description;
}
