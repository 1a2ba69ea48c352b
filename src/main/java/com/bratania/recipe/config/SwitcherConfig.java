/*
 * Holds one shared, mutable static name string that any code can read or reassign.
 */
package com.bratania.recipe.config;

public class SwitcherConfig  {
	public static String switcherName = "myswitcher";
}
