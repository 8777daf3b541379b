/*
 * Pairs two kinds of public, non-final static fields: int[] arrays of large values, several of
 * which equal R$attr fields, and small int values from 0 to 61 that serve as positions within
 * those arrays. A position is usable only when it is below the length of the array it is applied
 * to, so 61 needs an array of at least 62 entries. Because nothing is final, javac inlines none of
 * these values, and each array is one shared object whose elements any caller can overwrite for
 * every other reader.
 */
package com.google.android.material;

public final class R$styleable {
    /**
     * A0 through Y0 count up by one from 12 to 36, with Z = 0 and a0 through k0 (1 to 11) filling
     * the places below; the chain then goes on at Z0 = 38, a1 = 39, b1 = 40, so it never names 37,
     * and its top value 40 is the last valid position of a 41-entry array such as o0.
     */
    public static int A0 = 12;
    /**
     * A1 through I1 continue w1 = 0, x1 = 1, y1 = 2, z1 = 3 up to 12; J1 then jumps to 15 and K1
     * to 16, leaving 13 and 14 without a field in that run.
     */
    public static int A1 = 4;
    /**
     * A3 through R3 climb by one from 3 to 20, eighteen consecutive values.
     */
    public static int A3 = 3;
    /**
     * A5 picks up at 4 after w5 = 0, x5 = 1, y5 = 2 and z5 = 3; the chain runs through Z5 = 29, on
     * into a6 = 30 up to v6 = 51, skips 52 and 53, and ends at D6 = 61.
     */
    public static int A5 = 4;
    /**
     * Values from 41 to 61 fit only two arrays in this class, B and v5; v5 has exactly 62 entries,
     * so D6 = 61 is its last valid position and 62 would throw ArrayIndexOutOfBoundsException.
     */
    public static int A6 = 58;
    public static int B0 = 13;
    public static int B1 = 5;
    public static int B3 = 4;
    public static int B5 = 5;
    public static int B6 = 59;
    public static int C0 = 14;
    public static int C1 = 6;
    /**
     * C2 through J2 hold 1 to 8; B2 here is an int[] and not an int, so 0 has no field in this
     * run.
     */
    public static int C2 = 1;
    public static int C3 = 5;
    public static int C5 = 6;
    public static int C6 = 60;
    /**
     * D through J count 0 to 6, a block of seven positions, while M through X separately count 0
     * to 11.
     */
    public static int D = 0;
    public static int D0 = 15;
    public static int D1 = 7;
    public static int D2 = 2;
    public static int D3 = 6;
    public static int D5 = 7;
    public static int D6 = 61;
    public static int E = 1;
    public static int E0 = 16;
    public static int E1 = 8;
    public static int E2 = 3;
    public static int E3 = 7;
    public static int E5 = 8;
    public static int F = 2;
    public static int F0 = 17;
    public static int F1 = 9;
    public static int F2 = 4;
    public static int F3 = 8;
    public static int F5 = 9;
    /**
     * F6, G6 and H6 are 0, 1 and 2, far below the a6 to D6 run that shares their suffix.
     */
    public static int F6 = 0;
    public static int G = 3;
    public static int G0 = 18;
    public static int G1 = 10;
    public static int G2 = 5;
    public static int G3 = 9;
    /**
     * G4 through Z4 step from 0 to 19; d4 through m4 (0 to 9) and r4 through y4 (0 to 7) are two
     * shorter runs.
     */
    public static int G4 = 0;
    public static int G5 = 10;
    public static int G6 = 1;
    public static int H = 4;
    public static int H0 = 19;
    public static int H1 = 11;
    public static int H2 = 6;
    public static int H3 = 10;
    public static int H4 = 1;
    public static int H5 = 11;
    public static int H6 = 2;
    public static int I = 5;
    public static int I0 = 20;
    public static int I1 = 12;
    public static int I2 = 7;
    public static int I3 = 11;
    public static int I4 = 2;
    public static int I5 = 12;
    public static int J = 6;
    public static int J0 = 21;
    public static int J1 = 15;
    public static int J2 = 8;
    public static int J3 = 12;
    public static int J4 = 3;
    public static int J5 = 13;
    public static int K0 = 22;
    public static int K1 = 16;
    public static int K3 = 13;
    public static int K4 = 4;
    public static int K5 = 14;
    public static int L0 = 23;
    /**
     * L2 through U2 count 0 to 9, ten consecutive positions.
     */
    public static int L2 = 0;
    public static int L3 = 14;
    public static int L4 = 5;
    public static int L5 = 15;
    public static int M = 0;
    public static int M0 = 24;
    public static int M1 = 0;
    public static int M2 = 1;
    public static int M3 = 15;
    public static int M4 = 6;
    public static int M5 = 16;
    public static int N = 1;
    public static int N0 = 25;
    public static int N2 = 2;
    public static int N3 = 16;
    public static int N4 = 7;
    public static int N5 = 17;
    public static int O = 2;
    public static int O0 = 26;
    public static int O1 = 0;
    public static int O2 = 3;
    public static int O3 = 17;
    public static int O4 = 8;
    public static int O5 = 18;
    public static int P = 3;
    public static int P0 = 27;
    public static int P1 = 1;
    public static int P2 = 4;
    public static int P3 = 18;
    public static int P4 = 9;
    public static int P5 = 19;
    public static int Q = 4;
    public static int Q0 = 28;
    public static int Q2 = 5;
    public static int Q3 = 19;
    public static int Q4 = 10;
    public static int Q5 = 20;
    public static int R = 5;
    public static int R0 = 29;
    public static int R2 = 6;
    public static int R3 = 20;
    public static int R4 = 11;
    public static int R5 = 21;
    public static int S = 6;
    public static int S0 = 30;
    public static int S2 = 7;
    public static int S4 = 12;
    public static int S5 = 22;
    public static int T = 7;
    public static int T0 = 31;
    public static int T1 = 0;
    public static int T2 = 8;
    public static int T4 = 13;
    public static int T5 = 23;
    public static int U = 8;
    public static int U0 = 32;
    public static int U1 = 1;
    public static int U2 = 9;
    public static int U4 = 14;
    public static int U5 = 24;
    public static int V = 9;
    public static int V0 = 33;
    public static int V1 = 2;
    public static int V4 = 15;
    public static int V5 = 25;
    public static int W = 10;
    public static int W0 = 34;
    public static int W2 = 0;
    public static int W4 = 16;
    public static int W5 = 26;
    public static int X = 11;
    public static int X0 = 35;
    public static int X2 = 1;
    public static int X4 = 17;
    public static int X5 = 27;
    public static int Y0 = 36;
    public static int Y2 = 2;
    public static int Y3 = 0;
    public static int Y4 = 18;
    public static int Y5 = 28;
    public static int Z = 0;
    public static int Z0 = 38;
    public static int Z2 = 3;
    public static int Z4 = 19;
    public static int Z5 = 29;
    public static int a0 = 1;
    public static int a1 = 39;
    /**
     * a3 = 4 is followed by b3 = 8 and c3 = 9, so 5 to 7 are skipped between them.
     */
    public static int a3 = 4;
    public static int a4 = 0;
    /**
     * a5 through e5 hold 20 to 24, the same numbers Q5 through U5 hold, so an index value alone
     * does not identify which array it pairs with.
     */
    public static int a5 = 20;
    public static int a6 = 30;
    public static int b0 = 2;
    public static int b1 = 40;
    public static int b3 = 8;
    public static int b5 = 21;
    public static int b6 = 31;
    public static int c0 = 3;
    public static int c3 = 9;
    public static int c5 = 22;
    public static int c6 = 32;
    public static int d0 = 4;
    /**
     * d1 through j1 count 0 to 6.
     */
    public static int d1 = 0;
    public static int d4 = 0;
    public static int d5 = 23;
    public static int d6 = 33;
    public static int e0 = 5;
    public static int e1 = 1;
    public static int e3 = 0;
    public static int e4 = 1;
    public static int e5 = 24;
    public static int e6 = 34;
    public static int f0 = 6;
    public static int f1 = 2;
    public static int f2 = 0;
    public static int f3 = 1;
    public static int f4 = 2;
    public static int f6 = 35;
    public static int g0 = 7;
    public static int g1 = 3;
    public static int g4 = 3;
    /**
     * g5 through q5 count 0 to 10; r5 = 12 and s5 = 14 then skip 11 and 13.
     */
    public static int g5 = 0;
    public static int g6 = 36;
    public static int h0 = 8;
    public static int h1 = 4;
    /**
     * h2 through x2 count 0 to 16; y2 = 19 and z2 = 20 follow, so 17 and 18 are skipped.
     */
    public static int h2 = 0;
    public static int h3 = 0;
    public static int h4 = 4;
    public static int h5 = 1;
    public static int h6 = 37;
    public static int i0 = 9;
    public static int i1 = 5;
    public static int i2 = 1;
    public static int i3 = 1;
    public static int i4 = 5;
    public static int i5 = 2;
    public static int i6 = 38;
    public static int j0 = 10;
    public static int j1 = 6;
    public static int j2 = 2;
    public static int j4 = 6;
    public static int j5 = 3;
    public static int j6 = 39;
    public static int k0 = 11;
    public static int k2 = 3;
    public static int k3 = 0;
    public static int k4 = 7;
    public static int k5 = 4;
    public static int k6 = 40;
    public static int l = 0;
    public static int l2 = 4;
    public static int l3 = 1;
    public static int l4 = 8;
    public static int l5 = 5;
    public static int l6 = 41;
    public static int m = 1;
    public static int m2 = 5;
    public static int m4 = 9;
    public static int m5 = 6;
    public static int m6 = 42;
    public static int n = 2;
    public static int n0 = 3;
    public static int n2 = 6;
    public static int n3 = 0;
    public static int n5 = 7;
    public static int n6 = 43;
    public static int o = 3;
    public static int o2 = 7;
    public static int o3 = 1;
    public static int o5 = 8;
    public static int o6 = 44;
    public static int p = 4;
    /**
     * p0 = 0 is followed by q0 = 2, so the p0 to z0 run omits 1 before continuing from 2 to 11.
     */
    public static int p0 = 0;
    public static int p2 = 8;
    public static int p5 = 9;
    public static int p6 = 45;
    public static int q = 5;
    public static int q0 = 2;
    public static int q2 = 9;
    public static int q3 = 0;
    public static int q5 = 10;
    public static int q6 = 46;
    public static int r = 6;
    public static int r0 = 3;
    public static int r2 = 10;
    public static int r3 = 1;
    public static int r4 = 0;
    public static int r5 = 12;
    public static int r6 = 47;
    public static int s = 7;
    public static int s0 = 4;
    public static int s2 = 11;
    public static int s3 = 2;
    public static int s4 = 1;
    public static int s5 = 14;
    public static int s6 = 48;
    public static int t0 = 5;
    public static int t1 = 0;
    public static int t2 = 12;
    public static int t4 = 2;
    public static int t6 = 49;
    public static int u0 = 6;
    public static int u1 = 1;
    public static int u2 = 13;
    public static int u4 = 3;
    public static int u5 = 0;
    public static int u6 = 50;
    public static int v = 0;
    public static int v0 = 7;
    public static int v2 = 14;
    public static int v4 = 4;
    public static int v6 = 51;
    public static int w = 1;
    public static int w0 = 8;
    public static int w1 = 0;
    public static int w2 = 15;
    public static int w4 = 5;
    public static int w5 = 0;
    public static int w6 = 54;
    public static int x0 = 9;
    public static int x1 = 1;
    public static int x2 = 16;
    public static int x3 = 0;
    public static int x4 = 6;
    public static int x5 = 1;
    public static int x6 = 55;
    public static int y0 = 10;
    public static int y1 = 2;
    public static int y2 = 19;
    public static int y3 = 1;
    public static int y4 = 7;
    public static int y5 = 2;
    public static int y6 = 56;
    public static int z0 = 11;
    public static int z1 = 3;
    public static int z2 = 20;
    public static int z3 = 2;
    public static int z5 = 3;
    public static int z6 = 57;
    /**
     * a has 29 entries in ascending order, so positions 0 to 28 are valid; its value 2130968841
     * also appears in, for example, k, K, L, r1, v1, g2, w3 and q4.
     */
    public static int[] a = {2130968633, 2130968640, 2130968641, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968807, 2130968817, 2130968818, 2130968841, 2130968913, 2130968919, 2130968925, 2130968926, 2130968929, 2130968941, 2130968956, 2130969070, 2130969110, 2130969137, 2130969145, 2130969146, 2130969232, 2130969235, 2130969320, 2130969330};
    /**
     * b and c hold one entry each, so 0 is their only valid position; b's single value also opens
     * p1 and a2.
     */
    public static int[] b = {16842931};
    public static int[] c = {16843071};
    /**
     * d has length zero: any index throws ArrayIndexOutOfBoundsException, and a loop over it runs
     * zero times.
     */
    public static int[] d = new int[0];
    /**
     * e shares five of its six values with a; only 2130968739 is absent from a.
     */
    public static int[] e = {2130968633, 2130968640, 2130968739, 2130968913, 2130969235, 2130969330};
    public static int[] f = {2130968864, 2130968942};
    public static int[] g = {16842994, 2130968685, 2130968686, 2130969059, 2130969060, 2130969107, 2130969191, 2130969193};
    /**
     * h and A4 are separate array objects with identical contents, so h == A4 is false while
     * Arrays.equals(h, A4) is true, and writing an element of one leaves the other unchanged.
     */
    public static int[] h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * i's second value, 16843161, is j's first and B4's only entry, so the same value sits at
     * position 1 in i but at 0 in j and B4.
     */
    public static int[] i = {16842960, 16843161};
    public static int[] j = {16843161, 16843849, 16843850, 16843851};
    public static int[] k = {16842964, 16843919, 16844096, 2130968841, 2130968865, 2130969051, 2130969052, 2130969222};
    /**
     * t holds R$attr's D, E, G and H in that order without F (2130969218), so R$attr.E is at
     * position 1 and R$attr.G at position 2; F does appear in V2.
     */
    public static int[] t = {2130969216, 2130969217, 2130969219, 2130969220};
    public static int[] u = {2130969048, 2130969049};
    public static int[] x = {16843033, 2130969207, 2130969318, 2130969319};
    public static int[] y = {16843074, 2130969315, 2130969316, 2130969317};
    public static int[] z = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static int[] A = {16842804, 2130968628, 2130968629, 2130968630, 2130968631, 2130968632, 2130968825, 2130968826, 2130968827, 2130968828, 2130968830, 2130968831, 2130968832, 2130968833, 2130968888, 2130968893, 2130968902, 2130968978, 2130969053, 2130969273, 2130969301};
    /**
     * B is the longest array here and contains R$attr's b, g, j, k, m, p, z and M; its first two
     * entries, 16842839 and 16842926, are smaller than every entry after them.
     */
    public static int[] B = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968627, 2130968662, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968688, 2130968689, 2130968703, 2130968710, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968758, 2130968759, 2130968766, 2130968788, 2130968813, 2130968814, 2130968815, 2130968822, 2130968824, 2130968835, 2130968836, 2130968838, 2130968839, 2130968840, 2130968925, 2130968940, 2130969055, 2130969056, 2130969057, 2130969058, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969123, 2130969124, 2130969125, 2130969136, 2130969138, 2130969150, 2130969152, 2130969153, 2130969154, 2130969173, 2130969174, 2130969175, 2130969176, 2130969204, 2130969205, 2130969242, 2130969284, 2130969286, 2130969287, 2130969288, 2130969290, 2130969291, 2130969292, 2130969293, 2130969296, 2130969297, 2130969333, 2130969334, 2130969335, 2130969336, 2130969355, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366};
    public static int[] C = {2130968634, 2130968644, 2130968646, 2130968927, 2130969095, 2130969113, 2130969354};
    /**
     * K ends with 2130969117, 2130969119 and 2130969120, which is all of Y1 in the same order; the
     * value at position 0 of Y1 is at position 8 of K.
     */
    public static int[] K = {2130968642, 2130968841, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968920, 2130969117, 2130969119, 2130969120};
    public static int[] L = {2130968642, 2130968841, 2130968948, 2130968951, 2130968953, 2130968954, 2130968957, 2130968969, 2130968970, 2130968971, 2130968977, 2130969102};
    public static int[] Y = {16843840, 2130968642, 2130968652, 2130968653, 2130968654, 2130968655, 2130968656, 2130968658, 2130968659, 2130968660, 2130968907, 2130969178, 2130969181};
    public static int[] l0 = {2130968620};
    /**
     * m0 opens with 16843071 and 16843072, the pair J6 holds at positions 3 and 4; c holds
     * 16843071 alone.
     */
    public static int[] m0 = {16843071, 16843072, 2130968692, 2130968693, 2130968694, 2130968696, 2130968697, 2130968698, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786};
    /**
     * o0 has 41 entries, six small values followed by 35 large ones, so its last valid position is
     * 40.
     */
    public static int[] o0 = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968706, 2130968707, 2130968708, 2130968709, 2130968711, 2130968712, 2130968713, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968726, 2130968727, 2130968728, 2130968730, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968853, 2130968918, 2130968930, 2130968934, 2130969160, 2130969178, 2130969181, 2130969189, 2130969298, 2130969302};
    public static int[] c1 = {2130968705, 2130968722, 2130968723, 2130968724, 2130969177, 2130969194, 2130969195};
    public static int[] k1 = {2130968742, 2130968743, 2130968787, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130969099, 2130969168, 2130969170, 2130969223, 2130969320, 2130969321, 2130969332};
    public static int[] l1 = {2130968985, 2130968986};
    public static int[] m1 = {16843173, 16843551, 16844359, 2130968621, 2130968974};
    public static int[] n1 = {16843015, 2130968683, 2130968690, 2130968691};
    public static int[] o1 = {2130968973, 2130969221};
    public static int[] p1 = {16842931, 2130968982, 2130968983, 2130968984, 2130969028, 2130969040, 2130969041};
    public static int[] q1 = {2130968625, 2130968626, 2130968647, 2130968744, 2130968829, 2130968906, 2130969203, 2130969305};
    public static int[] r1 = {2130968841, 2130968873, 2130968918, 2130969189, 2130969192};
    public static int[] s1 = {2130968650, 2130968651};
    public static int[] v1 = {16842766, 2130968642, 2130968643, 2130968661, 2130968841, 2130968853, 2130968880, 2130968881, 2130968918, 2130968928, 2130969097, 2130969144, 2130969160, 2130969178, 2130969181, 2130969189, 2130969351};
    /**
     * L1's single value is the first of s1's two, so position 0 finds it in both.
     */
    public static int[] L1 = {2130968650};
    public static int[] N1 = {2130968965, 2130969054};
    public static int[] Q1 = {2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900};
    public static int[] R1 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968892, 2130968901, 2130968902, 2130968903, 2130969350};
    public static int[] S1 = {16843017, 16843264, 2130968904};
    public static int[] W1 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] X1 = {16843173, 16844052};
    public static int[] Y1 = {2130969117, 2130969119, 2130969120};
    public static int[] Z1 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968818, 2130968823, 2130969101, 2130969188};
    public static int[] a2 = {16842931, 16842996, 16842997, 16843137};
    public static int[] b2 = {16843436, 16843437};
    public static int[] c2 = {2130968635, 2130968636, 2130968637, 2130968638};
    public static int[] d2 = {2130969073, 2130969074, 2130969075, 2130969076, 2130969077};
    public static int[] e2 = {16843296};
    public static int[] g2 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968642, 2130968643, 2130968795, 2130968841, 2130968929, 2130968931, 2130968932, 2130968933, 2130968935, 2130968936, 2130969160, 2130969178, 2130969181, 2130969225, 2130969226};
    public static int[] A2 = {2130968704, 2130969177, 2130969195};
    public static int[] B2 = {16843277, 2130968808, 2130968809, 2130968810, 2130968811, 2130969151, 2130969367, 2130969368, 2130969369};
    public static int[] K2 = {16843191, 16843192, 16843193, 16843194, 2130968949, 2130968958, 2130968959, 2130968966, 2130968967, 2130968971};
    public static int[] V2 = {16843237, 2130968695, 2130968706, 2130968708, 2130969160, 2130969178, 2130969181, 2130969218, 2130969225, 2130969226};
    /**
     * d3 and g3 hold the same two values, and D4's single value is their second, so D4 reads it at
     * position 0 where d3 and g3 use 1.
     */
    public static int[] d3 = {2130968690, 2130969352};
    public static int[] g3 = {2130968690, 2130969352};
    /**
     * j3 is the first two entries of n4; n4 adds 2130969225 and 2130969226, which V2 and g2 also
     * end with.
     */
    public static int[] j3 = {2130969178, 2130969181};
    /**
     * p3 is m3 with 16842804 put in front, which shifts each shared value up one place: 2130969053
     * is at position 1 in m3 and at 2 in p3.
     */
    public static int[] m3 = {16844159, 2130969053};
    public static int[] p3 = {16842804, 16844159, 2130969053};
    public static int[] t3 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int[] u3 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968610, 2130968612, 2130968622, 2130968775, 2130968935, 2130968936, 2130969114, 2130969184, 2130969338};
    public static int[] v3 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969143, 2130969230};
    public static int[] w3 = {16842964, 16842973, 16843039, 2130968841, 2130968912, 2130968948, 2130968950, 2130968952, 2130968953, 2130968954, 2130968955, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968968, 2130968971, 2130969102};
    public static int[] S3 = {16843126, 16843465, 2130969115};
    public static int[] T3 = {2130969215};
    public static int[] U3 = {2130969353};
    public static int[] V3 = {2130969116, 2130969122};
    public static int[] W3 = {16842948, 16842987, 16842993, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968980, 2130969159, 2130969202, 2130969208};
    public static int[] X3 = {2130968943};
    public static int[] Z3 = {2130968657};
    public static int[] b4 = {16842970, 16843039, 16843296, 16843364, 2130968732, 2130968771, 2130968812, 2130968908, 2130968937, 2130968979, 2130969147, 2130969148, 2130969171, 2130969172, 2130969231, 2130969239, 2130969356};
    public static int[] c4 = {2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800};
    public static int[] n4 = {2130969178, 2130969181, 2130969225, 2130969226};
    public static int[] o4 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130968909, 2130968910, 2130968975, 2130968976, 2130969306, 2130969307, 2130969308, 2130969312, 2130969313, 2130969314, 2130969340, 2130969341, 2130969342, 2130969343};
    /**
     * p4 equals R$attr's A, B and C, so its positions 0, 1 and 2 line up with those three fields.
     */
    public static int[] p4 = {2130969199, 2130969200, 2130969201};
    public static int[] q4 = {16843039, 2130968611, 2130968623, 2130968639, 2130968642, 2130968643, 2130968841, 2130969093};
    public static int[] z4 = {16842930, 16843126, 16843131, 16843362, 2130969137};
    public static int[] A4 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] B4 = {16843161};
    public static int[] C4 = {16843044, 16843045, 16843074, 2130969190, 2130969206, 2130969240, 2130969241, 2130969243, 2130969309, 2130969310, 2130969311, 2130969339, 2130969344, 2130969345};
    public static int[] D4 = {2130969352};
    public static int[] E4 = {16842754, 16842994, 16843087};
    /**
     * F4 has 25 entries running by one from 2130969244 to 2130969269 except that it omits
     * 2130969266, the value of R$attr.I; from 2130969267 onward each entry's position is one less
     * than its distance from the first, so 2130969267 is at 22, not 23.
     */
    public static int[] F4 = {2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969267, 2130969268, 2130969269};
    public static int[] f5 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968893, 2130968902, 2130969273, 2130969301};
    public static int[] t5 = {2130969299};
    /**
     * v5 has 62 entries, three small then 59 large, so its positions run 0 to 61, matching the top
     * of the w5 to D6 chain declared above.
     */
    public static int[] v5 = {16842766, 16842906, 16843088, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968845, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968914, 2130968915, 2130968916, 2130968917, 2130968921, 2130968922, 2130968923, 2130968924, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969132, 2130969133, 2130969134, 2130969140, 2130969141, 2130969142, 2130969178, 2130969181, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969236, 2130969237, 2130969238};
    public static int[] E6 = {16842804, 2130968851, 2130968852};
    /**
     * I6 has 30 entries; its 2130968776 through 2130968781 are the same six consecutive values
     * that a holds.
     */
    public static int[] I6 = {16842927, 16843072, 2130968684, 2130968740, 2130968741, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130969070, 2130969071, 2130969094, 2130969102, 2130969108, 2130969109, 2130969137, 2130969232, 2130969233, 2130969234, 2130969320, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329};
    public static int[] J6 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968642};
    /**
     * K6's last entry, at position 4, equals R$attr.L, 2130969303.
     */
    public static int[] K6 = {16842752, 16842970, 2130969118, 2130969121, 2130969303};
    public static int[] L6 = {16842964, 2130968642, 2130968643};
    /**
     * M6's single value 16842948 is at position 1 of Z1 but at position 0 of W3.
     */
    public static int[] M6 = {16842948};
    /**
     * N6's first value 16842960 opens i and is at position 1 of t3; its second, 16842994, opens g
     * and is at position 1 of E4.
     */
    public static int[] N6 = {16842960, 16842994, 16842995};
}
