/*
 * Introductory pager shown on first launch. It has one full-page image per entry of pageImages, a
 * row of dot indicators below, and a start button that appears only on the last page. onCreate
 * must set context and pageImages before initViews, which sizes the page list and indicator array
 * from pageImages. onPageSelected keeps the indicators in step with the pager. The start button
 * saves first=false, opens HomeActivity with a slide transition and finishes this screen.
 */
package com.bratania.recipe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bratania.recipe.adapter.ViewListPagerAdapter;
import com.bratania.recipe.data.ConfigPrefs;

import java.util.ArrayList;

public class WelcomeActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener{
    private Context context;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private Button startButton;

    private LinearLayout indicatorLayout;

    private ArrayList<View> pages;
    private int[] pageImages;
    /**
     * One indicator per page, in page order; its length also gives the index of the last page.
     */
    private ImageView[] indicators = null;

    /**
     * Builds each page and its dot together, so pages and indicators share indices. Dot 0 starts
     * marked as current because the pager opens on page 0.
     */
    private void initViews(){
    	viewPager = (ViewPager)findViewById(R.id.viewpage);
    	startButton = (Button) findViewById(R.id.start_Button);
        startButton.setOnClickListener(this);
        indicatorLayout = (LinearLayout)findViewById(R.id.indicator);

        // 装入图片资源
        pages = new ArrayList<View>();
        indicators = new ImageView[pageImages.length];
        for (int i = 0; i < pageImages.length; i++) {
        	ImageView image = new ImageView(context);
        	image.setBackgroundResource(pageImages[i]);
            pages.add(image);

            indicators[i] = new ImageView(context);
            indicators[i].setBackgroundResource(R.drawable.indicators_default);
            if (i == 0) {
                indicators[i].setBackgroundResource(R.drawable.indicators_now);
            }
            indicatorLayout.addView(indicators[i]);
        }

        pagerAdapter = new ViewListPagerAdapter(pages);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
    }

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	/**
	 * With three pages, position 2 shows the start button and positions 0 and 1 hide it. INVISIBLE
	 * keeps the button's space in the layout. The loop then marks the selected dot and resets
	 * every other one to the default image.
	 */
	@Override
	public void onPageSelected(int position) {
        // 最后一页显示开始按钮
        if(position == indicators.length -1) {
            startButton.setVisibility(View.VISIBLE);
        } else{
        	startButton.setVisibility(View.INVISIBLE);
        }
        //设置单前显示背景图片
        for (int i = 0; i < indicators.length; i++) {
            // 选中时显示的icon
            indicators[position]
                    .setBackgroundResource(R.drawable.indicators_now);

            // 未选中时显示的icon
            if (position != i) {
                indicators[i]
                        .setBackgroundResource(R.drawable.indicators_default);
            }
        }
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onClick(View v) {
        // Writes first=false with commit before leaving, so later launches see the welcome as
        // done. Finishing removes this screen from the back stack.
        if (v.getId() == R.id.start_Button) {
        	SharedPreferences preferences = (new ConfigPrefs(this)).getPreferences();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("first", false);
            editor.commit();

            startActivity(new Intent(WelcomeActivity.this, HomeActivity.class));
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            WelcomeActivity.this.finish();
        }		
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        context = WelcomeActivity.this;
        // Three welcome images; changing this array changes both the page count and the dot count.
        pageImages = new int[]{R.drawable.welcome_01, R.drawable.welcome_02,
        R.drawable.welcome_03};
        initViews();
    }
}
