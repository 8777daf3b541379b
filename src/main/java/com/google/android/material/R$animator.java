/*
 * Supplies four mutable static int values, declared in ascending order.
 */
package com.google.android.material;

public final class R$animator {
    public static int a = 2130837506;
    public static int b = 2130837507;
    public static int c = 2130837524;
    public static int d = 2130837525;
}
