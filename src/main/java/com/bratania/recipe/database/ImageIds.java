package com.bratania.recipe.database;

public class ImageIds {
	public static int[] imageIds = new int[] {
	};
}
