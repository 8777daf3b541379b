/*
 * Supplies thirty-nine non-final static int values, a through z then A through M, each larger than
 * the one declared before it; since none is final, javac inlines none of them, and several
 * reappear as entries of R$styleable's arrays.
 */
package com.google.android.material;

public final class R$attr {
    public static int a = 2130968624;
    public static int b = 2130968627;
    public static int c = 2130968645;
    public static int d = 2130968664;
    public static int e = 2130968665;
    public static int f = 2130968666;
    public static int g = 2130968703;
    public static int h = 2130968714;
    public static int i = 2130968729;
    public static int j = 2130968748;
    public static int k = 2130968749;
    public static int l = 2130968757;
    public static int m = 2130968758;
    public static int n = 2130968761;
    public static int o = 2130968765;
    public static int p = 2130968840;
    public static int q = 2130968842;
    public static int r = 2130968843;
    public static int s = 2130968891;
    public static int t = 2130968947;
    public static int u = 2130969079;
    public static int v = 2130969089;
    public static int w = 2130969091;
    public static int x = 2130969092;
    public static int y = 2130969111;
    public static int z = 2130969150;
    /**
     * A, B and C are three consecutive values and make up, in this order, the whole of
     * R$styleable.p4.
     */
    public static int A = 2130969199;
    public static int B = 2130969200;
    public static int C = 2130969201;
    /**
     * D, E, G and H are the four entries of R$styleable.t; F, which falls between E and G, is not
     * in that array.
     */
    public static int D = 2130969216;
    public static int E = 2130969217;
    public static int F = 2130969218;
    public static int G = 2130969219;
    public static int H = 2130969220;
    public static int I = 2130969266;
    public static int J = 2130969285;
    public static int K = 2130969300;
    public static int L = 2130969303;
    public static int M = 2130969334;
}
