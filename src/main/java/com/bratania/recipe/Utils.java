/*
 * Declares a final class with no members, so it carries no state or behaviour.
 */
package com.bratania.recipe;

public final class Utils {
}
