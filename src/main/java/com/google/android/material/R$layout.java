/*
 * Supplies twenty-four non-final static int values, a through x, in ascending order and in two
 * clusters.
 */
package com.google.android.material;

public final class R$layout {
    /**
     * a through f are six consecutive values; g through n continue consecutively after skipping
     * 2131492914.
     */
    public static int a = 2131492908;
    public static int b = 2131492909;
    public static int c = 2131492910;
    public static int d = 2131492911;
    public static int e = 2131492912;
    public static int f = 2131492913;
    public static int g = 2131492915;
    public static int h = 2131492916;
    public static int i = 2131492917;
    public static int j = 2131492918;
    public static int k = 2131492919;
    public static int l = 2131492920;
    public static int m = 2131492921;
    public static int n = 2131492922;
    /**
     * The second cluster starts here, 375 above n, at 2131493297.
     */
    public static int o = 2131493297;
    public static int p = 2131493298;
    public static int q = 2131493300;
    public static int r = 2131493302;
    public static int s = 2131493305;
    public static int t = 2131493306;
    public static int u = 2131493307;
    public static int v = 2131493308;
    public static int w = 2131493310;
    public static int x = 2131493311;
}
