/*
 * Holds three mutable static int ids, with 2131558410 listed before the smaller 2131558409.
 */
package com.talnetro.android_app;

public final class R$menu {
    public static int menuId2131558410 = 2131558410;
    public static int menuId2131558409 = 2131558409;
    public static int menuId2131558423 = 2131558423;

    public R$menu() {
    }
}
