/*
 * Keeps 307 public static int ids, each field set to the number its name ends with and listed in
 * ascending order from 2131492894 to 2131493403. That span covers 510 values, so 203 of them,
 * about 40 percent, have no field. Like the other id holders, these are mutable statics: code
 * reads them when it runs, can reassign them, and cannot use them as switch case labels. Every
 * layout value lies above R$integer's highest, 2131361823, and below R$menu's lowest, 2131558409.
 */
package com.talnetro.android_app;

/**
 * Final, so it cannot be extended. The explicit public constructor below still lets it be
 * instantiated, though an instance adds nothing because all fields are static.
 */
public final class R$layout {
    /**
     * The first three values, 2131492894, 2131492896 and 2131492897, sit apart from the rest, and
     * the field after them jumps by 26.
     */
    public static int layoutId2131492894 = 2131492894;
    public static int layoutId2131492896 = 2131492896;
    public static int layoutId2131492897 = 2131492897;
    /**
     * A run of 15 consecutive values starts here, 2131492923 through 2131492937. The value
     * 2131492938 is absent, so the next field is 2131492939.
     */
    public static int layoutId2131492923 = 2131492923;
    public static int layoutId2131492924 = 2131492924;
    public static int layoutId2131492925 = 2131492925;
    public static int layoutId2131492926 = 2131492926;
    public static int layoutId2131492927 = 2131492927;
    public static int layoutId2131492928 = 2131492928;
    public static int layoutId2131492929 = 2131492929;
    public static int layoutId2131492930 = 2131492930;
    public static int layoutId2131492931 = 2131492931;
    public static int layoutId2131492932 = 2131492932;
    public static int layoutId2131492933 = 2131492933;
    public static int layoutId2131492934 = 2131492934;
    public static int layoutId2131492935 = 2131492935;
    public static int layoutId2131492936 = 2131492936;
    public static int layoutId2131492937 = 2131492937;
    public static int layoutId2131492939 = 2131492939;
    public static int layoutId2131492940 = 2131492940;
    public static int layoutId2131492941 = 2131492941;
    public static int layoutId2131492942 = 2131492942;
    public static int layoutId2131492943 = 2131492943;
    public static int layoutId2131492944 = 2131492944;
    public static int layoutId2131492945 = 2131492945;
    public static int layoutId2131492946 = 2131492946;
    public static int layoutId2131492947 = 2131492947;
    public static int layoutId2131492949 = 2131492949;
    public static int layoutId2131492950 = 2131492950;
    public static int layoutId2131492952 = 2131492952;
    public static int layoutId2131492953 = 2131492953;
    public static int layoutId2131492954 = 2131492954;
    public static int layoutId2131492955 = 2131492955;
    public static int layoutId2131492956 = 2131492956;
    public static int layoutId2131492957 = 2131492957;
    public static int layoutId2131492958 = 2131492958;
    public static int layoutId2131492959 = 2131492959;
    public static int layoutId2131492960 = 2131492960;
    public static int layoutId2131492961 = 2131492961;
    public static int layoutId2131492962 = 2131492962;
    public static int layoutId2131492963 = 2131492963;
    public static int layoutId2131492964 = 2131492964;
    public static int layoutId2131492965 = 2131492965;
    public static int layoutId2131492966 = 2131492966;
    public static int layoutId2131492968 = 2131492968;
    public static int layoutId2131492969 = 2131492969;
    public static int layoutId2131492971 = 2131492971;
    public static int layoutId2131492972 = 2131492972;
    public static int layoutId2131492973 = 2131492973;
    public static int layoutId2131492975 = 2131492975;
    public static int layoutId2131492976 = 2131492976;
    public static int layoutId2131492977 = 2131492977;
    public static int layoutId2131492978 = 2131492978;
    public static int layoutId2131492979 = 2131492979;
    /**
     * The field name alone gives the value, so a search for 2131492981 finds this field directly.
     * Java would accept the same number under two names without complaint, and a search by value
     * would then match both, so a new field must not reuse an existing number.
     */
    public static int layoutId2131492981 = 2131492981;
    public static int layoutId2131492982 = 2131492982;
    /**
     * The values thin out here: 2131492982, 2131492984, 2131492987 and 2131492990 step by 2, 3 and
     * 3.
     */
    public static int layoutId2131492984 = 2131492984;
    public static int layoutId2131492987 = 2131492987;
    public static int layoutId2131492990 = 2131492990;
    public static int layoutId2131492991 = 2131492991;
    public static int layoutId2131492993 = 2131492993;
    public static int layoutId2131492994 = 2131492994;
    public static int layoutId2131492995 = 2131492995;
    public static int layoutId2131492996 = 2131492996;
    public static int layoutId2131492997 = 2131492997;
    /**
     * A run of 10 consecutive values, 2131492999 through 2131493008, crosses from the 2131492xxx
     * numbers into the 2131493xxx numbers without a break.
     */
    public static int layoutId2131492999 = 2131492999;
    public static int layoutId2131493000 = 2131493000;
    public static int layoutId2131493001 = 2131493001;
    public static int layoutId2131493002 = 2131493002;
    public static int layoutId2131493003 = 2131493003;
    public static int layoutId2131493004 = 2131493004;
    public static int layoutId2131493005 = 2131493005;
    public static int layoutId2131493006 = 2131493006;
    public static int layoutId2131493007 = 2131493007;
    public static int layoutId2131493008 = 2131493008;
    public static int layoutId2131493012 = 2131493012;
    public static int layoutId2131493014 = 2131493014;
    public static int layoutId2131493015 = 2131493015;
    public static int layoutId2131493016 = 2131493016;
    public static int layoutId2131493017 = 2131493017;
    public static int layoutId2131493018 = 2131493018;
    public static int layoutId2131493019 = 2131493019;
    public static int layoutId2131493020 = 2131493020;
    public static int layoutId2131493021 = 2131493021;
    public static int layoutId2131493022 = 2131493022;
    public static int layoutId2131493024 = 2131493024;
    public static int layoutId2131493025 = 2131493025;
    public static int layoutId2131493026 = 2131493026;
    public static int layoutId2131493027 = 2131493027;
    public static int layoutId2131493028 = 2131493028;
    public static int layoutId2131493029 = 2131493029;
    public static int layoutId2131493030 = 2131493030;
    public static int layoutId2131493031 = 2131493031;
    public static int layoutId2131493033 = 2131493033;
    public static int layoutId2131493035 = 2131493035;
    /**
     * This is the second longest run in the class: 16 consecutive values, 2131493037 through
     * 2131493052. The next field is 2131493056, so three values are skipped.
     */
    public static int layoutId2131493037 = 2131493037;
    public static int layoutId2131493038 = 2131493038;
    public static int layoutId2131493039 = 2131493039;
    public static int layoutId2131493040 = 2131493040;
    public static int layoutId2131493041 = 2131493041;
    public static int layoutId2131493042 = 2131493042;
    public static int layoutId2131493043 = 2131493043;
    public static int layoutId2131493044 = 2131493044;
    public static int layoutId2131493045 = 2131493045;
    public static int layoutId2131493046 = 2131493046;
    public static int layoutId2131493047 = 2131493047;
    public static int layoutId2131493048 = 2131493048;
    public static int layoutId2131493049 = 2131493049;
    public static int layoutId2131493050 = 2131493050;
    public static int layoutId2131493051 = 2131493051;
    public static int layoutId2131493052 = 2131493052;
    public static int layoutId2131493056 = 2131493056;
    public static int layoutId2131493057 = 2131493057;
    public static int layoutId2131493058 = 2131493058;
    public static int layoutId2131493060 = 2131493060;
    public static int layoutId2131493061 = 2131493061;
    public static int layoutId2131493062 = 2131493062;
    public static int layoutId2131493063 = 2131493063;
    public static int layoutId2131493064 = 2131493064;
    public static int layoutId2131493065 = 2131493065;
    public static int layoutId2131493067 = 2131493067;
    public static int layoutId2131493068 = 2131493068;
    public static int layoutId2131493070 = 2131493070;
    public static int layoutId2131493071 = 2131493071;
    public static int layoutId2131493072 = 2131493072;
    public static int layoutId2131493073 = 2131493073;
    public static int layoutId2131493074 = 2131493074;
    public static int layoutId2131493076 = 2131493076;
    public static int layoutId2131493077 = 2131493077;
    public static int layoutId2131493078 = 2131493078;
    public static int layoutId2131493079 = 2131493079;
    public static int layoutId2131493081 = 2131493081;
    public static int layoutId2131493082 = 2131493082;
    public static int layoutId2131493083 = 2131493083;
    public static int layoutId2131493084 = 2131493084;
    public static int layoutId2131493085 = 2131493085;
    public static int layoutId2131493086 = 2131493086;
    public static int layoutId2131493087 = 2131493087;
    public static int layoutId2131493088 = 2131493088;
    public static int layoutId2131493089 = 2131493089;
    public static int layoutId2131493091 = 2131493091;
    public static int layoutId2131493093 = 2131493093;
    public static int layoutId2131493095 = 2131493095;
    /**
     * The longest unbroken run in this class begins here: 24 consecutive values, 2131493097
     * through 2131493120, with one field per line and no skips.
     */
    public static int layoutId2131493097 = 2131493097;
    public static int layoutId2131493098 = 2131493098;
    public static int layoutId2131493099 = 2131493099;
    public static int layoutId2131493100 = 2131493100;
    public static int layoutId2131493101 = 2131493101;
    public static int layoutId2131493102 = 2131493102;
    public static int layoutId2131493103 = 2131493103;
    public static int layoutId2131493104 = 2131493104;
    public static int layoutId2131493105 = 2131493105;
    public static int layoutId2131493106 = 2131493106;
    public static int layoutId2131493107 = 2131493107;
    public static int layoutId2131493108 = 2131493108;
    public static int layoutId2131493109 = 2131493109;
    public static int layoutId2131493110 = 2131493110;
    public static int layoutId2131493111 = 2131493111;
    public static int layoutId2131493112 = 2131493112;
    public static int layoutId2131493113 = 2131493113;
    public static int layoutId2131493114 = 2131493114;
    public static int layoutId2131493115 = 2131493115;
    public static int layoutId2131493116 = 2131493116;
    public static int layoutId2131493117 = 2131493117;
    public static int layoutId2131493118 = 2131493118;
    public static int layoutId2131493119 = 2131493119;
    public static int layoutId2131493120 = 2131493120;
    /**
     * After the run ends at 2131493120, the next value is 2131493125, so four ids are skipped.
     */
    public static int layoutId2131493125 = 2131493125;
    public static int layoutId2131493129 = 2131493129;
    public static int layoutId2131493130 = 2131493130;
    public static int layoutId2131493131 = 2131493131;
    public static int layoutId2131493132 = 2131493132;
    public static int layoutId2131493133 = 2131493133;
    public static int layoutId2131493136 = 2131493136;
    public static int layoutId2131493137 = 2131493137;
    public static int layoutId2131493138 = 2131493138;
    public static int layoutId2131493140 = 2131493140;
    public static int layoutId2131493141 = 2131493141;
    public static int layoutId2131493142 = 2131493142;
    public static int layoutId2131493143 = 2131493143;
    public static int layoutId2131493145 = 2131493145;
    public static int layoutId2131493146 = 2131493146;
    public static int layoutId2131493148 = 2131493148;
    public static int layoutId2131493149 = 2131493149;
    public static int layoutId2131493150 = 2131493150;
    public static int layoutId2131493152 = 2131493152;
    public static int layoutId2131493154 = 2131493154;
    public static int layoutId2131493155 = 2131493155;
    public static int layoutId2131493156 = 2131493156;
    public static int layoutId2131493160 = 2131493160;
    public static int layoutId2131493165 = 2131493165;
    public static int layoutId2131493166 = 2131493166;
    /**
     * The step from 2131493166 to 2131493173 is 7, and then 8 consecutive values follow up to
     * 2131493180.
     */
    public static int layoutId2131493173 = 2131493173;
    public static int layoutId2131493174 = 2131493174;
    public static int layoutId2131493175 = 2131493175;
    public static int layoutId2131493176 = 2131493176;
    public static int layoutId2131493177 = 2131493177;
    public static int layoutId2131493178 = 2131493178;
    public static int layoutId2131493179 = 2131493179;
    public static int layoutId2131493180 = 2131493180;
    public static int layoutId2131493182 = 2131493182;
    public static int layoutId2131493183 = 2131493183;
    public static int layoutId2131493185 = 2131493185;
    public static int layoutId2131493186 = 2131493186;
    public static int layoutId2131493187 = 2131493187;
    public static int layoutId2131493188 = 2131493188;
    public static int layoutId2131493189 = 2131493189;
    public static int layoutId2131493190 = 2131493190;
    public static int layoutId2131493191 = 2131493191;
    public static int layoutId2131493193 = 2131493193;
    public static int layoutId2131493195 = 2131493195;
    public static int layoutId2131493197 = 2131493197;
    public static int layoutId2131493198 = 2131493198;
    public static int layoutId2131493199 = 2131493199;
    public static int layoutId2131493200 = 2131493200;
    public static int layoutId2131493201 = 2131493201;
    public static int layoutId2131493203 = 2131493203;
    public static int layoutId2131493204 = 2131493204;
    public static int layoutId2131493205 = 2131493205;
    public static int layoutId2131493206 = 2131493206;
    public static int layoutId2131493208 = 2131493208;
    public static int layoutId2131493213 = 2131493213;
    public static int layoutId2131493215 = 2131493215;
    public static int layoutId2131493216 = 2131493216;
    public static int layoutId2131493218 = 2131493218;
    public static int layoutId2131493219 = 2131493219;
    public static int layoutId2131493220 = 2131493220;
    public static int layoutId2131493221 = 2131493221;
    public static int layoutId2131493223 = 2131493223;
    public static int layoutId2131493224 = 2131493224;
    public static int layoutId2131493225 = 2131493225;
    public static int layoutId2131493227 = 2131493227;
    public static int layoutId2131493228 = 2131493228;
    public static int layoutId2131493229 = 2131493229;
    public static int layoutId2131493230 = 2131493230;
    public static int layoutId2131493231 = 2131493231;
    public static int layoutId2131493232 = 2131493232;
    public static int layoutId2131493233 = 2131493233;
    public static int layoutId2131493234 = 2131493234;
    public static int layoutId2131493235 = 2131493235;
    public static int layoutId2131493236 = 2131493236;
    public static int layoutId2131493238 = 2131493238;
    /**
     * The step from 2131493238 to 2131493244 is 6. Java does not require fields to be in any
     * order, but keeping them ascending makes a duplicate value or a misplaced field easy to spot.
     */
    public static int layoutId2131493244 = 2131493244;
    public static int layoutId2131493246 = 2131493246;
    public static int layoutId2131493247 = 2131493247;
    public static int layoutId2131493248 = 2131493248;
    public static int layoutId2131493250 = 2131493250;
    public static int layoutId2131493252 = 2131493252;
    public static int layoutId2131493254 = 2131493254;
    public static int layoutId2131493255 = 2131493255;
    public static int layoutId2131493257 = 2131493257;
    public static int layoutId2131493258 = 2131493258;
    public static int layoutId2131493259 = 2131493259;
    public static int layoutId2131493260 = 2131493260;
    public static int layoutId2131493261 = 2131493261;
    public static int layoutId2131493262 = 2131493262;
    public static int layoutId2131493263 = 2131493263;
    public static int layoutId2131493264 = 2131493264;
    public static int layoutId2131493266 = 2131493266;
    public static int layoutId2131493267 = 2131493267;
    public static int layoutId2131493268 = 2131493268;
    public static int layoutId2131493269 = 2131493269;
    public static int layoutId2131493273 = 2131493273;
    public static int layoutId2131493274 = 2131493274;
    public static int layoutId2131493276 = 2131493276;
    public static int layoutId2131493278 = 2131493278;
    public static int layoutId2131493279 = 2131493279;
    public static int layoutId2131493280 = 2131493280;
    public static int layoutId2131493283 = 2131493283;
    public static int layoutId2131493286 = 2131493286;
    public static int layoutId2131493288 = 2131493288;
    /**
     * The widest gap in the class comes before this field: 2131493288 to 2131493335 is a step of
     * 47, so no layout value lies between them.
     */
    public static int layoutId2131493335 = 2131493335;
    public static int layoutId2131493336 = 2131493336;
    public static int layoutId2131493338 = 2131493338;
    public static int layoutId2131493339 = 2131493339;
    public static int layoutId2131493340 = 2131493340;
    public static int layoutId2131493341 = 2131493341;
    public static int layoutId2131493343 = 2131493343;
    public static int layoutId2131493345 = 2131493345;
    public static int layoutId2131493347 = 2131493347;
    public static int layoutId2131493349 = 2131493349;
    public static int layoutId2131493351 = 2131493351;
    public static int layoutId2131493353 = 2131493353;
    public static int layoutId2131493356 = 2131493356;
    public static int layoutId2131493358 = 2131493358;
    /**
     * The step from 2131493358 to 2131493364 is 6; after it the values grow sparser toward the end
     * of the class.
     */
    public static int layoutId2131493364 = 2131493364;
    public static int layoutId2131493366 = 2131493366;
    public static int layoutId2131493369 = 2131493369;
    public static int layoutId2131493370 = 2131493370;
    public static int layoutId2131493371 = 2131493371;
    public static int layoutId2131493372 = 2131493372;
    public static int layoutId2131493378 = 2131493378;
    public static int layoutId2131493379 = 2131493379;
    public static int layoutId2131493380 = 2131493380;
    public static int layoutId2131493381 = 2131493381;
    public static int layoutId2131493383 = 2131493383;
    public static int layoutId2131493384 = 2131493384;
    public static int layoutId2131493385 = 2131493385;
    public static int layoutId2131493389 = 2131493389;
    public static int layoutId2131493390 = 2131493390;
    public static int layoutId2131493391 = 2131493391;
    public static int layoutId2131493392 = 2131493392;
    public static int layoutId2131493396 = 2131493396;
    public static int layoutId2131493397 = 2131493397;
    public static int layoutId2131493398 = 2131493398;
    public static int layoutId2131493399 = 2131493399;
    /**
     * This is the highest value here. A field added after it should be above 2131493403 and below
     * 2131558409, where R$menu starts, to keep each holder class in its own band.
     */
    public static int layoutId2131493403 = 2131493403;

    /**
     * The body is empty; the same public no-argument constructor would exist without it.
     */
    public R$layout() {
    }
}
