/*
 * Holds a flat record of package-private int fields and no methods, so it does no work itself:
 * code in the same package reads and writes the fields directly, and any order of steps comes from
 * that code. Each field is a 32-bit two's-complement int that is 0 when an instance is made, since
 * none has an initializer. No field is static, so separate instances share no state; none is
 * volatile, so threads sharing an instance need outside synchronization for writes to be seen.
 */
package uk.co.galtalor.cipher;

/**
 * The word fields that the round classes rewrite in place, each used bit by bit.
 */
final class CipherState {

	/**
	 * Shifts on these ints use only the low five bits of the count, so v << 32 leaves v unchanged;
	 * >> copies bit 31 down, while >>> fills with zeros.
	 */
	int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P;
	/**
	 * Addition and multiplication wrap modulo 2^32 without any error, so 0x7FFFFFFF + 1 gives
	 * 0x80000000, which reads as negative.
	 */
	int Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB, aC, aD, aE;
	int aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU;
	int aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak;
	int al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, b;
	int bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP;
	/**
	 * An int holds 32 bits, numbered 0 (lowest, mask 1) to 31 (sign, mask 0x80000000); (v >>> k) &
	 * 1 reads bit k.
	 */
	int bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf;
	int bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv;
	int bw, bx, by, bz, c, ca, cb, cc, cd, ce, cf, cg, ch, ci, d, e;
	int f, g, h, i, j, k, l, m, n, o, p, q, r, s, slice1, slice2;
	int slice3, slice4, slice5, slice6, slice7, slice8, slice9, slice10, slice11, slice12, slice14, slice15, slice16, slice17, slice18, slice19;
	int slice20, slice21, slice22, slice23, slice24, slice25, slice26, slice27, slice28, slice29, slice30, slice32, slice33, slice34, slice35, slice36;
	int slice37, slice38, slice39, slice40, slice41, slice42, slice43, slice45, slice46, slice48, slice49, slice50, slice51, slice101, slice102, slice103;
	int slice105, slice106, slice107, slice108, slice109, slice110, slice111, slice112, slice113, slice114, slice115, slice116, slice117, slice118, slice119, slice120;
	/**
	 * Widening a field to long keeps its sign, so 0xFFFFFFFF becomes -1L; masking with 0xFFFFFFFFL
	 * instead gives 4294967295.
	 */
	int slice121, slice122, slice123, slice124, slice125, slice126, slice127, slice128, slice129, slice130, slice131, slice133, slice134, slice135, slice136, slice137;
	int slice138, slice140, slice141, slice142, slice143, slice144, slice145, slice146, slice147, slice148, slice149, slice150, slice151, slice152, slice201, slice202;
	int slice203, slice204, slice205, slice207, slice208, slice209, slice210, slice211, slice212, slice213, slice214, slice215, slice216, slice217, slice218, slice219;
	int slice220, slice221, slice222, slice223, slice224, slice225, slice226, slice227, slice228, slice229, slice230, slice231, slice232, slice233, slice234, slice235;
	int slice236, slice237, slice238, slice239, slice240, slice241, slice242, slice243, slice244, slice246, slice247, slice248, slice249, slice250, slice251, slice252;
	/**
	 * t, u, v and w sit beside the numbered w fields but are separate variables, so writing w
	 * changes no numbered w field.
	 */
	int slice302, slice303, slice304, slice305, slice306, slice307, slice308, slice309, t, u, v, w, w1, w2, w3, w4;
	int w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17, w18, w19, w20;
	int w21, w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36;
	int w37, w38, w39, w40, w41, w42, w43, w44, w45, w46, w47, w48, w49, w50, w51, w52;
	int w53, w54, w55, w56, w57, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68;
	int w69, w70, w71, w72, w73, w74, w75, w76, w77, w78, w79, w80, w81, w82, w83, w84;
	int w85, w86, w87, w88, w89, w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, w100;
	int w101, w102, w103, w104, w105, w106, w107, w108, w109, w110, w111, w112, w113, w114, w115, w116;
	int w117, w118, w119, w120, w121, w122, w123, w124, w125, w126, w127, w128, w129, w130, w131, w132;
	int w133, w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144, w145, w146, w147, w148;
	int w149, w150, w151, w152, w153, w154, w155, w156, w157, w158, w159, w160, w161, w162, w163, w164;
	int w165, w166, w167, w168, w169, w170, w171, w172, w173, w174, w175, w176, w177, w178, w179, w180;
	/**
	 * Each word field is its own variable; a number in a name sets no array position and no order
	 * of use.
	 */
	int w181, w182, word1, word2, word3, word4, word5, word7, word8, word9, word10, word11, word12, word13, word14, word15;
	int word16, word17, word18, word19, word20, word21, word22, word23, word24, word25, word26, word27, word28, word29, word30, word31;
	int word32, word33, word34, word35, word36, word37, word38, word39, word40, word41, word42, word43, word44, word45, word46, word47;
	int word48, word49, word50, word51, word52, word101, word103, word104, word105, word106, word107, word108, word109, word110, word111, word112;
	int word113, word114, word115, word116, word117, word118, word119, word120, word121, word122, word123, word124, word125, word126, word127, word128;
	int word129, word130, word132, word133, word134, word135, word136, word137, word138, word139, word140, word141, word142, word143, word144, word145;
	int word146, word147, word148, word149, word150, word151, word152, word201, word202, word203, word204, word205, word206, word207, word208, word209;
	int word210, word211, word212, word213, word215, word216, word217, word218, word219, word220, word221, word222, word223, word224, word225, word226;
	int word227, word228, word229, word230, word231, word232, word233, word234, word235, word236, word237, word238, word239, word240, word241, word242;
	int word243, word244, word245, word246, word247, word248, word249, word250, word251, word252, word301, word302, word303, word304, word306, word307;
	int word308, word309, word310, word311, word313, word314, word315, word316, word317, word318, word320, word321, word322, word324, word325, word326;
	/**
	 * The class declares no constructor, so only the default one exists, and it leaves every field
	 * at 0.
	 */
	int word327, word328, word329, word330, word331, word332, word333, word334, word335, word336, word337, word338, word339, x, y, z;
}
