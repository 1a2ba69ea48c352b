/*
 * Binds rows of a recipe cursor to list items: newView inflates the item layout, and bindView
 * reads the name, material and _id columns from the cursor's current row and shows them with a
 * picture. The picture is chosen from ImageIds by the row id, so ids must start at 1 and stay
 * within that array.
 */
package com.bratania.recipe.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratania.recipe.R;
import com.bratania.recipe.database.ImageIds;

public class RecipeCursorAdapter extends CursorAdapter {

    public RecipeCursorAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }
    
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // A fresh holder is built on every bind, so the three findViewById lookups run each time a
        // row is shown.
        RecipeViewHolder holder = new RecipeViewHolder();
        holder.image = (ImageView) view.findViewById(R.id.recipe_list_item_image);
        holder.title = (TextView) view.findViewById(R.id.recipe_list_item_title);
        holder.description = (TextView) view.findViewById(R.id.recipe_list_item_description);
 
        RecipeRow row = new RecipeRow();
        row.name = cursor.getString(cursor.getColumnIndex("name"));
        row.material = cursor.getString(cursor.getColumnIndex("material"));
        row.id = cursor.getInt(cursor.getColumnIndex("_id"));
        
        // Ids are 1-based and the array is 0-based: _id 1 maps to recipe_01 at index 0, _id 8 to
        // recipe_08 at index 7; an id below 1 or above 8 throws ArrayIndexOutOfBoundsException.
        holder.image.setImageResource(ImageIds.imageIds[row.id - 1]);
        holder.title.setText(row.name);
        holder.description.setText(row.material);
    }
 
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Passing parent with attachToRoot false keeps the layout's size parameters while leaving
        // the attaching to the list.
        return LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
    }
}
