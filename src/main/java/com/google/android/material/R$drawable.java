/*
 * Supplies eight non-final static int values in ascending order; e and f are the only pair that
 * differ by one.
 */
package com.google.android.material;

public final class R$drawable {
    public static int a = 2131230864;
    public static int b = 2131230868;
    public static int c = 2131231232;
    public static int d = 2131231234;
    public static int e = 2131231240;
    public static int f = 2131231241;
    public static int g = 2131231243;
    public static int h = 2131231248;
}
