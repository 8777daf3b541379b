/*
 * Supplies nineteen non-final static int values, a through s, in ascending declaration order.
 */
package com.google.android.material;

public final class R$string {
    /**
     * a, b and c are consecutive; d then skips 2131821879.
     */
    public static int a = 2131821876;
    public static int b = 2131821877;
    public static int c = 2131821878;
    public static int d = 2131821880;
    public static int e = 2131821911;
    public static int f = 2131821912;
    public static int g = 2131821927;
    /**
     * h through k are consecutive, 2131821930 to 2131821933.
     */
    public static int h = 2131821930;
    public static int i = 2131821931;
    public static int j = 2131821932;
    public static int k = 2131821933;
    public static int l = 2131821936;
    public static int m = 2131821942;
    public static int n = 2131821947;
    /**
     * o through r are four consecutive values, 2131821961 to 2131821964.
     */
    public static int o = 2131821961;
    public static int p = 2131821962;
    public static int q = 2131821963;
    public static int r = 2131821964;
    public static int s = 2131821970;
}
