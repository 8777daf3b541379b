/*
 * Keeps 45 public static int ids, each field set to the number its name ends with, listed in
 * ascending order from 2131099682 to 2131099960 with gaps between them. The fields are not final,
 * so they are not compile-time constants. Code reads the current value when it runs, any code can
 * reassign one, and none can serve as a switch case label or an annotation argument.
 */
package com.talnetro.android_app;

public final class R$color {
    /**
     * A new field should keep its name suffix equal to its value and sit in ascending order;
     * values in this class stay below 2131165284, where R$dimen starts.
     */
    public static int colorId2131099682 = 2131099682;
    public static int colorId2131099683 = 2131099683;
    public static int colorId2131099685 = 2131099685;
    public static int colorId2131099686 = 2131099686;
    public static int colorId2131099688 = 2131099688;
    public static int colorId2131099713 = 2131099713;
    public static int colorId2131099715 = 2131099715;
    public static int colorId2131099716 = 2131099716;
    public static int colorId2131099719 = 2131099719;
    public static int colorId2131099720 = 2131099720;
    public static int colorId2131099735 = 2131099735;
    public static int colorId2131099736 = 2131099736;
    public static int colorId2131099737 = 2131099737;
    public static int colorId2131099739 = 2131099739;
    public static int colorId2131099740 = 2131099740;
    public static int colorId2131099742 = 2131099742;
    public static int colorId2131099744 = 2131099744;
    public static int colorId2131099746 = 2131099746;
    public static int colorId2131099747 = 2131099747;
    public static int colorId2131099795 = 2131099795;
    public static int colorId2131099804 = 2131099804;
    public static int colorId2131099805 = 2131099805;
    public static int colorId2131099814 = 2131099814;
    /**
     * The widest gap in this class comes before this value: 2131099814 to 2131099892 is a step of
     * 78.
     */
    public static int colorId2131099892 = 2131099892;
    public static int colorId2131099893 = 2131099893;
    public static int colorId2131099894 = 2131099894;
    public static int colorId2131099896 = 2131099896;
    public static int colorId2131099897 = 2131099897;
    public static int colorId2131099900 = 2131099900;
    public static int colorId2131099901 = 2131099901;
    public static int colorId2131099918 = 2131099918;
    public static int colorId2131099921 = 2131099921;
    public static int colorId2131099922 = 2131099922;
    public static int colorId2131099923 = 2131099923;
    public static int colorId2131099924 = 2131099924;
    public static int colorId2131099925 = 2131099925;
    public static int colorId2131099939 = 2131099939;
    public static int colorId2131099948 = 2131099948;
    public static int colorId2131099949 = 2131099949;
    public static int colorId2131099951 = 2131099951;
    public static int colorId2131099953 = 2131099953;
    public static int colorId2131099954 = 2131099954;
    public static int colorId2131099955 = 2131099955;
    public static int colorId2131099956 = 2131099956;
    public static int colorId2131099960 = 2131099960;

    /**
     * The body is empty and every field is static, so an instance carries no data.
     */
    public R$color() {
    }
}
