/*
 * Keeps 142 public static int ids, each field set to the number at the end of its name, in
 * ascending order from 2131230888 to 2131231310 with gaps. The names reuse the colorId prefix seen
 * in R$color. Every value here is above R$dimen's highest, 2131165595, and below R$integer's
 * lowest, 2131361797, so a search by number never matches a field in those classes. Like the other
 * holders, these are mutable statics that are read at run time.
 */
package com.talnetro.android_app;

/**
 * Declared final, so no subclass can be made. With no constructor written, Java supplies a public
 * no-argument one, but an instance holds nothing because every field is static.
 */
public final class R$drawable {
    /**
     * The field is not final, so it is not a constant expression. Callers cannot put it in a
     * switch case label or an annotation, and its value is fetched from this class each time it is
     * read rather than copied into the caller at build time.
     */
    public static int colorId2131230888 = 2131230888;
    public static int colorId2131230891 = 2131230891;
    public static int colorId2131230895 = 2131230895;
    public static int colorId2131230901 = 2131230901;
    public static int colorId2131230902 = 2131230902;
    public static int colorId2131230911 = 2131230911;
    public static int colorId2131230912 = 2131230912;
    public static int colorId2131230913 = 2131230913;
    public static int colorId2131230916 = 2131230916;
    public static int colorId2131230918 = 2131230918;
    public static int colorId2131230925 = 2131230925;
    public static int colorId2131230926 = 2131230926;
    public static int colorId2131230927 = 2131230927;
    public static int colorId2131230930 = 2131230930;
    public static int colorId2131230934 = 2131230934;
    public static int colorId2131230937 = 2131230937;
    public static int colorId2131230941 = 2131230941;
    public static int colorId2131230942 = 2131230942;
    public static int colorId2131230943 = 2131230943;
    public static int colorId2131230945 = 2131230945;
    public static int colorId2131230948 = 2131230948;
    public static int colorId2131230950 = 2131230950;
    /**
     * Between 2131230950 and 2131230956 five values are skipped. Gaps like this run all through
     * the class, so its 142 fields cover only part of the 423 values from 2131230888 to 2131231310
     * inclusive.
     */
    public static int colorId2131230956 = 2131230956;
    public static int colorId2131230959 = 2131230959;
    public static int colorId2131230960 = 2131230960;
    public static int colorId2131230961 = 2131230961;
    public static int colorId2131230962 = 2131230962;
    public static int colorId2131230963 = 2131230963;
    public static int colorId2131230964 = 2131230964;
    public static int colorId2131230965 = 2131230965;
    public static int colorId2131230974 = 2131230974;
    public static int colorId2131230982 = 2131230982;
    public static int colorId2131230984 = 2131230984;
    public static int colorId2131230988 = 2131230988;
    public static int colorId2131230990 = 2131230990;
    public static int colorId2131230991 = 2131230991;
    public static int colorId2131230992 = 2131230992;
    public static int colorId2131230993 = 2131230993;
    public static int colorId2131230995 = 2131230995;
    public static int colorId2131230996 = 2131230996;
    /**
     * The step from 2131230996 to 2131231003 is 7, so the ids cannot be walked by adding one to
     * the previous field.
     */
    public static int colorId2131231003 = 2131231003;
    public static int colorId2131231011 = 2131231011;
    public static int colorId2131231014 = 2131231014;
    public static int colorId2131231018 = 2131231018;
    public static int colorId2131231025 = 2131231025;
    public static int colorId2131231026 = 2131231026;
    public static int colorId2131231028 = 2131231028;
    /**
     * A gap of 17 comes before this field, from 2131231028 to 2131231045.
     */
    public static int colorId2131231045 = 2131231045;
    public static int colorId2131231048 = 2131231048;
    public static int colorId2131231049 = 2131231049;
    public static int colorId2131231050 = 2131231050;
    public static int colorId2131231051 = 2131231051;
    public static int colorId2131231052 = 2131231052;
    public static int colorId2131231053 = 2131231053;
    public static int colorId2131231054 = 2131231054;
    public static int colorId2131231059 = 2131231059;
    public static int colorId2131231062 = 2131231062;
    public static int colorId2131231064 = 2131231064;
    public static int colorId2131231067 = 2131231067;
    public static int colorId2131231068 = 2131231068;
    public static int colorId2131231069 = 2131231069;
    public static int colorId2131231070 = 2131231070;
    public static int colorId2131231079 = 2131231079;
    public static int colorId2131231089 = 2131231089;
    public static int colorId2131231091 = 2131231091;
    public static int colorId2131231092 = 2131231092;
    public static int colorId2131231093 = 2131231093;
    public static int colorId2131231101 = 2131231101;
    public static int colorId2131231102 = 2131231102;
    public static int colorId2131231104 = 2131231104;
    public static int colorId2131231105 = 2131231105;
    public static int colorId2131231106 = 2131231106;
    public static int colorId2131231107 = 2131231107;
    public static int colorId2131231108 = 2131231108;
    public static int colorId2131231115 = 2131231115;
    public static int colorId2131231116 = 2131231116;
    public static int colorId2131231117 = 2131231117;
    public static int colorId2131231120 = 2131231120;
    public static int colorId2131231122 = 2131231122;
    public static int colorId2131231126 = 2131231126;
    public static int colorId2131231127 = 2131231127;
    public static int colorId2131231128 = 2131231128;
    public static int colorId2131231130 = 2131231130;
    public static int colorId2131231133 = 2131231133;
    public static int colorId2131231134 = 2131231134;
    public static int colorId2131231136 = 2131231136;
    public static int colorId2131231139 = 2131231139;
    public static int colorId2131231140 = 2131231140;
    public static int colorId2131231142 = 2131231142;
    public static int colorId2131231143 = 2131231143;
    public static int colorId2131231144 = 2131231144;
    public static int colorId2131231145 = 2131231145;
    public static int colorId2131231146 = 2131231146;
    public static int colorId2131231147 = 2131231147;
    public static int colorId2131231152 = 2131231152;
    public static int colorId2131231160 = 2131231160;
    public static int colorId2131231161 = 2131231161;
    public static int colorId2131231163 = 2131231163;
    public static int colorId2131231165 = 2131231165;
    public static int colorId2131231172 = 2131231172;
    public static int colorId2131231176 = 2131231176;
    public static int colorId2131231179 = 2131231179;
    public static int colorId2131231183 = 2131231183;
    public static int colorId2131231184 = 2131231184;
    public static int colorId2131231185 = 2131231185;
    public static int colorId2131231186 = 2131231186;
    public static int colorId2131231193 = 2131231193;
    public static int colorId2131231195 = 2131231195;
    public static int colorId2131231197 = 2131231197;
    public static int colorId2131231201 = 2131231201;
    public static int colorId2131231204 = 2131231204;
    /**
     * From here through 2131231224 the values form an unbroken run of 18 consecutive ids, the
     * longest in this class; 2131231225 is then skipped.
     */
    public static int colorId2131231207 = 2131231207;
    public static int colorId2131231208 = 2131231208;
    public static int colorId2131231209 = 2131231209;
    public static int colorId2131231210 = 2131231210;
    public static int colorId2131231211 = 2131231211;
    public static int colorId2131231212 = 2131231212;
    public static int colorId2131231213 = 2131231213;
    public static int colorId2131231214 = 2131231214;
    public static int colorId2131231215 = 2131231215;
    public static int colorId2131231216 = 2131231216;
    public static int colorId2131231217 = 2131231217;
    public static int colorId2131231218 = 2131231218;
    public static int colorId2131231219 = 2131231219;
    public static int colorId2131231220 = 2131231220;
    public static int colorId2131231221 = 2131231221;
    public static int colorId2131231222 = 2131231222;
    public static int colorId2131231223 = 2131231223;
    public static int colorId2131231224 = 2131231224;
    public static int colorId2131231226 = 2131231226;
    public static int colorId2131231227 = 2131231227;
    public static int colorId2131231228 = 2131231228;
    public static int colorId2131231229 = 2131231229;
    /**
     * The widest step in this class comes before this value: 2131231229 to 2131231264 is a jump of
     * 35.
     */
    public static int colorId2131231264 = 2131231264;
    public static int colorId2131231265 = 2131231265;
    public static int colorId2131231267 = 2131231267;
    public static int colorId2131231277 = 2131231277;
    public static int colorId2131231282 = 2131231282;
    public static int colorId2131231284 = 2131231284;
    public static int colorId2131231304 = 2131231304;
    public static int colorId2131231305 = 2131231305;
    /**
     * This is the highest id in the class. An added drawable field should keep ascending order and
     * a name suffix equal to its value, and should stay below 2131361797, where R$integer begins.
     */
    public static int colorId2131231310 = 2131231310;
}
