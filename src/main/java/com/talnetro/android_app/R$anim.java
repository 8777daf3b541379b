/*
 * Holds two mutable public static int ids with the consecutive values 2130771996 and 2130771997.
 */
package com.talnetro.android_app;

public final class R$anim {
    public static int animId2130771996 = 2130771996;
    public static int animId2130771997 = 2130771997;
}
