/*
 * Lists recipe pictures in order; the recipe adapter picks entry _id minus one, so the array
 * covers ids 1 to 8.
 */
package com.bratania.recipe.database;

import com.bratania.recipe.R;

public class ImageIds {
	public static int[] imageIds = new int[] {
		R.drawable.recipe_01, R.drawable.recipe_02, R.drawable.recipe_03, R.drawable.recipe_04,
		R.drawable.recipe_05, R.drawable.recipe_06, R.drawable.recipe_07, R.drawable.recipe_08
	};
}
