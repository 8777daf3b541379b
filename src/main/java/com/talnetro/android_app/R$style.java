/*
 * Holds two static int constants, a and b, in the app package.
 */
package com.talnetro.android_app;

public final class R$style {
    public static int a = 2131886316;
    public static int b = 2131886549;
}
