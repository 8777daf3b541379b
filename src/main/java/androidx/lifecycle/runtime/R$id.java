/*
 * Holds a single public static int field, a, set to a fixed number.
 */
package androidx.lifecycle.runtime;

public final class R$id {
    public static int a = 2131298461;
}
