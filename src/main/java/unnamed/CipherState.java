/*
 * Holds the cipher's state as plain package-private int fields with no methods, so every class in
 * the package that gets the instance reads and writes the same words directly. Each int carries 32
 * bit lanes, and every field starts at zero, as Java fields do.
 */
package unnamed;

/**
 * The words that BitslicePermutation, BitsliceMixer, SlicedPermutation and CipherRound
 * read and rewrite in place, each one bit lane per bit.
 */
final class CipherState {
    /**
     * Names are used as they stand, and several sequences skip names, so check that a field exists
     * before writing code that uses it.
     */
    int A, B, C, D, E, F, G, H, I, J, K, L;
    int M, N, O, P, Q, R, S, T, U, V, W, X;
    int Y, Z, a, aA, aB, aC, aD, aE, aF, aG, aH, aI;
    int aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU;
    int aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag;
    int ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as;
    int at, au, av, aw, ax, ay, az, b, bA, bB, bC, bD;
    int bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP;
    int bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb;
    int bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn;
    int bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz;
    int c, cA, cB, cC, cD, cE, cF, ca, cb, cc, cd, ce;
    int cf, cg, ch, ci, cj, ck, cl, cm, cp, cq, cr, cs;
    int ct, cu, cv, cw, cx, cy, cz, d, e, f, g, h;
    int i, j, k, l, m, n, o, p, q, r, s, t;
    /**
     * There is no x5 here, and there are later gaps such as x53, x82 and x117, so the number in a
     * name is not a position.
     */
    int u, v, w, x, y, z, x0, x1, x2, x3, x4, x6;
    int x7, x8, x9, x10, x11, x12, x13, x14, x15, x16, x17, x18;
    int x19, x20, x21, x22, x23, x24, x25, x26, x27, x28, x29, x30;
    int x31, x32, x33, x34, x35, x36, x37, x38, x39, x40, x41, x42;
    int x43, x44, x45, x46, x47, x48, x49, x50, x51, x52, x54, x55;
    int x56, x57, x58, x59, x60, x61, x62, x63, x64, x65, x66, x67;
    int x68, x69, x70, x71, x72, x73, x74, x75, x76, x77, x78, x79;
    int x80, x81, x83, x84, x85, x86, x87, x88, x89, x90, x91, x92;
    int x93, x94, x95, x96, x97, x98, x99, x100, x101, x102, x103, x104;
    int x105, x106, x107, x108, x109, x110, x111, x112, x113, x114, x115, x116;
    int x118, x119, x120, x121, x122, x123, x124, x125, x126, x127, x128, x129;
    int x130, x131, x132, x133, x134, x135, x136, x137, x138, x139, x140, x141;
    int x142, x143, x144, x145, x146, x147, x148, x149, x150, x151, x152, x153;
    int x154, x155, x156, x157, x158, x159, x161, x162, x163, x164, x165, x166;
    int x168, x169, x170, x171, x172, x173, x175, x176, x177, x179, x180, x181;
    int x182, x183, x184, x185, x186, x187, x188, x189, x190, x191, x192, x193;
    int x194;
}
