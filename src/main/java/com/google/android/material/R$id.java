/*
 * Supplies thirty-six non-final static int values, a through z then A through J, in ascending
 * declaration order.
 */
package com.google.android.material;

public final class R$id {
    public static int a = 2131296381;
    public static int b = 2131296444;
    public static int c = 2131296467;
    public static int d = 2131296499;
    public static int e = 2131296501;
    public static int f = 2131296502;
    public static int g = 2131296702;
    public static int h = 2131296903;
    /**
     * i and j are two apart; j through r then form nine consecutive values, 2131297051 to
     * 2131297059.
     */
    public static int i = 2131297049;
    public static int j = 2131297051;
    public static int k = 2131297052;
    public static int l = 2131297053;
    public static int m = 2131297054;
    public static int n = 2131297055;
    public static int o = 2131297056;
    public static int p = 2131297057;
    public static int q = 2131297058;
    public static int r = 2131297059;
    /**
     * s through v are four more consecutive values, 2131297062 to 2131297065.
     */
    public static int s = 2131297062;
    public static int t = 2131297063;
    public static int u = 2131297064;
    public static int v = 2131297065;
    public static int w = 2131297069;
    public static int x = 2131297071;
    public static int y = 2131297075;
    public static int z = 2131297201;
    public static int A = 2131297291;
    public static int B = 2131297292;
    public static int C = 2131297293;
    public static int D = 2131297452;
    public static int E = 2131297453;
    public static int F = 2131297454;
    public static int G = 2131297455;
    public static int H = 2131297456;
    public static int I = 2131297457;
    public static int J = 2131297502;
}
