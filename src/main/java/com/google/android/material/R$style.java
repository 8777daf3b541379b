/*
 * Supplies twenty-six non-final static int values whose declaration order follows ascending value
 * rather than the alphabet.
 */
package com.google.android.material;

public final class R$style {
    public static int a = 2131886306;
    public static int b = 2131886461;
    public static int c = 2131886525;
    public static int d = 2131886526;
    public static int e = 2131886576;
    public static int f = 2131886688;
    /**
     * g, h and i are consecutive; j, k and l form another run after skipping 2131886756.
     */
    public static int g = 2131886753;
    public static int h = 2131886754;
    public static int i = 2131886755;
    public static int j = 2131886757;
    public static int k = 2131886758;
    public static int l = 2131886759;
    public static int m = 2131886761;
    public static int n = 2131886762;
    public static int o = 2131886763;
    public static int p = 2131886775;
    public static int q = 2131886776;
    public static int r = 2131886784;
    public static int s = 2131886796;
    /**
     * u is declared before t and holds the smaller value, 2131886798 against t's 2131886802, so
     * alphabetical and numeric order part here.
     */
    public static int u = 2131886798;
    public static int t = 2131886802;
    public static int v = 2131886803;
    public static int w = 2131886804;
    public static int x = 2131886807;
    public static int y = 2131886811;
    public static int z = 2131886855;
}
