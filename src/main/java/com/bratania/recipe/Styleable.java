package com.bratania.recipe;

/**
 * Attribute ids of the myView styleable (res/values/attrs.xml), as ui/Banner reads them.
 */
public final class Styleable {
    public static final int[] myView = R.styleable.myView;
}
