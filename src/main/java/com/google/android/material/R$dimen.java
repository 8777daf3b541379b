/*
 * Supplies forty-eight non-final static int values, a through z then A through V, each larger than
 * the one declared before it; because no field is final, a value assigned at run time is what
 * every later reader sees.
 */
package com.google.android.material;

public final class R$dimen {
    /**
     * a, b and c are consecutive; d through h form a second consecutive run that starts three
     * above c.
     */
    public static int a = 2131165301;
    public static int b = 2131165302;
    public static int c = 2131165303;
    public static int d = 2131165306;
    public static int e = 2131165307;
    public static int f = 2131165308;
    public static int g = 2131165309;
    public static int h = 2131165310;
    public static int i = 2131165315;
    public static int j = 2131165319;
    public static int k = 2131165320;
    public static int l = 2131165325;
    public static int m = 2131165330;
    public static int n = 2131165339;
    public static int o = 2131165340;
    public static int p = 2131165343;
    public static int q = 2131165345;
    public static int r = 2131165346;
    public static int s = 2131165387;
    public static int t = 2131165388;
    public static int u = 2131165389;
    public static int v = 2131165390;
    public static int w = 2131165392;
    public static int x = 2131165394;
    public static int y = 2131165423;
    public static int z = 2131165424;
    public static int A = 2131165426;
    public static int B = 2131165430;
    public static int C = 2131165431;
    public static int D = 2131165432;
    public static int E = 2131165444;
    public static int F = 2131165445;
    public static int G = 2131165446;
    public static int H = 2131165447;
    public static int I = 2131165448;
    public static int J = 2131165462;
    public static int K = 2131165463;
    public static int L = 2131165470;
    public static int M = 2131165471;
    public static int N = 2131165473;
    public static int O = 2131165492;
    public static int P = 2131165504;
    public static int Q = 2131165513;
    public static int R = 2131165525;
    /**
     * S, T, U and V are the last four consecutive values, 2131165531 to 2131165534, and the
     * largest in the class.
     */
    public static int S = 2131165531;
    public static int T = 2131165532;
    public static int U = 2131165533;
    public static int V = 2131165534;
}
