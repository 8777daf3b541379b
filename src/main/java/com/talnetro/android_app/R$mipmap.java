/*
 * Holds one mutable static int id, 2131623956, the highest value among these holders.
 */
package com.talnetro.android_app;

public final class R$mipmap {
    public static int mipmapId2131623956 = 2131623956;
}
