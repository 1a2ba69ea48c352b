/*
 * Small replacement for the SlidingMenu library, which no registry serves in the form the app
 * calls: only the members HomeActivity and its listeners call. The menu opens and shuts by those
 * calls alone (no swipe gestures); an open menu lies over the content and leaves the behind
 * offset of the content in view.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    /** setMode values: the side the menu opens on. */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    /** setTouchModeAbove value: a swipe anywhere would open the menu. */
    public static final int TOUCHMODE_FULLSCREEN = 1;
    /** attachToActivity value: the whole window slides. */
    public static final int SLIDING_WINDOW = 0;

    private final FrameLayout content;
    private final FrameLayout menu;
    private int mode;
    private int behindOffset;
    private float fadeDegree;

    public SlidingMenu(Context context) {
        super(context);
        content = new FrameLayout(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        menu = new FrameLayout(context);
        // taps on the open menu do not reach the content below it
        menu.setClickable(true);
        menu.setVisibility(View.GONE);
        addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Swipes are not followed here, so every touch mode behaves alike. */
    public void setTouchModeAbove(int touchMode) {
    }

    public void setShadowWidthRes(int resId) {
        // The real library draws a shadow of this width beside the content; in this stub the width
        // only becomes the menu's elevation.
        menu.setElevation(getResources().getDimension(resId));
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
    }

    /** How much the content dims while the menu is open, from 0 to 1. */
    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    /** Attaches to the activity: its content views move into this view, which takes their place. */
    public void attachToActivity(Activity activity, int slideStyle) {
        // slideStyle is ignored in this stub. In the real library SLIDING_WINDOW moves the decor
        // view's child, title bar included, while here only the views under android.R.id.content
        // move.
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        while (root.getChildCount() > 0) {
            View child = root.getChildAt(0);
            root.removeViewAt(0);
            content.addView(child);
        }
        root.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Inflates the menu layout, so that its views are found through the activity. */
    public void setMenu(int layoutResId) {
        menu.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, menu, true);
    }

    /** Opens a shut menu, shuts an open one. */
    public void toggle() {
        if (isMenuShowing()) {
            showContent();
        } else {
            LayoutParams params = (LayoutParams) menu.getLayoutParams();
            params.gravity = mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT;
            params.leftMargin = mode == RIGHT ? behindOffset : 0;
            params.rightMargin = mode == RIGHT ? 0 : behindOffset;
            menu.setLayoutParams(params);
            menu.setVisibility(View.VISIBLE);
            content.setAlpha(1 - fadeDegree);
        }
    }

    /** Whether the menu is open. */
    public boolean isMenuShowing() {
        return menu.getVisibility() == View.VISIBLE;
    }

    /** Shuts the menu. */
    public void showContent() {
        showContent(true);
    }

    /** Shuts the menu; there is no animation to skip. */
    public void showContent(boolean animate) {
        menu.setVisibility(View.GONE);
        content.setAlpha(1);
    }
}
