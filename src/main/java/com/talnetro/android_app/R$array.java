/*
 * Holds five mutable public static int ids, 2130903040 to 2130903044 with no gaps, each named
 * after its own value.
 */
package com.talnetro.android_app;

public final class R$array {
    public static int arrayId2130903040 = 2130903040;
    public static int arrayId2130903041 = 2130903041;
    public static int arrayId2130903042 = 2130903042;
    public static int arrayId2130903043 = 2130903043;
    public static int arrayId2130903044 = 2130903044;
}
