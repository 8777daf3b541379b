/*
 * Holds five mutable static int ids, ascending and sparse from 2131361797 to 2131361823, each
 * equal to the number in its name.
 */
package com.talnetro.android_app;

public final class R$integer {
    public static int integerId2131361797 = 2131361797;
    public static int integerId2131361801 = 2131361801;
    public static int integerId2131361804 = 2131361804;
    public static int integerId2131361811 = 2131361811;
    public static int integerId2131361823 = 2131361823;
}
