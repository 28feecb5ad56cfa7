/*
 * Rewrites the numbered words of a shared CipherState in place with one fixed network of AND, OR,
 * XOR and AND-NOT steps, as the round step of the Transform interface. BitsliceRound keeps the
 * state object it is built with, and each applyRound call runs the whole network once, top to
 * bottom, with no branches or loops. Later steps read words that earlier steps in the same call
 * have just rewritten, so the order of the assignments is itself the computation. Some words are
 * only read, some are scratch that is overwritten many times, and many are updated as x = value ^
 * x, which mixes a new result into the value the word held before the call. Every operator is
 * bitwise, so each bit position of the words travels through the network independently of the
 * others.
 */
package uk.co.galtalor.cipher;

/**
 * Package-private and final. All of its behaviour is the straight-line body of applyRound, so each
 * call does the same amount of work whatever the word values are.
 */
final class BitsliceRound implements Transform {

    /**
     * The only source and destination of the round's data. Every operand and every result is a
     * field of this object, so the reference stays fixed while its words change on each call, and
     * any other holder of the same CipherState sees those changes.
     */
    final CipherState state;

    /**
     * Stores the given state without copying or checking it. A null state shows up only later, as
     * a NullPointerException on the first field access in applyRound.
     */
    BitsliceRound(CipherState state) {
        this.state = state;
    }

