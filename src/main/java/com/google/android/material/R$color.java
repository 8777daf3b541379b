/*
 * Supplies nine non-final static int values in ascending order; b through e are four consecutive
 * numbers, and g and h differ by one.
 */
package com.google.android.material;

public final class R$color {
    public static int a = 2131099776;
    public static int b = 2131099780;
    public static int c = 2131099781;
    public static int d = 2131099782;
    public static int e = 2131099783;
    public static int f = 2131099866;
    public static int g = 2131099884;
    public static int h = 2131099885;
    public static int i = 2131099888;
}
