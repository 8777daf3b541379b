/*
 * Holds five mutable static int ids, 2131165284 to 2131165595; their names use the colorId prefix,
 * yet no value matches any of R$color's.
 */
package com.talnetro.android_app;

public final class R$dimen {
    public static int colorId2131165284 = 2131165284;
    public static int colorId2131165292 = 2131165292;
    public static int colorId2131165586 = 2131165586;
    public static int colorId2131165593 = 2131165593;
    public static int colorId2131165595 = 2131165595;

    public R$dimen() {
    }
}
