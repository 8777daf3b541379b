/*
 * Supplies just two mutable static int values, with a below b.
 */
package com.google.android.material;

public final class R$integer {
    public static int a = 2131361794;
    public static int b = 2131361817;
}
