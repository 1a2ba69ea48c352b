/*
 * Pages a fixed list of already built views: each page object is the view itself, added to the
 * pager when shown and removed when dropped. The list is held by reference, so changing it outside
 * changes what the pager sees.
 */
package com.bratania.recipe.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {
	private List<View> views = new ArrayList<View>();

	public ViewListPagerAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View collection, int position) {
		((ViewPager) collection).addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(View collection, int position, Object object) {
		((ViewPager) collection).removeView(views.get(position));
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the very view it added.
		return view ==  object;
	}
}
