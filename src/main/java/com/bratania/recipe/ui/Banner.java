/*
 * Builds a title bar as a FrameLayout holding a centred title, a left and a right clickable
 * TextView, and a 2-pixel divider along the bottom. Only the two-argument constructor reads the
 * myView XML attributes and creates these children. The getters and setters need that constructor,
 * because the other two leave every child field null. After construction, the setters change the
 * children's text, background and visibility.
 */
package com.bratania.recipe.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratania.recipe.R;

public class Banner extends FrameLayout {
	
	private TextView titleView;
	private TextView leftBtn;
	private TextView rightBtn;
	private int leftBtnBackgroundRes;
	private int rightBtnBackgroundRes;

	public Banner(Context context) {
		super(context);
	}
    
	public Banner(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.myView);
		
		leftBtnBackgroundRes = typedArray.getResourceId(R.styleable.myView_leftBtnBackground, 0);
		rightBtnBackgroundRes = typedArray.getResourceId(R.styleable.myView_rightBtnBackground, 0);
		String centerText = typedArray.getString(R.styleable.myView_centerText);
		String leftBtnText = typedArray.getString(R.styleable.myView_leftBtnText);
		// If this attribute is missing, the left button defaults to GONE and stays hidden. Missing
		// background attributes give resource id 0.
		int leftBtnVisibility = typedArray.getInt(R.styleable.myView_leftBtnVisibility, View.GONE);
		// The array is recycled once every value has been copied into locals, and it must not be
		// read after this.
		typedArray.recycle();
		
		setBackgroundResource(R.color.banner_bg_white_cr);
		// Children are added in this order, so the divider is added last and draws above the
		// others.
		initTitle(context);
		initLeftBtn(context);
		initRightBtn(context);
		initDivider(context);
		
		// These calls come after the init methods, because the buttons exist only once those
		// methods have run.
		leftBtn.setBackgroundResource(leftBtnBackgroundRes);
		// Padding is in raw pixels: 20 on the left and right, none on the top or bottom.
		leftBtn.setPadding(20, 0, 20, 0);
		leftBtn.setText(leftBtnText);
		leftBtn.setVisibility(leftBtnVisibility);
		titleView.setText(centerText);
		rightBtn.setBackgroundResource(rightBtnBackgroundRes);
	}

    public Banner(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
    }
    
    private void initTitle(Context context) {
    	this.titleView = new TextView(context);
    	this.titleView.setTextColor(getResources().getColor(R.color.text_title_black_cr));
    	this.titleView.setTextSize(18.0f);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		addView(titleView, params);
    }
    
    private void initLeftBtn(Context context) {
    	this.leftBtn = new TextView(context);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.LEFT);
		// The 10 is a raw pixel margin, not scaled for screen density.
		params.leftMargin = 10;
		addView(leftBtn, params);
		// Fixed ids 1001 and 1002 let other code find the buttons by id, for example with
		// findViewById.
		leftBtn.setId(1001);
    	this.leftBtn.setTextColor(getResources().getColor(R.color.text_title_black_cr));
    	this.leftBtn.setTextSize(18.0f);
    	this.leftBtn.setClickable(true);
    	this.leftBtn.setGravity(Gravity.CENTER);
    }
    
    private void initRightBtn(Context context) {
    	this.rightBtn = new TextView(context);
    	this.rightBtn.setId(1002);
    	this.rightBtn.setTextColor(getResources().getColor(R.color.text_title_black_cr));
    	this.rightBtn.setTextSize(18.0f);
    	this.rightBtn.setClickable(true);
    	LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
    	params.rightMargin = 10;
    	addView(rightBtn, params);
    }
    
    private void initDivider(Context context) {
    	View divider = new View(context);
    	divider.setBackgroundResource(R.color.list_item_divider_cr);
		// A full-width strip, 2 pixels high, pinned to the bottom edge.
		addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 2, Gravity.BOTTOM));
    }
    
    /**
     * Callers attach click listeners through these getters, since the buttons are made clickable
     * but get no listener here.
     */
    public TextView getLeftBtn() {
    	return leftBtn;
    }
    
    public TextView getRightBtn() {
    	return rightBtn;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    	super.onLayout(changed, l, t, r, b);
    }
    
    public void setCenterText(String centerText) {
    	this.titleView.setText(centerText);
    }
    
    public void setLeftBtnBackground(int resId) {
    	this.leftBtn.setBackgroundResource(resId);
    }
    
    public void setLeftBtnText(String leftText) {
    	this.leftBtn.setText(leftText);
    }
    
    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setLeftBtnVisible(int visible) {
    	this.leftBtn.setVisibility(visible);
    }
    
    public void setRightBtnBackground(int resId) {
    	this.rightBtn.setBackgroundResource(resId);
    }
}
