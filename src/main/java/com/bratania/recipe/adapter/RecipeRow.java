/*
 * Holds the name, material and _id values read from one cursor row before they are shown.
 */
package com.bratania.recipe.adapter;

class RecipeRow {
    public String name;
    public String material;
    public int id;
}
