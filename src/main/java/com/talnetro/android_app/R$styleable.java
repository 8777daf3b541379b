/*
 * Holds three static int arrays and two int fields; d keeps its default of zero, and e is one.
 */
package com.talnetro.android_app;

public final class R$styleable {
    public static int[] a = {2130968767, 2130968768, 2130968769, 2130968770, 2130968837, 2130969227};
    public static int[] b = {2130969096};
    public static int[] c = {2130969228, 2130969229};
    public static int d;
    public static int e = 1;
}
