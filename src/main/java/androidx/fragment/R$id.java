/*
 * Holds three public static int fields, a, b and c, each set to a fixed number.
 */
package androidx.fragment;

public final class R$id {
    public static int a = 2131296669;
    public static int b = 2131297342;
    public static int c = 2131298467;
}
