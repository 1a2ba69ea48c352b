/*
 * Plain holder for a cooking style's display name and image resource id, which KindAdapter reads
 * when drawing rows.
 */
package com.bratania.recipe.adapter;

/**
 * 菜系信息
 *
 * 记录菜系的名称和图片资源ID
 * 
 */
public class KindItem {

	private String name;
	private int imageResId;
	
	public String getName() {
		return name;
	}

	public void setImageResId(int imageId) {
		imageResId = imageId;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public int getImageResId() {
		return imageResId;
	}

}