    /**
     * Runs the network once over the current words. Any field read before this call first writes
     * it is an input taken from the previous state, and any field written is visible to the next
     * call, so a second call starts from what the first one left. Each step is an unsynchronized
     * read-modify-write of shared fields, so two calls must never run at the same time on one
     * CipherState.
     */
    @Override
    public void applyRound(byte[] key, byte[] data) {
        // Bitsliced boolean network over the shared state words; the byte array arguments are not read.

        state.w1 = state.w2 ^ state.w1;
        // Together with the XOR above, this keeps bits of w3 only where w2 and w1 agreed. With
        // w2=1010 and w1=0110 the XOR is 1100, so w3=1111 becomes 0011.
        state.w1 = state.w3 & ~state.w1;
        state.w1 = state.w4 ^ state.w1;
        // XOR-updates w5 with the fresh w1, flipping the bits of its incoming value wherever w1 is
        // set. Every read of w5 below sees this updated value, never the original one.
        state.w5 = state.w1 ^ state.w5;

        state.w1 = state.w6 | state.w5;
        state.w4 = state.w7 | state.w5;
        state.w2 = state.w5 & state.w7;
        state.w8 = state.w9 & state.w2;
        state.w10 = state.w7 ^ state.w5;
        state.w11 = state.w9 & ~state.w10;
        state.w11 = state.w4 ^ state.w11;
        state.w12 = state.w9 & state.w10;
        // The AND and XOR pair reduces to w10&~w9. For example, w10=0110 and w9=0011 give 0010
        // after the AND, and 0100 after the XOR.
        state.w12 = state.w10 ^ state.w12;
        state.w13 = state.w9 & ~state.w10;
        state.w14 = state.w10 ^ state.w9;

        state.w15 = state.w9 & ~state.w5;
        state.w16 = state.w9 & state.w5;
        state.w16 = state.w4 ^ state.w16;
        state.w4 = state.w9 & state.w5;
        // The two lines give w5&(w9^w7), because w2 is w5&w7. For example, w5=1110, w9=1100 and
        // w7=1010 give 1100^1010=0110.
        state.w4 = state.w2 ^ state.w4;
        state.w2 = state.w5 & state.w6;

        state.w17 = state.w7 & ~state.w5;
        state.w18 = state.w9 & ~state.w17;
        // Because w17 is w7&~w5, OR-ing in w5 gives w7|w5. For example, w7=1010 and w5=1100 give
        // w17=0010 and w19=1110.
        state.w19 = state.w17 | state.w5;
        state.w20 = state.w9 & state.w19;
        state.w20 = state.w17 ^ state.w20;

        state.w21 = state.w19 ^ state.w21;
        state.w19 = state.w9 & state.w19;
        state.w19 = state.w10 ^ state.w19;
        state.w17 = state.w9 & ~state.w17;

        state.w10 = state.w9 & state.w5;
        state.w10 = state.w7 ^ state.w10;
        state.w22 = state.w9 & ~state.w5;
        state.w23 = state.w5 & ~state.w7;
        // Since w23 is w5&~w7, w24 comes out as w5&w7. For example, w5=1100 and w7=1010 give
        // w23=0100 and w24=1000.
        state.w24 = state.w5 & ~state.w23;
        state.w18 = state.w24 ^ state.w18;
        state.w25 = state.w24 ^ state.w25;
        state.w24 = state.w9 & ~state.w23;
        state.w24 = state.w23 ^ state.w24;
        state.w22 = state.w23 ^ state.w22;
        state.w26 = state.w9 & ~state.w23;
        state.w26 = state.w5 ^ state.w26;
        state.w27 = state.w23 ^ state.w9;

        state.w28 = state.w29 ^ state.w28;
        state.w30 = state.w28 & state.w31;
        state.w30 = state.w32 ^ state.w30;
        state.w30 = state.w33 & ~state.w30;
        // The four lines give w34^(w33&~(w32^(w28&w31))). Wherever w33 is clear, the result is
        // just w34.
        state.w30 = state.w34 ^ state.w30;
        state.w35 = state.w30 ^ state.w35;
        // w35 is updated first and then XORed into w36, so w36 gains both the incoming w35 and the
        // new w30 term. Swapping the two lines would drop the w30 term from w36.
        state.w36 = state.w35 ^ state.w36;
        state.w37 = state.w28 ^ state.w37;
        state.w37 = state.w33 & ~state.w37;
        state.w37 = state.w38 ^ state.w37;
        state.w37 = state.w37 & ~state.w39;
        state.w40 = state.w28 ^ state.w40;

        state.w41 = state.w40 ^ state.w41;
        state.w37 = state.w41 ^ state.w37;
        state.w42 = state.w37 ^ state.w42;

        state.w43 = state.w43 & ~state.w44;
        state.w45 = state.w43 ^ state.w45;
        state.w46 = state.w45 ^ state.w46;
        state.w46 = state.w47 & ~state.w46;
        state.w46 = state.w48 ^ state.w46;
        state.w49 = state.w46 ^ state.w49;

        state.w46 = state.w50 ^ state.w49;
        state.w51 = state.w49 & ~state.w51;
        state.w52 = state.w49 & state.w52;
        state.w52 = state.w53 ^ state.w52;
        state.w52 = state.w54 & ~state.w52;
        state.w53 = state.w49 & ~state.w55;
        state.w53 = state.w56 ^ state.w53;
        state.w53 = state.w54 & state.w53;
        state.w56 = state.w49 & state.w57;
        state.w56 = state.w58 ^ state.w56;
        state.w59 = state.w49 & state.w59;
        state.w59 = state.w54 & state.w59;
        state.w59 = state.w51 ^ state.w59;
        state.w59 = state.w60 | state.w59;
        state.w61 = state.w49 & state.w61;
        state.w61 = state.w62 ^ state.w61;
        state.w63 = state.w49 & state.w63;
        state.w63 = state.w54 & ~state.w63;

        state.w64 = state.w49 & ~state.w64;
        state.w64 = state.w50 ^ state.w64;
        state.w64 = state.w54 & ~state.w64;
        state.w64 = state.w61 ^ state.w64;
        state.w64 = state.w60 | state.w64;
        state.w65 = state.w49 & ~state.w65;
        state.w65 = state.w66 ^ state.w65;
        state.w52 = state.w65 ^ state.w52;
        state.w64 = state.w52 ^ state.w64;
        // The result cascades through w52 and w64 into w67. w67 is one of the two operands split
        // on the lines below.
        state.w67 = state.w64 ^ state.w67;

        state.w2 = state.w67 & ~state.w2;
        state.w64 = state.w67 & ~state.w36;
        state.w52 = state.w36 | state.w67;
        state.w65 = state.w52 & ~state.w36;
        state.w66 = state.w67 & state.w36;
        state.w61 = state.w36 & ~state.w67;
        state.w68 = state.w49 & state.w68;
        state.w68 = state.w69 ^ state.w68;
        state.w53 = state.w68 ^ state.w53;
        state.w53 = state.w60 | state.w53;
        state.w70 = state.w49 & ~state.w70;
        state.w70 = state.w71 ^ state.w70;
        state.w70 = state.w54 & state.w70;

        state.w70 = state.w56 ^ state.w70;
        state.w53 = state.w70 ^ state.w53;
        state.w72 = state.w53 ^ state.w72;
        state.w25 = state.w72 & ~state.w25;

        state.w73 = state.w49 & state.w73;
        state.w73 = state.w74 ^ state.w73;
        state.w73 = state.w54 & state.w73;
        state.w73 = state.w46 ^ state.w73;
        state.w75 = state.w49 & ~state.w75;
        state.w75 = state.w76 ^ state.w75;
        state.w77 = state.w49 & ~state.w77;
        state.w77 = state.w78 ^ state.w77;
        state.w77 = state.w54 & ~state.w77;

        state.w77 = state.w75 ^ state.w77;
        state.w77 = state.w77 & ~state.w60;
        // Per bit, w77 is masked by w60 and then combined with w73, with w60 still holding its
        // incoming value.
        state.w77 = state.w73 ^ state.w77;
        state.w79 = state.w77 ^ state.w79;
        state.w77 = state.w79 | state.w80;

        state.w81 = state.w81 & ~state.w49;
        state.w81 = state.w62 ^ state.w81;
        state.w63 = state.w81 ^ state.w63;
        state.w59 = state.w63 ^ state.w59;
        state.w82 = state.w59 ^ state.w82;

        state.w83 = state.w83 & ~state.w43;
        state.w83 = state.w84 & ~state.w83;
        state.w83 = state.w85 ^ state.w83;
        state.w86 = state.w83 ^ state.w86;
        state.w87 = state.w86 ^ state.w87;

        state.w86 = state.w87 & ~state.w88;
        state.w86 = state.w89 ^ state.w86;
        state.w83 = state.w86 & ~state.w90;
        state.w86 = state.w90 | state.w86;
        state.w85 = state.w91 ^ state.w87;
        state.w59 = state.w85 & ~state.w90;
        state.w92 = state.w85 ^ state.w92;
        state.w63 = state.w93 ^ state.w87;
        state.w63 = state.w63 & ~state.w90;
        state.w81 = state.w87 & state.w3;
        state.w81 = state.w89 ^ state.w81;
        state.w94 = state.w94 | state.w87;
        state.w94 = state.w95 ^ state.w94;

        state.w96 = state.w87 | state.w96;
        state.w96 = state.w97 ^ state.w96;
        state.w96 = state.w98 | state.w96;
        state.w97 = state.w99 ^ state.w87;
        state.w100 = state.w97 ^ state.w100;
        state.w97 = state.w87 & ~state.w3;
        state.w97 = state.w91 ^ state.w97;
        state.w101 = state.w101 | state.w87;
        state.w101 = state.w102 ^ state.w101;
        state.w95 = state.w103 | state.w87;
        state.w95 = state.w98 | state.w95;
        state.w62 = state.w87 & state.w89;
        state.w73 = state.w62 & ~state.w90;

        state.w75 = state.w87 & state.w104;
        state.w75 = state.w104 ^ state.w75;
        state.w59 = state.w75 ^ state.w59;
        state.w75 = state.w87 & ~state.w105;
        state.w75 = state.w89 ^ state.w75;
        state.w83 = state.w75 ^ state.w83;
        state.w83 = state.w106 | state.w83;
        state.w107 = state.w87 & state.w107;
        state.w107 = state.w108 ^ state.w107;

        state.w75 = state.w109 & ~state.w87;
        state.w75 = state.w110 ^ state.w75;
        state.w75 = state.w75 & ~state.w98;
        state.w75 = state.w111 ^ state.w75;
        state.w75 = state.w112 & ~state.w75;

        state.w75 = state.w100 ^ state.w75;
        state.w113 = state.w75 ^ state.w113;
        state.w75 = state.w87 & state.w104;
        state.w75 = state.w75 & ~state.w90;
        state.w100 = state.w87 & ~state.w104;
        state.w100 = state.w89 ^ state.w100;
        state.w100 = state.w100 & ~state.w90;
        state.w100 = state.w97 ^ state.w100;
        state.w100 = state.w100 & ~state.w106;
        state.w100 = state.w81 ^ state.w100;
        // OR with w114, a word that is only read in this method, forces those bits on regardless
        // of the chain.
        state.w100 = state.w114 | state.w100;

        state.w81 = state.w87 & state.w108;
        state.w95 = state.w81 ^ state.w95;
        state.w95 = state.w112 & state.w95;
        state.w81 = state.w87 & ~state.w3;
        state.w81 = state.w115 ^ state.w81;
        state.w97 = state.w90 | state.w81;
        state.w75 = state.w81 ^ state.w75;
        state.w116 = state.w116 | state.w87;
        state.w116 = state.w117 ^ state.w116;
        state.w116 = state.w116 & ~state.w98;
        state.w116 = state.w94 ^ state.w116;

        state.w94 = state.w87 & state.w3;
        state.w94 = state.w115 ^ state.w94;
        state.w63 = state.w94 ^ state.w63;
        state.w63 = state.w106 | state.w63;
        state.w63 = state.w59 ^ state.w63;
        state.w63 = state.w63 | state.w114;
        state.w59 = state.w87 & state.w91;
        state.w59 = state.w115 ^ state.w59;
        state.w118 = state.w87 & state.w118;
        state.w118 = state.w119 ^ state.w118;
        state.w96 = state.w118 ^ state.w96;
        state.w118 = state.w87 & ~state.w115;
        state.w118 = state.w91 ^ state.w118;
        state.w120 = state.w118 ^ state.w120;
        state.w73 = state.w118 ^ state.w73;
        state.w73 = state.w73 & ~state.w106;

        state.w99 = state.w99 | state.w87;
        state.w99 = state.w119 ^ state.w99;
        state.w99 = state.w98 | state.w99;
        state.w99 = state.w101 ^ state.w99;
        state.w99 = state.w112 & state.w99;

        state.w99 = state.w96 ^ state.w99;
        state.w121 = state.w99 ^ state.w121;
        state.w99 = state.w87 & state.w104;
        state.w99 = state.w105 ^ state.w99;
        state.w105 = state.w90 & ~state.w99;
        state.w105 = state.w118 ^ state.w105;
        state.w105 = state.w105 & ~state.w106;

        state.w105 = state.w75 ^ state.w105;
        state.w105 = state.w114 | state.w105;
        state.w99 = state.w90 | state.w99;
        state.w99 = state.w62 ^ state.w99;
        state.w99 = state.w106 | state.w99;
        state.w99 = state.w120 ^ state.w99;
        state.w99 = state.w99 & ~state.w114;
        state.w120 = state.w87 & ~state.w88;
        state.w120 = state.w90 | state.w120;
        state.w120 = state.w59 ^ state.w120;

        state.w83 = state.w120 ^ state.w83;
        state.w100 = state.w83 ^ state.w100;

        state.w122 = state.w100 ^ state.w122;
        state.w100 = state.w122 ^ state.w80;
        state.w83 = state.w100 & ~state.w7;
        state.w120 = state.w80 & ~state.w122;
        state.w59 = state.w120 & state.w7;
        state.w62 = state.w80 & ~state.w122;
        state.w75 = state.w80 & state.w122;
        // The pair gives w122&~w80. For example, w122=1100 and w80=1010 give 1000 after the AND
        // and 0100 after the XOR.
        state.w75 = state.w122 ^ state.w75;
        state.w83 = state.w75 ^ state.w83;
        // Clears the bits of w42 where the combined w83 is set. The same w42 mask recurs from here
        // on.
        state.w83 = state.w42 & ~state.w83;

        state.w109 = state.w87 & ~state.w109;
        state.w109 = state.w108 ^ state.w109;
        state.w109 = state.w98 | state.w109;
        state.w109 = state.w107 ^ state.w109;
        state.w109 = state.w112 & ~state.w109;
        state.w109 = state.w116 ^ state.w109;

        state.w123 = state.w109 ^ state.w123;
        state.w4 = state.w4 & state.w123;
        state.w4 = state.w11 ^ state.w4;
        state.w4 = state.w72 & ~state.w4;
        state.w17 = state.w123 | state.w17;
        state.w17 = state.w11 ^ state.w17;
        state.w25 = state.w17 ^ state.w25;

        state.w15 = state.w15 & ~state.w123;
        state.w15 = state.w21 ^ state.w15;
        state.w15 = state.w72 & state.w15;
        state.w17 = state.w18 & state.w123;
        state.w17 = state.w13 ^ state.w17;
        state.w4 = state.w17 ^ state.w4;
        state.w4 = state.w42 & ~state.w4;
        state.w4 = state.w25 ^ state.w4;

        state.w182 = state.w4 ^ state.w182;
        state.w4 = state.w123 & state.w21;
        state.w4 = state.w7 ^ state.w4;
        state.w27 = state.w123 & ~state.w27;
        state.w27 = state.w124 ^ state.w27;
        state.w27 = state.w72 & ~state.w27;
        state.w23 = state.w23 & state.w123;
        state.w23 = state.w20 ^ state.w23;
        state.w23 = state.w72 & ~state.w23;
        state.w23 = state.w4 ^ state.w23;

        state.w4 = state.w22 & state.w123;
        state.w4 = state.w24 ^ state.w4;
        state.w4 = state.w72 & state.w4;
        state.w24 = state.w123 | state.w7;
        state.w24 = state.w14 ^ state.w24;
        state.w20 = state.w123 & ~state.w14;
        state.w20 = state.w10 ^ state.w20;
        state.w20 = state.w72 & state.w20;
        state.w20 = state.w24 ^ state.w20;
        state.w26 = state.w26 & ~state.w123;
        state.w26 = state.w21 ^ state.w26;

        state.w18 = state.w123 & ~state.w18;
        state.w18 = state.w7 ^ state.w18;
        state.w27 = state.w18 ^ state.w27;
        state.w27 = state.w42 & ~state.w27;
        state.w27 = state.w20 ^ state.w27;
        state.w27 = state.w27 ^ state.w112;
        state.w16 = state.w123 & ~state.w16;
        state.w16 = state.w14 ^ state.w16;

        state.w15 = state.w16 ^ state.w15;

        state.w8 = state.w8 & state.w123;
        state.w8 = state.w12 ^ state.w8;
        state.w4 = state.w8 ^ state.w4;
        state.w4 = state.w42 & ~state.w4;
        state.w4 = state.w23 ^ state.w4;
        // w125 is XOR-updated and not read again in this method.
        state.w125 = state.w4 ^ state.w125;

        state.w22 = state.w22 & state.w123;
        state.w22 = state.w19 ^ state.w22;
        state.w22 = state.w72 & ~state.w22;
        state.w22 = state.w26 ^ state.w22;
        state.w22 = state.w42 & state.w22;
        state.w22 = state.w15 ^ state.w22;
        // XOR-updates w60. Reads before this line (102–149) used the incoming w60, and reads after
        // it (753, 1078–1098) use this one.
        state.w60 = state.w22 ^ state.w60;

        state.w102 = state.w87 & ~state.w102;
        state.w102 = state.w103 ^ state.w102;
        state.w102 = state.w102 & ~state.w98;
        state.w103 = state.w87 & ~state.w104;
        state.w103 = state.w115 ^ state.w103;
        state.w103 = state.w103 & state.w90;
        state.w103 = state.w85 ^ state.w103;
        state.w85 = state.w87 & ~state.w3;
        state.w85 = state.w93 ^ state.w85;
        state.w97 = state.w85 ^ state.w97;
        state.w73 = state.w97 ^ state.w73;
        state.w99 = state.w73 ^ state.w99;
        state.w44 = state.w99 ^ state.w44;

        state.w93 = state.w87 & state.w93;
        state.w93 = state.w104 ^ state.w93;
        state.w93 = state.w90 | state.w93;
        state.w93 = state.w81 ^ state.w93;
        state.w93 = state.w93 & ~state.w106;
        state.w93 = state.w103 ^ state.w93;
        state.w105 = state.w93 ^ state.w105;
        state.w126 = state.w105 ^ state.w126;
        state.w105 = state.w126 | state.w127;
        // w105 and w93 are recomputed from the updated w126, together with the read-only words
        // w127 and w128.
        state.w93 = state.w128 & ~state.w126;

        state.w88 = state.w87 & ~state.w88;
        state.w88 = state.w129 ^ state.w88;
        state.w86 = state.w88 ^ state.w86;
        state.w86 = state.w106 | state.w86;
        state.w86 = state.w92 ^ state.w86;
        state.w63 = state.w86 ^ state.w63;
        state.w130 = state.w63 ^ state.w130;

        state.w63 = state.w130 & ~state.w67;
        state.w86 = state.w130 & state.w67;
        state.w86 = state.w36 ^ state.w86;
        state.w92 = state.w130 & state.w66;
        state.w88 = state.w130 & state.w67;
        state.w88 = state.w52 ^ state.w88;
        state.w129 = state.w5 & ~state.w130;
        state.w103 = state.w130 & ~state.w6;
        state.w81 = state.w130 & state.w61;
        state.w81 = state.w66 ^ state.w81;
        state.w99 = state.w130 & ~state.w67;
        state.w99 = state.w66 ^ state.w99;
        state.w73 = state.w130 & ~state.w36;
        state.w73 = state.w52 ^ state.w73;
        state.w97 = state.w65 ^ state.w130;
        state.w85 = state.w130 | state.w5;
        state.w115 = state.w85 & ~state.w5;
        state.w22 = state.w6 | state.w85;
        state.w15 = state.w85 & ~state.w6;
        state.w26 = state.w130 & state.w5;
        // Because w26 is w130&w5, w19 is w5&~w130. For example, w130=1100 and w5=1010 give
        // w85=1110, w115=0100, w26=1000 and w19=0010.
        state.w19 = state.w5 & ~state.w26;
        state.w4 = state.w19 & ~state.w6;
        state.w23 = state.w6 | state.w19;
        state.w8 = state.w52 ^ state.w130;
        state.w12 = state.w130 & state.w67;
        state.w16 = state.w130 ^ state.w5;
        state.w14 = state.w130 & ~state.w66;
        state.w14 = state.w67 ^ state.w14;
        state.w65 = state.w130 & ~state.w65;
        state.w65 = state.w36 ^ state.w65;
        state.w20 = state.w130 & state.w61;
        state.w20 = state.w67 ^ state.w20;
        state.w18 = state.w130 & ~state.w5;
        // Leaves w130&~w5&~w6.
        state.w18 = state.w18 & ~state.w6;
        state.w21 = state.w130 & state.w64;
        state.w21 = state.w66 ^ state.w21;
        state.w24 = state.w130 & state.w67;
        state.w24 = state.w66 ^ state.w24;

        state.w66 = state.w87 & ~state.w104;
        state.w66 = state.w111 ^ state.w66;
        state.w102 = state.w66 ^ state.w102;
        state.w95 = state.w102 ^ state.w95;
        state.w181 = state.w95 ^ state.w181;
        state.w95 = state.w181 & ~state.w67;
        state.w95 = state.w86 ^ state.w95;
        state.w20 = state.w20 & ~state.w181;
        // Per bit, where w181 is set the result is w8; elsewhere it is w8^w20.
        state.w20 = state.w8 ^ state.w20;
        state.w8 = state.w92 & ~state.w181;
        state.w8 = state.w36 ^ state.w8;
        state.w8 = state.w8 & ~state.w131;
        state.w21 = state.w21 & ~state.w181;
        state.w21 = state.w12 ^ state.w21;
        state.w52 = state.w52 | state.w181;
        state.w52 = state.w88 ^ state.w52;
        state.w52 = state.w52 & ~state.w131;
        state.w88 = state.w24 & ~state.w181;
        state.w88 = state.w61 ^ state.w88;
        state.w88 = state.w88 & ~state.w131;
        state.w61 = state.w64 & ~state.w181;
        state.w61 = state.w24 ^ state.w61;
        state.w61 = state.w61 & ~state.w131;
        state.w61 = state.w21 ^ state.w61;
        state.w61 = state.w132 & ~state.w61;
        state.w21 = state.w181 & ~state.w67;
        state.w21 = state.w64 ^ state.w21;
        state.w64 = state.w81 & ~state.w181;
        state.w64 = state.w65 ^ state.w64;
        state.w88 = state.w64 ^ state.w88;
        state.w88 = state.w132 & ~state.w88;
        state.w64 = state.w82 & ~state.w181;
        state.w65 = state.w181 | state.w97;
        state.w65 = state.w65 & ~state.w131;

        state.w73 = state.w73 | state.w181;
        state.w73 = state.w99 ^ state.w73;
        state.w73 = state.w131 | state.w73;
        state.w73 = state.w95 ^ state.w73;
        state.w61 = state.w73 ^ state.w61;
        // The selected and gated value is XORed into w133.
        state.w133 = state.w61 ^ state.w133;
        state.w61 = state.w181 & state.w63;
        state.w61 = state.w61 & ~state.w131;
        state.w61 = state.w21 ^ state.w61;
        state.w61 = state.w132 & ~state.w61;
        state.w21 = state.w14 & ~state.w181;
        state.w21 = state.w86 ^ state.w21;
        state.w65 = state.w21 ^ state.w65;
        state.w88 = state.w65 ^ state.w88;

        state.w134 = state.w88 ^ state.w134;
        state.w92 = state.w181 & ~state.w92;
        state.w92 = state.w14 ^ state.w92;
        state.w8 = state.w92 ^ state.w8;
        state.w97 = state.w181 & ~state.w97;
        state.w97 = state.w86 ^ state.w97;
        state.w52 = state.w97 ^ state.w52;
        state.w52 = state.w132 & ~state.w52;
        state.w52 = state.w8 ^ state.w52;
        state.w135 = state.w52 ^ state.w135;

        state.w63 = state.w181 & state.w63;
        state.w63 = state.w81 ^ state.w63;
        state.w63 = state.w131 | state.w63;
        state.w63 = state.w20 ^ state.w63;
        state.w61 = state.w63 ^ state.w61;
        // XOR-updates w136, which then pairs with w27 on the following lines.
        state.w136 = state.w61 ^ state.w136;
        state.w61 = state.w27 | state.w136;
        state.w63 = state.w27 ^ state.w136;
        state.w20 = state.w27 & ~state.w136;
        state.w81 = state.w20 | state.w136;
        state.w52 = state.w136 & ~state.w27;
        state.w8 = state.w136 & ~state.w52;
        // The lines since 502 split w27 and w136. w81 equals w61, and w8 equals w97. For example,
        // w27=1100 and w136=1010 give w61=1110, w63=0110, w20=0100, w52=0010 and w8=1000.
        state.w97 = state.w136 & state.w27;
        state.w137 = state.w43 ^ state.w137;
        state.w138 = state.w137 ^ state.w138;
        state.w138 = state.w84 & ~state.w138;
        state.w138 = state.w139 ^ state.w138;
        state.w140 = state.w138 ^ state.w140;
        state.w141 = state.w140 ^ state.w141;
        state.w140 = state.w141 & ~state.w98;
        state.w138 = state.w140 & ~state.w142;
        state.w140 = state.w140 & ~state.w142;
        state.w139 = state.w98 | state.w141;
        state.w137 = state.w142 | state.w139;
        // The pair gives w142&~w139. For example, w142=1010 and w139=1100 give 1110 after the OR
        // and 0010 after the XOR.
        state.w137 = state.w139 ^ state.w137;
        state.w143 = state.w137 ^ state.w143;
        state.w143 = state.w144 | state.w143;
        state.w137 = state.w139 & ~state.w98;
        state.w137 = state.w142 | state.w137;
        state.w140 = state.w139 ^ state.w140;
        state.w140 = state.w112 & ~state.w140;
        state.w140 = state.w98 ^ state.w140;
        state.w145 = state.w140 ^ state.w145;
        state.w145 = state.w146 | state.w145;
        state.w140 = state.w98 & ~state.w141;
        state.w147 = state.w140 ^ state.w147;
        state.w147 = state.w112 & state.w147;
        state.w143 = state.w147 ^ state.w143;
        state.w143 = state.w143 & ~state.w146;
        state.w147 = state.w140 & ~state.w142;
        state.w147 = state.w147 & ~state.w112;
        state.w147 = state.w144 | state.w147;
        state.w140 = state.w140 & ~state.w142;
        state.w140 = state.w139 ^ state.w140;
        state.w148 = state.w140 ^ state.w148;
        state.w148 = state.w144 | state.w148;
        state.w140 = state.w141 ^ state.w98;
        state.w43 = state.w142 | state.w140;
        state.w43 = state.w139 ^ state.w43;
        state.w86 = state.w112 & ~state.w43;
        state.w138 = state.w140 ^ state.w138;
        state.w138 = state.w112 | state.w138;
        state.w92 = state.w141 & state.w98;
        state.w149 = state.w92 ^ state.w149;
        state.w149 = state.w144 | state.w149;
        state.w14 = state.w92 & ~state.w142;
        state.w14 = state.w139 ^ state.w14;
        state.w14 = state.w144 | state.w14;
        state.w88 = state.w142 | state.w92;
        // The pair gives w142&~w92.
        state.w88 = state.w92 ^ state.w88;
        state.w150 = state.w88 ^ state.w150;
        state.w150 = state.w144 | state.w150;
        state.w88 = state.w92 & state.w112;
        state.w65 = state.w142 | state.w92;
        state.w65 = state.w140 ^ state.w65;
        state.w88 = state.w65 ^ state.w88;
        state.w147 = state.w88 ^ state.w147;
        state.w88 = state.w98 & ~state.w92;
        state.w65 = state.w142 | state.w88;
        state.w65 = state.w112 & ~state.w65;
        state.w21 = state.w142 | state.w88;
        state.w21 = state.w139 ^ state.w21;
        state.w65 = state.w21 ^ state.w65;
        state.w14 = state.w65 ^ state.w14;
        state.w14 = state.w14 & ~state.w146;
        state.w137 = state.w88 ^ state.w137;
        state.w151 = state.w137 ^ state.w151;
        state.w149 = state.w151 ^ state.w149;
        state.w145 = state.w149 ^ state.w145;
        // The cascade through w137, w151, w149 and w145 ends in an XOR-update of w152.
        state.w152 = state.w145 ^ state.w152;
        state.w145 = state.w115 ^ state.w152;
        state.w149 = state.w6 | state.w145;
        state.w151 = state.w145 & state.w6;
        // The pair gives w145&~w6. For example, w145=1100 and w6=1010 give 0100.
        state.w151 = state.w145 ^ state.w151;
        state.w151 = state.w67 & ~state.w151;
        state.w145 = state.w152 & ~state.w26;
        state.w145 = state.w85 ^ state.w145;
        state.w103 = state.w145 ^ state.w103;
        state.w103 = state.w67 & ~state.w103;
        state.w88 = state.w152 & state.w16;
        state.w88 = state.w85 ^ state.w88;
        state.w88 = state.w6 | state.w88;
        state.w65 = state.w152 & ~state.w85;
        state.w65 = state.w129 ^ state.w65;
        state.w149 = state.w65 ^ state.w149;
        state.w149 = state.w67 & ~state.w149;
        state.w65 = state.w152 & state.w130;
        state.w88 = state.w65 ^ state.w88;
        state.w149 = state.w88 ^ state.w149;
        state.w149 = state.w9 & state.w149;

        state.w88 = state.w152 & ~state.w26;
        state.w88 = state.w129 ^ state.w88;
        state.w18 = state.w88 ^ state.w18;
        state.w103 = state.w18 ^ state.w103;
        state.w103 = state.w9 & state.w103;

        state.w18 = state.w152 & state.w130;
        state.w18 = state.w5 ^ state.w18;
        state.w4 = state.w18 ^ state.w4;
        state.w4 = state.w67 & state.w4;
        state.w18 = state.w152 & ~state.w85;
        state.w18 = state.w115 ^ state.w18;
        state.w4 = state.w18 ^ state.w4;
        state.w4 = state.w9 & ~state.w4;

        state.w16 = state.w152 & ~state.w16;
        state.w16 = state.w26 ^ state.w16;
        state.w15 = state.w16 ^ state.w15;
        state.w16 = state.w152 & state.w85;
        state.w16 = state.w19 ^ state.w16;
        state.w23 = state.w16 ^ state.w23;
        state.w23 = state.w67 & state.w23;
        state.w1 = state.w16 ^ state.w1;
        state.w2 = state.w1 ^ state.w2;
        state.w4 = state.w2 ^ state.w4;
        // w142 is still the incoming word here.
        state.w4 = state.w4 ^ state.w142;
        state.w2 = state.w152 & state.w130;
        state.w2 = state.w130 ^ state.w2;
        state.w2 = state.w2 & state.w6;
        state.w2 = state.w67 & ~state.w2;
        state.w2 = state.w15 ^ state.w2;
        state.w15 = state.w152 & ~state.w85;
        // The pair gives w85|w152, because the two XOR operands never share set bits. For example,
        // w152=1100 and w85=1010 give 0100, then 1110.
        state.w15 = state.w85 ^ state.w15;
        state.w22 = state.w15 ^ state.w22;
        state.w22 = state.w67 & state.w22;
        state.w22 = state.w9 & ~state.w22;
        state.w22 = state.w2 ^ state.w22;
        state.w39 = state.w22 ^ state.w39;
        state.w22 = state.w39 & ~state.w134;

        state.w2 = state.w39 & ~state.w134;
        state.w15 = state.w39 & ~state.w134;
        state.w85 = state.w134 | state.w39;
        state.w85 = state.w39 ^ state.w85;
        state.w1 = state.w134 | state.w39;

        state.w16 = state.w152 & ~state.w130;
        state.w16 = state.w115 ^ state.w16;
        state.w115 = state.w16 ^ state.w6;
        state.w23 = state.w115 ^ state.w23;
        state.w103 = state.w23 ^ state.w103;
        state.w57 = state.w103 ^ state.w57;

        state.w103 = state.w135 | state.w57;
        state.w23 = state.w57 & state.w135;
        state.w115 = state.w57 ^ state.w135;
        state.w19 = state.w135 & ~state.w57;
        state.w26 = state.w135 & ~state.w19;
        state.w18 = state.w57 & ~state.w135;
        // w26 is w135&w57 and w88 is w135|w57. For example, w135=1100 and w57=1010 give w19=0100,
        // w26=1000, w18=0010 and w88=1110.
        state.w88 = state.w135 | state.w18;

        state.w16 = state.w6 | state.w16;
        state.w16 = state.w145 ^ state.w16;
        state.w151 = state.w16 ^ state.w151;
        state.w149 = state.w151 ^ state.w149;
        state.w90 = state.w149 ^ state.w90;

        state.w137 = state.w112 | state.w137;
        state.w137 = state.w43 ^ state.w137;
        state.w137 = state.w137 & ~state.w144;
        state.w92 = state.w112 | state.w92;
        state.w150 = state.w92 ^ state.w150;
        state.w150 = state.w146 | state.w150;
        state.w150 = state.w147 ^ state.w150;
        state.w84 = state.w150 ^ state.w84;
        state.w150 = state.w84 & ~state.w80;
        state.w147 = state.w150 & ~state.w153;
        state.w147 = state.w84 ^ state.w147;
        state.w92 = state.w79 | state.w147;
        state.w92 = state.w84 ^ state.w92;
        state.w92 = state.w154 | state.w92;

        state.w112 = state.w150 & ~state.w79;

        state.w43 = state.w150 & ~state.w79;
        state.w155 = state.w84 & ~state.w155;
        state.w155 = state.w156 ^ state.w155;
        state.w156 = state.w44 & state.w155;
        state.w149 = state.w84 | state.w157;
        state.w149 = state.w149 & ~state.w44;
        state.w149 = state.w155 ^ state.w149;
        state.w155 = state.w80 & ~state.w84;
        state.w151 = state.w155 & ~state.w153;
        state.w16 = state.w151 & ~state.w79;
        state.w151 = state.w79 | state.w151;
        state.w158 = state.w84 | state.w158;
        state.w158 = state.w159 ^ state.w158;

        state.w156 = state.w158 ^ state.w156;
        state.w158 = state.w80 | state.w84;
        state.w145 = state.w153 | state.w158;
        state.w129 = state.w79 | state.w158;
        // The pair gives w79&~w158.
        state.w129 = state.w158 ^ state.w129;
        state.w65 = state.w158 & ~state.w153;
        state.w65 = state.w80 ^ state.w65;
        state.w43 = state.w65 ^ state.w43;
        state.w43 = state.w154 | state.w43;
        state.w65 = state.w158 & ~state.w153;
        state.w21 = state.w158 & ~state.w153;
        state.w139 = state.w158 & ~state.w84;
        state.w73 = state.w153 | state.w139;
        state.w73 = state.w150 ^ state.w73;
        state.w95 = state.w158 & ~state.w153;
        state.w95 = state.w79 | state.w95;
        state.w160 = state.w84 & state.w160;
        state.w160 = state.w44 & ~state.w160;
        state.w99 = state.w80 & state.w84;
        state.w24 = state.w99 & ~state.w153;
        state.w24 = state.w84 ^ state.w24;

        state.w12 = state.w79 | state.w24;
        state.w24 = state.w24 & state.w79;
        state.w24 = state.w84 ^ state.w24;
        state.w24 = state.w154 | state.w24;

        // Because w99 is w80&w84, this is w84&~w80.
        state.w102 = state.w84 & ~state.w99;
        state.w66 = state.w153 | state.w102;
        state.w66 = state.w158 ^ state.w66;
        state.w151 = state.w66 ^ state.w151;
        state.w92 = state.w151 ^ state.w92;
        state.w21 = state.w102 ^ state.w21;
        state.w77 = state.w21 ^ state.w77;
        state.w77 = state.w77 & ~state.w154;
        state.w77 = state.w129 ^ state.w77;
        state.w77 = state.w113 & ~state.w77;

        state.w16 = state.w99 ^ state.w16;
        state.w129 = state.w99 & ~state.w153;
        state.w129 = state.w155 ^ state.w129;
        state.w155 = state.w153 | state.w84;
        state.w155 = state.w158 ^ state.w155;
        state.w155 = state.w79 & ~state.w155;
        state.w155 = state.w84 ^ state.w155;
        state.w155 = state.w155 & ~state.w154;

        state.w161 = state.w161 & ~state.w84;
        state.w162 = state.w84 & state.w162;
        state.w162 = state.w163 ^ state.w162;
        state.w162 = state.w44 & state.w162;
        state.w162 = state.w164 ^ state.w162;
        state.w162 = state.w79 | state.w162;

        state.w162 = state.w156 ^ state.w162;
        state.w49 = state.w162 ^ state.w49;
        state.w162 = state.w49 & ~state.w26;
        state.w162 = state.w57 ^ state.w162;
        state.w162 = state.w60 | state.w162;
        state.w156 = state.w49 & ~state.w18;
        state.w164 = state.w80 ^ state.w84;
        state.w163 = state.w164 & ~state.w153;
        state.w163 = state.w99 ^ state.w163;
        state.w12 = state.w163 ^ state.w12;
        state.w24 = state.w12 ^ state.w24;

        state.w145 = state.w164 ^ state.w145;
        state.w95 = state.w145 ^ state.w95;
        state.w43 = state.w95 ^ state.w43;
        state.w77 = state.w43 ^ state.w77;
        state.w165 = state.w77 ^ state.w165;
        state.w77 = state.w165 & state.w27;
        state.w77 = state.w27 ^ state.w77;
        state.w43 = state.w61 ^ state.w165;
        state.w95 = state.w165 & state.w27;
        state.w95 = state.w136 ^ state.w95;
        state.w145 = state.w165 & state.w52;
        state.w12 = state.w165 & ~state.w27;

        state.w12 = state.w27 ^ state.w12;
        state.w163 = state.w165 & state.w136;
        state.w163 = state.w52 ^ state.w163;
        state.w99 = state.w165 & state.w20;
        state.w99 = state.w81 ^ state.w99;
        state.w81 = state.w165 & state.w81;
        state.w81 = state.w97 ^ state.w81;
        state.w158 = state.w165 & ~state.w63;
        state.w158 = state.w52 ^ state.w158;
        state.w21 = state.w165 & ~state.w27;
        state.w21 = state.w136 ^ state.w21;
        state.w102 = state.w165 & ~state.w27;
        state.w102 = state.w20 ^ state.w102;
        state.w151 = state.w165 & state.w63;
        // The pair gives w63&~w165.
        state.w151 = state.w63 ^ state.w151;
        state.w66 = state.w165 & ~state.w61;
        state.w66 = state.w97 ^ state.w66;
        state.w97 = state.w165 & state.w27;
        state.w97 = state.w20 ^ state.w97;
        state.w20 = state.w164 & ~state.w153;
        state.w20 = state.w150 ^ state.w20;
        state.w112 = state.w20 ^ state.w112;
        state.w112 = state.w112 & ~state.w154;
        state.w112 = state.w113 & ~state.w112;
        state.w20 = state.w79 | state.w164;
        state.w20 = state.w147 ^ state.w20;
        state.w20 = state.w20 & ~state.w154;
        state.w20 = state.w16 ^ state.w20;
        state.w20 = state.w113 & state.w20;
        state.w20 = state.w92 ^ state.w20;

        state.w166 = state.w20 ^ state.w166;
        state.w65 = state.w164 ^ state.w65;
        state.w65 = state.w79 | state.w65;
        state.w65 = state.w73 ^ state.w65;
        state.w155 = state.w65 ^ state.w155;

        state.w112 = state.w155 ^ state.w112;
        state.w144 = state.w112 ^ state.w144;
        state.w167 = state.w167 & ~state.w84;
        state.w168 = state.w84 & state.w168;
        state.w168 = state.w44 & state.w168;
        state.w169 = state.w84 & ~state.w169;
        state.w169 = state.w170 ^ state.w169;
        state.w169 = state.w44 & state.w169;
        state.w169 = state.w161 ^ state.w169;
        state.w169 = state.w79 | state.w169;

        state.w171 = state.w84 & state.w171;
        state.w171 = state.w172 ^ state.w171;
        state.w171 = state.w44 & state.w171;
        state.w171 = state.w167 ^ state.w171;
        state.w171 = state.w79 | state.w171;
        state.w171 = state.w149 ^ state.w171;
        state.w87 = state.w171 ^ state.w87;

        state.w171 = state.w79 | state.w84;

        state.w171 = state.w129 ^ state.w171;
        state.w171 = state.w154 | state.w171;

        state.w173 = state.w84 & ~state.w173;
        state.w173 = state.w174 ^ state.w173;

        state.w174 = state.w153 | state.w84;
        state.w174 = state.w79 | state.w174;
        state.w174 = state.w139 ^ state.w174;
        state.w171 = state.w174 ^ state.w171;

        state.w171 = state.w113 & ~state.w171;
        state.w171 = state.w24 ^ state.w171;
        // XOR-updates w106, which then pairs with w39 and w134.
        state.w106 = state.w171 ^ state.w106;

        state.w171 = state.w39 | state.w106;
        state.w24 = state.w134 | state.w171;
        state.w171 = state.w134 | state.w171;
        state.w171 = state.w106 ^ state.w171;
        state.w174 = state.w106 ^ state.w39;
        state.w139 = state.w134 | state.w174;
        state.w129 = state.w174 & ~state.w134;
        state.w149 = state.w174 ^ state.w134;
        state.w167 = state.w39 & ~state.w106;
        state.w172 = state.w39 & ~state.w167;
        state.w172 = state.w134 | state.w172;
        state.w172 = state.w167 ^ state.w172;

        state.w22 = state.w167 ^ state.w22;
        state.w129 = state.w167 ^ state.w129;
        state.w161 = state.w106 & state.w39;
        state.w161 = state.w161 ^ state.w134;
        state.w170 = state.w106 & ~state.w39;
        state.w112 = state.w39 | state.w170;
        state.w139 = state.w112 ^ state.w139;
        state.w112 = state.w112 & ~state.w134;
        state.w112 = state.w106 ^ state.w112;
        state.w155 = state.w134 | state.w170;
        state.w155 = state.w174 ^ state.w155;
        state.w174 = state.w170 & ~state.w134;
        state.w15 = state.w170 ^ state.w15;

        state.w175 = state.w84 & ~state.w175;
        state.w175 = state.w128 ^ state.w175;
        state.w175 = state.w44 & ~state.w175;
        state.w175 = state.w173 ^ state.w175;
        state.w169 = state.w175 ^ state.w169;
        state.w29 = state.w169 ^ state.w29;

        state.w171 = state.w171 & ~state.w29;
        state.w171 = state.w149 ^ state.w171;
        state.w169 = state.w85 & state.w29;
        state.w169 = state.w1 ^ state.w169;
        state.w169 = state.w182 & ~state.w169;
        state.w112 = state.w29 | state.w112;
        state.w2 = state.w29 & ~state.w2;
        state.w2 = state.w139 ^ state.w2;
        state.w85 = state.w85 & state.w29;
        state.w85 = state.w24 ^ state.w85;
        state.w169 = state.w85 ^ state.w169;
        state.w85 = state.w167 & ~state.w29;
        // The pair gives w167&w29. For example, w167=1100 and w29=1010 give 0100, then 1000.
        state.w85 = state.w167 ^ state.w85;
        state.w85 = state.w182 & ~state.w85;
        state.w85 = state.w2 ^ state.w85;
        state.w155 = state.w29 & ~state.w155;
        state.w155 = state.w149 ^ state.w155;
        state.w1 = state.w29 & ~state.w1;
        state.w1 = state.w129 ^ state.w1;
        state.w1 = state.w182 & ~state.w1;
        state.w1 = state.w112 ^ state.w1;
        state.w167 = state.w29 & ~state.w167;
        state.w167 = state.w106 ^ state.w167;
        state.w167 = state.w182 & ~state.w167;
        state.w167 = state.w171 ^ state.w167;
        state.w172 = state.w172 ^ state.w29;
        state.w171 = state.w29 & ~state.w161;
        state.w171 = state.w106 ^ state.w171;
        state.w171 = state.w171 & state.w182;
        state.w171 = state.w172 ^ state.w171;
        state.w161 = state.w29 | state.w161;
        state.w161 = state.w149 ^ state.w161;
        state.w161 = state.w182 & ~state.w161;
        state.w149 = state.w39 | state.w29;
        state.w15 = state.w15 & state.w29;
        state.w15 = state.w22 ^ state.w15;
        state.w15 = state.w182 & ~state.w15;
        state.w15 = state.w155 ^ state.w15;
        state.w155 = state.w29 & ~state.w39;
        state.w174 = state.w174 & state.w29;
        state.w174 = state.w39 ^ state.w174;
        state.w161 = state.w174 ^ state.w161;

        state.w174 = state.w29 & ~state.w39;
        state.w176 = state.w84 & state.w176;
        state.w176 = state.w177 ^ state.w176;
        state.w168 = state.w176 ^ state.w168;
        state.w168 = state.w168 & ~state.w79;
        state.w159 = state.w84 & ~state.w159;
        state.w159 = state.w178 ^ state.w159;
        state.w160 = state.w159 ^ state.w160;
        state.w168 = state.w160 ^ state.w168;
        state.w168 = state.w168 ^ state.w141;

        state.w142 = state.w141 & ~state.w142;
        state.w142 = state.w140 ^ state.w142;
        state.w138 = state.w142 ^ state.w138;
        state.w137 = state.w138 ^ state.w137;
        state.w14 = state.w137 ^ state.w14;
        // XOR-updates w179, which then pairs with w122 under the read-only w80 and w7.
        state.w179 = state.w14 ^ state.w179;
        state.w14 = state.w122 & ~state.w179;
        state.w137 = state.w80 & state.w14;
        state.w138 = state.w179 & state.w122;
        state.w140 = state.w80 & state.w138;
        state.w140 = state.w14 ^ state.w140;
        state.w140 = state.w7 | state.w140;

        state.w14 = state.w122 | state.w179;
        state.w14 = state.w80 & ~state.w14;
        state.w14 = state.w14 & state.w7;
        state.w14 = state.w100 ^ state.w14;

        state.w100 = state.w179 & ~state.w122;
        state.w141 = state.w80 & state.w100;
        state.w141 = state.w100 ^ state.w141;
        state.w141 = state.w141 & state.w7;
        state.w137 = state.w100 ^ state.w137;
        state.w160 = state.w7 | state.w137;
        state.w137 = state.w137 & state.w7;
        state.w100 = state.w122 | state.w100;
        state.w159 = state.w80 & state.w100;
        state.w159 = state.w138 ^ state.w159;
        state.w137 = state.w159 ^ state.w137;
        state.w100 = state.w100 ^ state.w80;

        state.w100 = state.w7 & state.w100;
        state.w100 = state.w75 ^ state.w100;
        state.w100 = state.w42 & ~state.w100;
        state.w75 = state.w179 & ~state.w7;
        state.w75 = state.w120 ^ state.w75;
        state.w75 = state.w42 & ~state.w75;
        state.w75 = state.w137 ^ state.w75;
        state.w75 = state.w75 & ~state.w113;
        state.w137 = state.w179 ^ state.w122;
        state.w59 = state.w137 ^ state.w59;
        state.w59 = state.w42 & state.w59;
        state.w59 = state.w14 ^ state.w59;

        state.w14 = state.w80 & ~state.w137;
        state.w14 = state.w122 ^ state.w14;
        state.w120 = state.w7 | state.w14;
        state.w14 = state.w7 | state.w14;
        state.w159 = state.w80 & ~state.w137;
        state.w159 = state.w179 ^ state.w159;
        state.w14 = state.w159 ^ state.w14;
        state.w14 = state.w42 & ~state.w14;
        state.w14 = state.w160 ^ state.w14;
        state.w14 = state.w14 & ~state.w113;
        state.w160 = state.w80 & ~state.w137;
        state.w160 = state.w7 | state.w160;
        state.w138 = state.w80 & ~state.w179;
        state.w138 = state.w137 ^ state.w138;
        state.w138 = state.w138 ^ state.w7;
        state.w62 = state.w179 ^ state.w62;
        state.w140 = state.w62 ^ state.w140;
        state.w83 = state.w140 ^ state.w83;
        state.w14 = state.w83 ^ state.w14;
        state.w104 = state.w14 ^ state.w104;
        state.w95 = state.w95 & ~state.w104;

        state.w14 = state.w42 & state.w62;
        state.w14 = state.w138 ^ state.w14;
        state.w75 = state.w14 ^ state.w75;
        // XOR-updates w33, which then pairs with w29 and w39.
        state.w33 = state.w75 ^ state.w33;

        state.w75 = state.w33 ^ state.w29;
        state.w14 = state.w39 | state.w33;
        state.w14 = state.w75 ^ state.w14;
        state.w138 = state.w33 & ~state.w29;
        state.w83 = state.w138 & ~state.w39;
        state.w140 = state.w138 & ~state.w39;
        state.w178 = state.w29 | state.w138;
        state.w176 = state.w178 & ~state.w39;
        state.w177 = state.w178 & ~state.w39;
        state.w177 = state.w29 ^ state.w177;

        state.w174 = state.w138 ^ state.w174;
        state.w22 = state.w138 & ~state.w39;
        state.w22 = state.w29 ^ state.w22;
        state.w172 = state.w33 | state.w29;
        state.w149 = state.w172 ^ state.w149;
        state.w172 = state.w33 & ~state.w39;
        state.w112 = state.w29 & ~state.w33;
        state.w140 = state.w112 ^ state.w140;

        state.w129 = state.w29 & ~state.w112;

        state.w176 = state.w129 ^ state.w176;
        state.w2 = state.w39 | state.w129;
        state.w2 = state.w112 ^ state.w2;
        state.w24 = state.w112 & ~state.w39;
        state.w24 = state.w178 ^ state.w24;
        state.w178 = state.w112 ^ state.w39;
        state.w139 = state.w33 & ~state.w39;
        // The pair gives w33&w39. For example, w33=1100 and w39=1010 give 0100, then 1000.
        state.w139 = state.w33 ^ state.w139;
        state.w175 = state.w33 & state.w29;
        state.w175 = state.w175 & ~state.w39;
        state.w175 = state.w129 ^ state.w175;

        state.w120 = state.w62 ^ state.w120;
        state.w120 = state.w42 & state.w120;
        state.w160 = state.w62 ^ state.w160;
        state.w120 = state.w160 ^ state.w120;
        state.w120 = state.w120 | state.w113;
        state.w120 = state.w59 ^ state.w120;
        // XOR-updates w180 with this result.
        state.w180 = state.w120 ^ state.w180;
        state.w120 = state.w80 & state.w179;
        state.w120 = state.w137 ^ state.w120;
        state.w137 = state.w7 & state.w120;
        state.w137 = state.w62 ^ state.w137;
        state.w100 = state.w137 ^ state.w100;
        state.w120 = state.w7 & ~state.w120;
        state.w120 = state.w159 ^ state.w120;
        state.w120 = state.w42 & state.w120;
        state.w120 = state.w141 ^ state.w120;
        state.w120 = state.w113 | state.w120;
        state.w120 = state.w100 ^ state.w120;
        // XOR-updates w54. Reads before this line used the incoming w54.
        state.w54 = state.w120 ^ state.w54;
        state.w120 = state.w54 & state.w135;
        state.w120 = state.w135 ^ state.w120;
        state.w120 = state.w49 & ~state.w120;
        state.w100 = state.w54 & state.w18;
        state.w100 = state.w135 ^ state.w100;
        state.w141 = state.w49 & ~state.w100;
        state.w100 = state.w49 & ~state.w100;
        state.w159 = state.w135 ^ state.w54;
        state.w159 = state.w49 & ~state.w159;
        state.w137 = state.w54 & state.w115;
        state.w137 = state.w115 ^ state.w137;
        state.w62 = state.w49 & ~state.w54;
        state.w59 = state.w54 & state.w135;
        state.w59 = state.w26 ^ state.w59;
        state.w59 = state.w49 & ~state.w59;
        state.w160 = state.w54 & ~state.w18;
        state.w160 = state.w19 ^ state.w160;
        state.w62 = state.w160 ^ state.w62;
        state.w120 = state.w160 ^ state.w120;
        state.w120 = state.w120 & ~state.w60;
        state.w160 = state.w54 & ~state.w135;
        state.w160 = state.w19 ^ state.w160;
        state.w160 = state.w49 & state.w160;
        state.w129 = state.w54 & state.w19;
        state.w129 = state.w19 ^ state.w129;
        state.w173 = state.w54 & ~state.w19;
        state.w173 = state.w57 ^ state.w173;
        state.w159 = state.w173 ^ state.w159;
        state.w159 = state.w159 & ~state.w60;
        state.w103 = state.w54 & ~state.w103;
        state.w103 = state.w103 & ~state.w49;
        state.w103 = state.w60 | state.w103;
        state.w103 = state.w62 ^ state.w103;
        state.w62 = state.w54 & state.w57;
        state.w62 = state.w26 ^ state.w62;
        state.w62 = state.w49 & ~state.w62;
        state.w173 = state.w54 & state.w135;
        state.w173 = state.w49 & ~state.w173;
        state.w173 = state.w137 ^ state.w173;
        state.w173 = state.w173 & ~state.w60;
        state.w170 = state.w54 & ~state.w19;
        state.w170 = state.w135 ^ state.w170;
        state.w156 = state.w170 ^ state.w156;
        state.w162 = state.w156 ^ state.w162;
    }
}
