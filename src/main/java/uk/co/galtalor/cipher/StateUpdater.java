/*
 * Runs one fixed pass of bitwise operations over the word fields of a shared CipherState, reading
 * and overwriting them in place. Every step is a single AND, OR, XOR, AND-NOT or NOT on whole
 * words, so each bit position is computed independently of the others. Fields double as scratch
 * registers: a field is often overwritten with an intermediate, read a few steps later, then
 * overwritten again, so statement order is the data flow and reordering lines changes the result.
 * The pass runs as a series of blocks, each of which XORs an accumulated term into one word and
 * then uses that word as the mask for the next block.
 */
package uk.co.galtalor.cipher;

/**
 * Updates the cipher state words in place through a fixed boolean circuit.
 * The arguments are not used.
 */
final class StateUpdater implements Transform {

    /**
     * The one object whose word fields apply reads and overwrites; being final, it cannot be
     * pointed at a different state after construction.
     */
    final CipherState state;

    /**
     * Keeps the caller's CipherState reference rather than a copy, so every apply call mutates
     * that same object and any other holder of the reference sees the new words.
     */
    StateUpdater(CipherState state) {
        this.state = state;
    }

    /**
     * The body is straight-line code with no branches, loops or calls, so every call performs the
     * same operations in the same order; key and iv are never dereferenced, so null arrays are
     * accepted, while a null state fails with NullPointerException at the first field access.
     */
    @Override
    public void apply(byte key[], byte iv[]) {
        // These first steps read the incoming values of word144, word29, word322 and word220
        // before those fields are reused as scratch a few lines down, so they must stay ahead of
        // them. Together they give word140 = word29 ^ ((word144 ^ word140) & ~word218); for a bit
        // with word144=1, word140=0, word218=0, word29=1 that is 1 ^ (1 & 1) = 0.
        state.word140 = state.word144 ^ state.word140;
        state.word140 = state.word140 & ~state.word218;
        state.word140 = state.word29 ^ state.word140;
        // word115 becomes word322 ^ (word220 & ~(word140 ^ word115)) using the word140 just
        // computed; the result is folded into word47, which then serves with word39, word309 and
        // word125 as a main mask for the following block.
        state.word115 = state.word140 ^ state.word115;
        state.word115 = state.word220 & ~state.word115;
        state.word115 = state.word322 ^ state.word115;
        state.word47 = state.word115 ^ state.word47;
        // From here word115, word322, word220, word140, word29 and word144 are scratch slots
        // derived from word39, word47 and word309, and their incoming values are gone. For a bit
        // with word47=1, word309=0, word39=1 these give word115=1, word322=1, word220=0,
        // word140=1, word29=0.
        state.word115 = state.word47 & ~state.word309;
        state.word322 = state.word39 & state.word115;
        state.word220 = state.word39 & ~state.word47;
        state.word140 = state.word39 & state.word47;
        state.word29 = state.word47 & state.word309;
        // word309 & ~(word47 & word309) reduces to word309 & ~word47, because clearing the bits
        // both words share leaves only word309's own bits: word309=1, word47=1 gives 1 & ~1 = 0.
        state.word144 = state.word309 & ~state.word29;
        state.word228 = state.word29 ^ state.word228;
        state.word140 = state.word29 ^ state.word140;
        // The word34 taken here is carried untouched for a long stretch and consumed only when it
        // is XORed with the rebuilt word47 further down; the word140 produced by the OR on the
        // next line is likewise held until just before word110 is updated. Writing either field in
        // between would change those later results.
        state.word34 = state.word125 & state.word140;
        state.word140 = state.word140 | state.word125;
        // word330 = (word47 ^ (word39 & word29)) | word125, where word39 & word29 equals word39 &
        // word47 & word309; the OR forces every bit set in word125 to 1 regardless of the rest.
        state.word330 = state.word39 & state.word29;
        state.word330 = state.word47 ^ state.word330;
        state.word330 = state.word330 | state.word125;
        // word318 absorbs word29, the word47 & word309 mask, and then feeds word123 and word134;
        // both also read word228 after it gained word29 above, so that XOR into word228 must come
        // first.
        state.word318 = state.word29 ^ state.word318;
        state.word123 = state.word125 & state.word318;
        state.word123 = state.word228 ^ state.word123;
        state.word134 = state.word318 | state.word125;
        state.word134 = state.word228 ^ state.word134;
        // word107 accumulates word318 ^ (word125 & (word47 ^ word107)), masked by ~word31; later
        // in this block it is XORed with word330, which by then contains word322, before word31 is
        // itself updated.
        state.word107 = state.word47 ^ state.word107;
        state.word107 = state.word125 & state.word107;
        state.word107 = state.word318 ^ state.word107;
        state.word107 = state.word107 & ~state.word31;
        // word318 now holds word47 | word309; the three reads that follow must come before the
        // step that narrows it.
        state.word318 = state.word47 | state.word309;
        state.word228 = state.word39 & ~state.word318;
        state.word228 = state.word309 ^ state.word228;
        state.word228 = state.word125 & state.word228;
        state.word332 = state.word39 & state.word318;
        state.word332 = state.word144 ^ state.word332;
        state.word143 = state.word125 | state.word332;
        state.word143 = state.word216 ^ state.word143;
        // word228 is recombined with word332 and masked by ~word31; word332 is then recomputed
        // from the same word39 & word318 product, because the very next step changes word318.
        state.word228 = state.word332 ^ state.word228;
        state.word228 = state.word228 & ~state.word31;
        state.word332 = state.word39 & state.word318;
        // (word47 | word309) & ~word309 leaves word47 & ~word309: a bit with word47=1, word309=1
        // gives 1 & 0 = 0, while word47=1, word309=0 gives 1.
        state.word318 = state.word318 & ~state.word309;
        state.word332 = state.word318 ^ state.word332;
        state.word332 = state.word125 | state.word332;
        state.word216 = state.word39 & ~state.word318;
        state.word216 = state.word115 ^ state.word216;
        state.word216 = state.word216 & ~state.word125;
        // word148 = word309 & ~word47 is kept for a long time: besides feeding word7 and word220
        // here, it is read again when word318 is rebuilt from word39 after word309 has changed.
        state.word148 = state.word309 & ~state.word47;
        state.word7 = state.word148 ^ state.word7;
        // word122 = word143 ^ (word31 | (word220 ^ (word7 & ~word125))) reads the word143 just
        // produced, so word143 can only be reassigned afterwards, as the next lines do; both this
        // word122 and the new word143 are held unchanged until the word110 update.
        state.word122 = state.word7 & ~state.word125;
        state.word122 = state.word220 ^ state.word122;
        state.word122 = state.word31 | state.word122;
        state.word122 = state.word143 ^ state.word122;
        state.word143 = state.word7 & ~state.word125;
        state.word143 = state.word47 ^ state.word143;
        state.word143 = state.word31 | state.word143;
        // word220 is rebuilt from word148 and the narrowed word318, then XORed into word216, which
        // is ORed with word31 so every bit where word31 is 1 becomes 1.
        state.word220 = state.word39 & state.word148;
        state.word220 = state.word318 ^ state.word220;
        state.word216 = state.word220 ^ state.word216;
        state.word216 = state.word31 | state.word216;
        // word318 becomes word47 ^ word309 and keeps this value, computed from the word309 of this
        // moment, until it is combined with word39 and word148 much further down, after word309
        // itself has been replaced.
        state.word318 = state.word47 ^ state.word309;
        // A chain of XORs: word322 picks up word318, word330 picks up word322, and word107 picks
        // up word330, so word107 ends up containing every term of those three words.
        state.word322 = state.word318 ^ state.word322;
        state.word330 = state.word322 ^ state.word330;
        state.word107 = state.word330 ^ state.word107;
        // word39 & ~word318 selects the bits of word39 where word47 equals word309; it is formed
        // three times in this stage, combined each time with a different word (word144, word115,
        // word309) before feeding word332, word123 or word310.
        state.word330 = state.word39 & ~state.word318;
        state.word330 = state.word144 ^ state.word330;
        state.word332 = state.word330 ^ state.word332;
        state.word216 = state.word332 ^ state.word216;
        state.word332 = state.word39 & ~state.word318;
        state.word332 = state.word115 ^ state.word332;
        state.word332 = state.word125 & state.word332;
        state.word332 = state.word7 ^ state.word332;
        state.word332 = state.word332 & ~state.word31;
        state.word332 = state.word123 ^ state.word332;
        // word103 & ~x keeps the bits of word103 where the nested expression is 0; word332 holds
        // this product until it is XORed with word228 just before word218 is updated.
        state.word332 = state.word103 & ~state.word332;
        // word123 is built the same way but ANDed with word103 instead of AND-NOT, then XORed with
        // word216; the result is folded into word226, whose new value is the mask for the block
        // that follows.
        state.word123 = state.word39 & state.word318;
        state.word123 = state.word115 ^ state.word123;
        state.word123 = state.word123 & ~state.word125;
        state.word123 = state.word29 ^ state.word123;
        state.word123 = state.word123 & ~state.word31;
        state.word123 = state.word134 ^ state.word123;
        state.word123 = state.word123 & state.word103;
        state.word123 = state.word216 ^ state.word123;
        state.word226 = state.word123 ^ state.word226;
        // word240 reads its own old value and the old word101 here; word101 must be consumed
        // before the next step replaces it with word139 ^ (word226 & word223), and word223 must
        // still hold its old value when word109 is computed below.
        state.word240 = state.word240 & state.word226;
        state.word240 = state.word101 ^ state.word240;
        state.word101 = state.word226 & state.word223;
        state.word101 = state.word139 ^ state.word101;
        // word50 collects word39 ^ word223 ^ (word226 | word109) ^ (word306 & (word9 ^ (word226 &
        // word50))); word306, word9, word109 and word223 are all read here before being
        // reassigned, and the new word50 then forms masks with word113.
        state.word50 = state.word226 & state.word50;
        state.word50 = state.word9 ^ state.word50;
        state.word50 = state.word306 & state.word50;
        state.word109 = state.word226 | state.word109;
        state.word109 = state.word223 ^ state.word109;
        state.word50 = state.word109 ^ state.word50;
        state.word50 = state.word50 ^ state.word39;
        // Masks from word50 and word113 for the word229 block: word109 = word50 & word113, word223
        // reduces to word113 & ~word50, word9 = word50 & ~word113, word123 = word50 ^ word113,
        // word216 = word50 | word113, word134 = word113 & ~word50. With word50=1 and word113=0 a
        // bit gives 0, 0, 1, 1, 1, 0 in that order.
        state.word109 = state.word50 & state.word113;
        state.word223 = state.word113 & ~state.word109;
        state.word9 = state.word50 & ~state.word113;
        state.word139 = state.word15 & state.word50;
        state.word123 = state.word50 ^ state.word113;
        state.word216 = state.word113 | state.word50;
        state.word134 = state.word113 & ~state.word50;
        // word225 becomes word240 ^ (word306 & ~(word4 ^ (word226 & ~word225))), using the word240
        // built just above, and is then XORed into word25, which becomes the mask for the word135
        // and word45 group.
        state.word225 = state.word226 & ~state.word225;
        state.word225 = state.word4 ^ state.word225;
        state.word225 = state.word306 & ~state.word225;
        state.word225 = state.word240 ^ state.word225;
        state.word25 = state.word225 ^ state.word25;
        // (word25 | word135) ^ word135 equals word25 & ~word135, since the XOR removes exactly the
        // bits word135 contributed; after the ~word45 mask, word225 is held and gains another term
        // once word304 is known.
        state.word225 = state.word25 | state.word135;
        state.word225 = state.word135 ^ state.word225;
        state.word225 = state.word225 & ~state.word45;
        state.word240 = ~state.word25;
        // word4, word115, word7 and word330 are masks of word25, word135 and word45 that stay
        // unchanged until the word304 block folds more terms into them.
        state.word4 = state.word135 & ~state.word25;
        state.word4 = state.word45 | state.word4;
        state.word115 = state.word135 ^ state.word25;
        state.word7 = state.word115 & state.word45;
        state.word330 = state.word25 | state.word135;
        // word247 and word114 are built from word226 and word306 and XORed into word142, which is
        // read again when word329 is formed and in the word237 block.
        state.word247 = state.word247 & state.word226;
        state.word247 = state.word313 ^ state.word247;
        state.word247 = state.word306 & ~state.word247;
        state.word114 = state.word226 & ~state.word114;
        state.word114 = state.word18 ^ state.word114;
        state.word247 = state.word114 ^ state.word247;
        state.word142 = state.word247 ^ state.word142;
        state.word247 = state.word142 & ~state.word219;
        state.word114 = state.word142 & ~state.word219;
        // word43 gains word101 ^ (word306 & ~(word310 ^ (word243 & word226))), with word101 being
        // the value set from word139 above; word43 is then the mask paired with word35 and word27
        // further down.
        state.word243 = state.word243 & state.word226;
        state.word243 = state.word310 ^ state.word243;
        state.word243 = state.word306 & ~state.word243;
        state.word243 = state.word101 ^ state.word243;
        state.word43 = state.word243 ^ state.word43;
        state.word243 = state.word221 & ~state.word43;
        state.word101 = ~state.word43;
        // word310 = word220 ^ ((word309 ^ (word39 & ~word318)) | word125) is the last read of
        // word309 before it is updated; it is carried through word228 and word332 into word218,
        // whose new value drives the next block.
        state.word310 = state.word39 & ~state.word318;
        state.word310 = state.word309 ^ state.word310;
        state.word310 = state.word310 | state.word125;
        state.word310 = state.word220 ^ state.word310;
        state.word228 = state.word310 ^ state.word228;
        state.word332 = state.word228 ^ state.word332;
        state.word218 = state.word332 ^ state.word218;
        // word328 reads the old word324 before word324 is rebuilt as word132 | (word1 ^ (word146 &
        // ~(word222 ^ (word218 | word137)))); swapping these lines would feed the new word324 into
        // word328.
        state.word328 = state.word328 & ~state.word218;
        state.word328 = state.word324 ^ state.word328;
        state.word324 = state.word218 | state.word137;
        state.word324 = state.word222 ^ state.word324;
        state.word324 = state.word146 & ~state.word324;
        state.word324 = state.word1 ^ state.word324;
        state.word324 = state.word324 | state.word132;
        // word235 is read into word145 before it is replaced by word308 ^ (word137 & ~word218),
        // and the new word239 is consumed into word141; each of these steps reads a field before
        // the line that overwrites it.
        state.word145 = state.word145 & ~state.word218;
        state.word145 = state.word235 ^ state.word145;
        state.word145 = state.word146 & ~state.word145;
        state.word239 = state.word218 & ~state.word239;
        state.word239 = state.word308 ^ state.word239;
        state.word235 = state.word137 & ~state.word218;
        state.word235 = state.word308 ^ state.word235;
        state.word141 = state.word218 | state.word141;
        state.word141 = state.word325 ^ state.word141;
        state.word141 = state.word146 & ~state.word141;
        state.word141 = state.word239 ^ state.word141;
        // word49 = word141 ^ (word132 | (word235 ^ (word146 & (word44 ^ (word218 | word49))))) is
        // XORed into word229, which becomes the mask for the next block.
        state.word49 = state.word218 | state.word49;
        state.word49 = state.word44 ^ state.word49;
        state.word49 = state.word49 & state.word146;
        state.word49 = state.word235 ^ state.word49;
        state.word49 = state.word49 | state.word132;
        state.word49 = state.word141 ^ state.word49;
        state.word229 = state.word49 ^ state.word229;
        // The word141 formed here is word50 ^ (word229 & ~word50), which is word50 | word229,
        // because XORing in bits of word229 that word50 lacks only adds them; word49 becomes
        // word141 ^ (word15 & (word134 ^ (word229 & ~word50))).
        state.word49 = state.word229 & ~state.word50;
        state.word49 = state.word134 ^ state.word49;
        state.word49 = state.word15 & state.word49;
        state.word141 = state.word229 & ~state.word50;
        state.word141 = state.word50 ^ state.word141;
        state.word49 = state.word141 ^ state.word49;
        // word139 still holds word15 & word50 from the mask step above, so after this XOR it
        // equals (word15 & word50) ^ word123 ^ (word229 & word109).
        state.word235 = state.word229 & state.word109;
        state.word235 = state.word123 ^ state.word235;
        state.word139 = state.word235 ^ state.word139;
        // word44 and word239 reuse word229 & ~word109; word239 keeps the bits of that product
        // outside word15 and XORs word235 in.
        state.word44 = state.word229 & ~state.word109;
        state.word239 = state.word44 & ~state.word15;
        state.word239 = state.word235 ^ state.word239;
        state.word44 = state.word15 | state.word44;
        state.word44 = state.word141 ^ state.word44;
        // word216 ^ (word229 & ~word216) is word216 | word229, and word216 is word113 | word50, so
        // word141 becomes the OR of word113, word50, word229 and word15: a bit is 0 only when all
        // four are 0.
        state.word141 = state.word229 & ~state.word216;
        state.word141 = state.word216 ^ state.word141;
        state.word141 = state.word141 | state.word15;
        // Most results of this block (word332, word239, word139, word141, word49, word223,
        // word222, word216, word134, word44, word308, word325, word123, word109, word235, word228)
        // are held unchanged until word23 is updated; each is then combined with word23 and word31
        // into the terms XORed into word104, word30, word209 and word52.
        state.word235 = state.word229 & state.word216;
        state.word235 = state.word9 ^ state.word235;
        state.word325 = state.word229 & state.word50;
        state.word325 = state.word123 ^ state.word325;
        // word113 ^ (word229 & ~word113) equals word113 | word229; word308 then XORs in the part
        // of word229 & ~word113 that lies outside word15.
        state.word123 = state.word229 & ~state.word113;
        state.word123 = state.word113 ^ state.word123;
        state.word308 = state.word229 & ~state.word113;
        state.word308 = state.word308 & ~state.word15;
        state.word308 = state.word123 ^ state.word308;
        // word123 is reused as word229 & word109 and read by the word223 and word109 steps below
        // before it is carried on.
        state.word123 = state.word229 & state.word109;
        state.word1 = state.word229 & state.word134;
        state.word1 = state.word113 ^ state.word1;
        state.word222 = state.word229 & ~state.word109;
        state.word222 = state.word134 ^ state.word222;
        // This overwrites the word332 that was folded into word218 above; that older value has no
        // reads left.
        state.word332 = state.word229 & state.word9;
        // word228 reads word325 before the next steps replace word325 with word50 ^ word229 ^
        // word15.
        state.word228 = state.word229 & state.word113;
        state.word228 = state.word9 ^ state.word228;
        state.word228 = state.word228 & ~state.word15;
        state.word228 = state.word325 ^ state.word228;
        state.word325 = state.word50 ^ state.word229;
        state.word325 = state.word325 ^ state.word15;
        // word223, word216 and word109 each read their own mask value from the word50 step one
        // last time before being overwritten.
        state.word223 = state.word223 ^ state.word229;
        state.word223 = state.word15 & ~state.word223;
        state.word223 = state.word123 ^ state.word223;
        state.word216 = state.word229 & ~state.word216;
        state.word216 = state.word15 | state.word216;
        state.word216 = state.word1 ^ state.word216;
        state.word109 = state.word229 & state.word109;
        state.word109 = state.word113 ^ state.word109;
        state.word109 = state.word15 & state.word109;
        state.word109 = state.word123 ^ state.word109;
        // word137 gains word218 and is XORed into word145; it is then reused as scratch for terms
        // folded into word238 and word309.
        state.word137 = state.word137 ^ state.word218;
        state.word145 = state.word137 ^ state.word145;
        state.word137 = state.word218 | state.word326;
        state.word137 = state.word19 ^ state.word137;
        // word238 is masked by the current word132; word132 itself is replaced much later, in the
        // word33 block.
        state.word238 = state.word137 ^ state.word238;
        state.word238 = state.word238 & ~state.word132;
        state.word137 = state.word327 & ~state.word218;
        state.word137 = state.word329 ^ state.word137;
        // word309 changes here, and every later read of word309 sees this new value, except
        // through word318, which still holds word47 ^ the earlier word309.
        state.word309 = state.word137 ^ state.word309;
        state.word137 = ~state.word309;
        // word35 absorbs word106 ^ (word136 & word218), reading word136 before it changes below.
        // Then masks for word27: word19 = word35 & ~word221, word1 = word221 & ~word35, word9 =
        // word35 & word221, word310 reduces to word221 & ~word35, word220 = word35 ^ word221,
        // word144 = word35 | word221, word322 reduces to word35 & ~word221.
        state.word19 = state.word136 & state.word218;
        state.word19 = state.word106 ^ state.word19;
        state.word35 = state.word19 ^ state.word35;
        state.word19 = state.word35 & ~state.word221;
        state.word1 = state.word221 & ~state.word35;
        state.word9 = state.word35 & state.word221;
        state.word310 = state.word221 & ~state.word9;
        state.word220 = state.word35 ^ state.word221;
        state.word18 = state.word220 & state.word43;
        state.word313 = ~state.word35;
        state.word144 = state.word35 | state.word221;
        state.word322 = state.word144 & ~state.word221;
        state.word302 = state.word218 | state.word302;
        state.word302 = state.word211 ^ state.word302;
        state.word302 = state.word302 & state.word146;
        // word327 and word329 were both read into word137 above, so they can be overwritten now;
        // word205 absorbs word329 ^ (word218 & ~word327), and the new word327 and word329 are
        // masks of word205 with word219 and word142.
        state.word327 = state.word218 & ~state.word327;
        state.word327 = state.word329 ^ state.word327;
        state.word205 = state.word327 ^ state.word205;
        state.word327 = state.word205 & state.word219;
        state.word329 = state.word205 & ~state.word142;
        // word311 reads word307 before the word307 step below rewrites it; the chain through
        // word241 and word238 carries this term into word21, which with word13 forms masks for the
        // word237 block.
        state.word311 = state.word218 | state.word311;
        state.word311 = state.word307 ^ state.word311;
        state.word241 = state.word311 ^ state.word241;
        state.word238 = state.word241 ^ state.word238;
        state.word21 = state.word238 ^ state.word21;
        // word20 ends as word145 ^ (~word132 & (word328 ^ (word146 & ~(word326 ^ (word20 &
        // word218))))), is folded into word232, and is then reused as word232 & word25.
        state.word20 = state.word20 & state.word218;
        state.word20 = state.word326 ^ state.word20;
        state.word20 = state.word146 & ~state.word20;
        state.word20 = state.word328 ^ state.word20;
        state.word20 = state.word20 & ~state.word132;
        state.word20 = state.word145 ^ state.word20;
        state.word232 = state.word20 ^ state.word232;
        state.word20 = state.word232 & state.word25;
        // word324 collects word302, which includes the rebuilt word307, and the current word47;
        // the next steps compare it with word45 as word302 = word324 | word45 and word307 =
        // word324 & word45.
        state.word307 = state.word307 & ~state.word218;
        state.word307 = state.word119 ^ state.word307;
        state.word302 = state.word307 ^ state.word302;
        state.word324 = state.word302 ^ state.word324;
        state.word324 = state.word324 ^ state.word47;
        state.word302 = state.word324 | state.word45;
        state.word307 = state.word324 & state.word45;
        state.word119 = ~state.word324;
        // word246 absorbs word106 ^ (word218 | word136); word136 then stores its complement.
        state.word136 = state.word218 | state.word136;
        state.word136 = state.word106 ^ state.word136;
        state.word246 = state.word136 ^ state.word246;
        state.word136 = ~state.word246;
        // Here word318 is still word47 ^ the earlier word309 and word148 is still word309 &
        // ~word47, both computed before word309 changed; word47 is rebuilt as word29 ^ (word39 &
        // ~word47), where word29 is still word47 & word309.
        state.word318 = state.word39 & state.word318;
        state.word318 = state.word148 ^ state.word318;
        state.word318 = state.word125 & state.word318;
        state.word47 = state.word39 & ~state.word47;
        state.word47 = state.word29 ^ state.word47;
        state.word318 = state.word47 ^ state.word318;
        state.word318 = state.word31 | state.word318;
        // word34 is the word125 & word140 product kept from the start of the method; it gains the
        // new word47 here and feeds the term XORed into word10.
        state.word34 = state.word47 ^ state.word34;
        state.word318 = state.word34 ^ state.word318;
        // word107 here is the value accumulated through word330 earlier; word10 takes the result
        // and becomes the mask paired with word138, word212 and word209.
        state.word318 = state.word103 & ~state.word318;
        state.word318 = state.word107 ^ state.word318;
        state.word10 = state.word318 ^ state.word10;
        // After word107 = word138 & ~word10, the next step's word138 & ~word107 reduces to word138
        // & word10; later word29 = word138 | word39 reduces to word138 | word10, because word39 is
        // then word10 & ~word138.
        state.word318 = state.word10 | state.word138;
        state.word107 = state.word212 | state.word318;
        state.word107 = state.word10 ^ state.word107;
        state.word34 = state.word318 & state.word209;
        state.word318 = state.word209 & ~state.word318;
        state.word318 = state.word107 ^ state.word318;
        state.word107 = state.word138 & ~state.word10;
        state.word29 = state.word138 & ~state.word107;
        // word303 is read here and again in the word215 chain below before it is overwritten with
        // word206 & word209.
        state.word230 = state.word107 ^ state.word230;
        state.word230 = state.word230 & ~state.word209;
        state.word230 = state.word303 ^ state.word230;
        state.word215 = state.word107 ^ state.word215;
        // word39 is overwritten here after serving as an input mask since the start, and now holds
        // word10 & ~word138; word125 likewise becomes word215 ^ (word209 & ~word39) and is folded
        // into word36.
        state.word39 = state.word10 & ~state.word138;
        state.word125 = state.word209 & ~state.word39;
        state.word125 = state.word215 ^ state.word125;
        state.word36 = state.word125 ^ state.word36;
        // word250 = word231 & ~(word29 ^ (word209 & ~(word39 ^ word250))) uses word29 = word138 &
        // word10 before the following step replaces it.
        state.word250 = state.word39 ^ state.word250;
        state.word250 = state.word209 & ~state.word250;
        state.word250 = state.word29 ^ state.word250;
        state.word250 = state.word231 & ~state.word250;
        state.word29 = state.word138 | state.word39;
        state.word125 = state.word10 ^ state.word138;
        // word125 ^ (word125 & ~word212) is word125 & word212; with word125 = word10 ^ word138 it
        // keeps bits where word212 is 1 and word10 differs from word138.
        state.word215 = state.word125 & ~state.word212;
        state.word215 = state.word125 ^ state.word215;
        state.word215 = state.word215 & state.word209;
        state.word215 = state.word303 ^ state.word215;
        state.word215 = state.word231 & ~state.word215;
        state.word215 = state.word318 ^ state.word215;
        state.word215 = state.word112 | state.word215;
        state.word206 = state.word125 ^ state.word206;
        // word206 ^ (word206 & ~word209) reduces to word206 & word209.
        state.word318 = state.word206 & ~state.word209;
        state.word318 = state.word206 ^ state.word318;
        state.word303 = state.word206 & state.word209;
        state.word206 = state.word209 & ~state.word206;
        state.word206 = state.word107 ^ state.word206;
        state.word107 = state.word212 | state.word125;
        state.word107 = state.word39 ^ state.word107;
        state.word107 = state.word209 & ~state.word107;
        // The XOR chain through word39, word34, word250 and word215 folds every branch of this
        // block into word27, which then masks the word35 and word221 products and word232.
        state.word39 = state.word125 ^ state.word212;
        state.word34 = state.word39 ^ state.word34;
        state.word250 = state.word34 ^ state.word250;
        state.word215 = state.word250 ^ state.word215;
        state.word27 = state.word215 ^ state.word27;
        // word215 is reused as word232 & ~word27 once its accumulated value has been folded in,
        // and stays available for the word3 block.
        state.word215 = state.word232 & ~state.word27;
        // Each product below ANDs word27 with one of the word35/word221 masks and often XORs
        // another mask back in, for example (word27 & word35) ^ word220, then & word43; a bit with
        // word27=0 zeroes every such product, leaving only the XORed mask.
        state.word34 = state.word27 & state.word144;
        state.word39 = state.word27 & state.word19;
        state.word39 = state.word322 ^ state.word39;
        state.word148 = state.word27 & state.word35;
        state.word148 = state.word220 ^ state.word148;
        state.word148 = state.word148 & state.word43;
        state.word106 = state.word27 ^ state.word232;
        state.word145 = state.word27 & state.word221;
        state.word145 = state.word35 ^ state.word145;
        state.word328 = state.word145 & ~state.word43;
        state.word326 = state.word27 & ~state.word35;
        state.word326 = state.word19 ^ state.word326;
        state.word326 = state.word326 & ~state.word43;
        state.word322 = state.word27 & ~state.word322;
        state.word322 = state.word1 ^ state.word322;
        state.word322 = state.word322 & ~state.word43;
        state.word19 = state.word27 & ~state.word9;
        state.word19 = state.word144 ^ state.word19;
        state.word238 = state.word27 & state.word221;
        state.word328 = state.word238 ^ state.word328;
        state.word238 = state.word27 & ~state.word310;
        state.word238 = state.word220 ^ state.word238;
        state.word241 = state.word43 | state.word238;
        state.word311 = state.word27 & ~state.word35;
        state.word311 = state.word221 ^ state.word311;
        state.word211 = state.word43 | state.word311;
        state.word311 = state.word43 | state.word311;
        state.word1 = state.word27 & state.word1;
        state.word1 = state.word43 | state.word1;
        // Masks of word27 and word232 for the word3 block: word320 = word27 & word232, word120
        // reduces to word232 & ~word27, word224 = word27 | word232, word150 reduces to word27 &
        // ~word232, word236 = word27 & ~word232; word201, word244 and word251 AND these with
        // word202.
        state.word320 = state.word27 & state.word232;
        state.word120 = state.word232 & ~state.word320;
        state.word201 = state.word202 & state.word320;
        state.word224 = state.word27 | state.word232;
        state.word150 = state.word224 & ~state.word232;
        state.word236 = state.word27 & ~state.word232;
        state.word244 = state.word202 & state.word236;
        state.word251 = state.word202 & state.word236;
        state.word301 = state.word27 & ~state.word310;
        state.word301 = state.word144 ^ state.word301;
        state.word1 = state.word301 ^ state.word1;
        state.word241 = state.word301 ^ state.word241;
        // word144 ^ (word27 & ~word144) is word144 | word27, that is word35 | word221 | word27,
        // before the OR with word43 and the XOR with word34.
        state.word301 = state.word27 & ~state.word144;
        state.word301 = state.word144 ^ state.word301;
        state.word301 = state.word43 | state.word301;
        state.word301 = state.word34 ^ state.word301;
        state.word34 = state.word27 & ~state.word310;
        state.word121 = state.word43 | state.word34;
        state.word121 = state.word238 ^ state.word121;
        state.word211 = state.word34 ^ state.word211;
        state.word34 = state.word27 & ~state.word220;
        state.word238 = state.word34 & ~state.word43;
        state.word238 = state.word19 ^ state.word238;
        state.word18 = state.word34 ^ state.word18;
        state.word34 = state.word27 & ~state.word221;
        state.word34 = state.word221 ^ state.word34;
        state.word34 = state.word34 & ~state.word43;
        state.word34 = state.word145 ^ state.word34;
        state.word145 = state.word27 & ~state.word35;
        state.word145 = state.word220 ^ state.word145;
        state.word311 = state.word145 ^ state.word311;
        // word43 is overwritten only after its last use as a mask; the new value word39 ^ (word145
        // & ~word43) still reads the old one on the right side.
        state.word43 = state.word145 & ~state.word43;
        state.word43 = state.word39 ^ state.word43;
        state.word322 = state.word145 ^ state.word322;
        state.word144 = state.word27 & state.word144;
        state.word144 = state.word9 ^ state.word144;
        // word243 already holds word221 & ~word43 from the earlier word43 step and now gains word9
        // ^ (word27 & word144).
        state.word243 = state.word144 ^ state.word243;
        // word144 and word318 are reused as masks of word10 with word212 and word138; word318
        // still held word206 & word209 until this point, and word9 reads it through the word231
        // term.
        state.word144 = state.word10 & ~state.word212;
        state.word9 = state.word144 & state.word209;
        state.word9 = state.word231 & state.word9;
        state.word9 = state.word318 ^ state.word9;
        state.word9 = state.word112 | state.word9;
        state.word318 = state.word10 & state.word138;
        state.word37 = state.word318 ^ state.word37;
        state.word37 = state.word37 & state.word209;
        state.word318 = state.word10 & ~state.word212;
        state.word318 = state.word125 ^ state.word318;
        state.word107 = state.word318 ^ state.word107;
        state.word107 = state.word231 & ~state.word107;
        state.word107 = state.word206 ^ state.word107;
        state.word107 = state.word112 & state.word107;
        state.word107 = state.word250 ^ state.word107;
        // word31 changes here; earlier steps used its old value as a mask, and from now on it
        // pairs with word45 for the word103 block.
        state.word31 = state.word107 ^ state.word31;
        // Masks of word31 and word45: word107 = word45 ^ word31, word250 = word45 & word31,
        // word206 = word45 & ~word31, word125 = word31 & ~word45, word145 reduces to word31 &
        // word45, word19 = word45 | word31, and word318 reduces to (word31 | word45) & ~word324. A
        // bit with word31=1, word45=0 gives 1, 0, 0, 1, 0, 1 for the first six.
        state.word107 = state.word45 ^ state.word31;
        state.word250 = state.word45 & state.word31;
        state.word206 = state.word45 & ~state.word31;
        state.word318 = state.word31 | state.word206;
        state.word318 = state.word318 & ~state.word324;
        state.word125 = state.word31 & ~state.word45;
        state.word145 = state.word31 & ~state.word125;
        state.word39 = state.word145 & ~state.word324;
        state.word220 = state.word324 | state.word145;
        state.word19 = state.word45 | state.word31;
        state.word208 = ~state.word31;
        // word118 uses word29 = word138 | word10; the result feeds word29 again, then word9 and
        // word41, and word9 finally holds the complement of word41.
        state.word118 = state.word212 | state.word10;
        state.word118 = state.word29 ^ state.word118;
        state.word29 = state.word209 | state.word118;
        state.word29 = state.word144 ^ state.word29;
        state.word29 = state.word231 & state.word29;
        state.word29 = state.word230 ^ state.word29;
        state.word9 = state.word29 ^ state.word9;
        state.word41 = state.word9 ^ state.word41;
        state.word9 = ~state.word41;
        // word37 combines word10 & word138 and word118 under the word209 and word231 masks,
        // word303 (still word206 & word209) gains word118, and after the ~word112 mask the sum is
        // XORed with word36, which already holds the word125 term.
        state.word37 = state.word118 ^ state.word37;
        state.word37 = state.word231 & state.word37;
        state.word303 = state.word118 ^ state.word303;
        state.word37 = state.word303 ^ state.word37;
        state.word37 = state.word37 & ~state.word112;
        state.word37 = state.word36 ^ state.word37;
        state.word13 = state.word37 ^ state.word13;
        // Masks of word13 and word21 for the word237 block: word37 = word21 & ~word13, word303 =
        // word13 ^ word21, word118 = word13 & ~word21, word29 reduces to word13 | word21, word144
        // = word21 & word13.
        state.word37 = state.word21 & ~state.word13;
        state.word36 = state.word37 & ~state.word219;
        state.word303 = state.word13 ^ state.word21;
        state.word118 = state.word13 & ~state.word21;
        state.word29 = state.word118 | state.word21;
        state.word230 = ~state.word13;
        state.word144 = state.word21 & state.word13;
        // word140 and word143 were held from the first block; combined with the rebuilt word47,
        // with word103 and with word122, they yield the term XORed into word110, whose new value
        // is ANDed into many words below.
        state.word140 = state.word47 ^ state.word140;
        state.word143 = state.word140 ^ state.word143;
        state.word143 = state.word103 & state.word143;
        state.word143 = state.word122 ^ state.word143;
        state.word110 = state.word143 ^ state.word110;
        // These steps AND word110 with a word or its complement and XOR a second word in, reading
        // word149, word233, word40, word2, word316, word331 and word252 before each of those is
        // reassigned later in the method.
        state.word143 = state.word110 & ~state.word149;
        state.word143 = state.word233 ^ state.word143;
        state.word122 = state.word110 & ~state.word40;
        state.word122 = state.word2 ^ state.word122;
        state.word122 = state.word122 & ~state.word16;
        state.word122 = state.word130 ^ state.word122;
        // word40 ^ (word110 & ~word40) is word40 | word110, so word140 becomes word32 | word40 |
        // word110.
        state.word140 = state.word110 & ~state.word40;
        state.word140 = state.word40 ^ state.word140;
        state.word140 = state.word32 | state.word140;
        state.word47 = state.word110 & state.word233;
        state.word47 = state.word40 ^ state.word47;
        state.word147 = state.word110 & state.word316;
        state.word147 = state.word252 ^ state.word147;
        state.word210 = state.word147 ^ state.word210;
        state.word147 = state.word110 & ~state.word233;
        state.word147 = state.word2 ^ state.word147;
        state.word117 = state.word110 & state.word316;
        state.word140 = state.word117 ^ state.word140;
        state.word140 = state.word24 & state.word140;
        state.word117 = state.word110 & ~state.word331;
        state.word117 = state.word16 | state.word117;
        state.word117 = state.word47 ^ state.word117;
        state.word47 = state.word110 & ~state.word149;
        state.word47 = state.word252 ^ state.word47;
        state.word14 = state.word110 & state.word316;
        state.word14 = state.word149 ^ state.word14;
        state.word14 = state.word32 | state.word14;
        // word304 absorbs word227 ^ (word110 & ~word248); it then joins word135, word25 and word45
        // to build masks held for the word33 block.
        state.word248 = state.word110 & ~state.word248;
        state.word248 = state.word227 ^ state.word248;
        state.word304 = state.word248 ^ state.word304;
        // word248 = word135 ^ (word304 & word135 & ~word25) clears from word135 the bits where
        // word304 is 1 and word25 is 0; it is XORed into word7 and read once more before being
        // replaced.
        state.word248 = state.word304 & state.word135;
        state.word248 = state.word248 & ~state.word25;
        state.word248 = state.word135 ^ state.word248;
        state.word7 = state.word248 ^ state.word7;
        state.word227 = state.word135 & ~state.word304;
        state.word227 = state.word227 & ~state.word25;
        state.word227 = state.word135 ^ state.word227;
        // word234 ^ (word234 & ~word25) is word234 & word25, the bits of word304 & ~word135 that
        // also lie in word25; word225 gains this term.
        state.word234 = state.word304 & ~state.word135;
        state.word213 = state.word234 & ~state.word25;
        state.word213 = state.word234 ^ state.word213;
        state.word225 = state.word213 ^ state.word225;
        state.word213 = state.word25 | state.word234;
        state.word213 = state.word135 ^ state.word213;
        state.word234 = state.word25 | state.word234;
        state.word128 = state.word304 | state.word135;
        state.word128 = state.word128 ^ state.word25;
        state.word128 = state.word128 & state.word45;
        // word249 reads word248 before the next step overwrites it with word135 ^ (word203 &
        // ~word45); word128 gains word203 afterwards.
        state.word203 = state.word304 & ~state.word25;
        state.word203 = state.word135 ^ state.word203;
        state.word249 = state.word45 | state.word203;
        state.word249 = state.word248 ^ state.word249;
        state.word248 = state.word203 & ~state.word45;
        state.word248 = state.word135 ^ state.word248;
        state.word128 = state.word203 ^ state.word128;
        state.word203 = ~state.word304;
        // word129 = word304 ^ word135 is read several times: XORed into word330, ORed with word25
        // for word234 and word213, and finally combined with word45 and word115.
        state.word129 = state.word304 ^ state.word135;
        state.word330 = state.word129 ^ state.word330;
        state.word108 = state.word45 | state.word330;
        state.word108 = state.word234 ^ state.word108;
        state.word330 = state.word330 & ~state.word45;
        state.word234 = state.word25 | state.word129;
        state.word234 = state.word304 ^ state.word234;
        state.word17 = state.word45 | state.word234;
        state.word17 = state.word135 ^ state.word17;
        state.word234 = state.word45 | state.word234;
        state.word234 = state.word213 ^ state.word234;
        state.word213 = state.word25 | state.word129;
        state.word213 = state.word135 ^ state.word213;
        // word213 ^ (word213 & ~word45) is word213 & word45, and it overwrites word135; every
        // later read of word135 sees this value, so the reads of the old word135 above must stay
        // before it.
        state.word135 = state.word213 & ~state.word45;
        state.word135 = state.word213 ^ state.word135;
        state.word213 = state.word129 ^ state.word25;
        state.word4 = state.word213 ^ state.word4;
        state.word213 = state.word129 & ~state.word25;
        state.word213 = state.word304 ^ state.word213;
        state.word330 = state.word213 ^ state.word330;
        // word115 still holds word135 ^ word25 from before word135 was overwritten, so word129
        // picks up the old word135 here.
        state.word129 = state.word129 & state.word45;
        state.word129 = state.word115 ^ state.word129;
        // word304 is overwritten last, after every read of its value above.
        state.word304 = state.word304 & ~state.word45;
        state.word304 = state.word227 ^ state.word304;
        // word3 absorbs word317 ^ (word110 & ~word245); the following steps build masks of word3
        // with word232, word25, word246, word202 and word11 in the same AND, XOR, then mask
        // pattern.
        state.word245 = state.word110 & ~state.word245;
        state.word245 = state.word317 ^ state.word245;
        state.word3 = state.word245 ^ state.word3;
        state.word245 = state.word202 & state.word3;
        state.word245 = state.word106 ^ state.word245;
        state.word317 = state.word232 & state.word3;
        state.word150 = state.word3 | state.word150;
        state.word150 = state.word215 ^ state.word150;
        state.word227 = state.word3 & ~state.word25;
        state.word115 = state.word227 ^ state.word232;
        state.word213 = state.word232 & state.word227;
        state.word213 = state.word227 ^ state.word213;
        state.word213 = state.word213 & state.word246;
        state.word227 = state.word224 & ~state.word3;
        state.word227 = state.word236 ^ state.word227;
        state.word124 = state.word3 | state.word120;
        state.word124 = state.word11 & ~state.word124;
        state.word320 = state.word320 ^ state.word3;
        state.word201 = state.word320 ^ state.word201;
        state.word201 = state.word11 & ~state.word201;
        state.word201 = state.word245 ^ state.word201;
        state.word245 = state.word3 | state.word224;
        state.word245 = state.word224 ^ state.word245;
        state.word244 = state.word245 ^ state.word244;
        state.word244 = state.word11 & state.word244;
        // word320 is reused as word3 | word25, read by several steps, then narrowed to (word3 |
        // word25) & ~word25, which is word3 & ~word25.
        state.word320 = state.word3 | state.word25;
        state.word314 = state.word232 & ~state.word320;
        state.word314 = state.word320 ^ state.word314;
        state.word314 = state.word246 | state.word314;
        state.word213 = state.word320 ^ state.word213;
        state.word217 = state.word232 & state.word320;
        state.word152 = state.word246 | state.word320;
        state.word26 = state.word232 & state.word320;
        state.word26 = state.word25 ^ state.word26;
        state.word314 = state.word26 ^ state.word314;
        state.word314 = state.word314 & ~state.word41;
        state.word320 = state.word320 & ~state.word25;
        state.word26 = state.word215 & ~state.word3;
        state.word26 = state.word106 ^ state.word26;
        state.word242 = state.word202 & ~state.word26;
        state.word126 = state.word202 & state.word26;
        state.word204 = ~state.word3;
        state.word333 = state.word3 | state.word224;
        state.word333 = state.word120 ^ state.word333;
        state.word333 = state.word202 & state.word333;
        state.word333 = state.word150 ^ state.word333;
        state.word150 = state.word3 | state.word232;
        state.word150 = state.word224 ^ state.word150;
        state.word315 = state.word202 & ~state.word150;
        state.word111 = state.word25 & ~state.word3;
        state.word334 = state.word232 & state.word111;
        state.word334 = state.word334 & ~state.word246;
        state.word335 = state.word246 | state.word111;
        state.word335 = state.word115 ^ state.word335;
        state.word115 = state.word232 & state.word111;
        state.word111 = state.word111 & state.word246;
        state.word336 = state.word236 & ~state.word3;
        state.word336 = state.word11 & ~state.word336;
        // word337 = word3 ^ word25 is kept for later: it is read again when word217 and word242
        // are rebuilt.
        state.word337 = state.word3 ^ state.word25;
        state.word338 = state.word337 & ~state.word246;
        state.word339 = state.word232 & ~state.word337;
        state.word339 = state.word25 ^ state.word339;
        state.word111 = state.word339 ^ state.word111;
        state.word111 = state.word41 | state.word111;
        state.word111 = state.word213 ^ state.word111;
        state.word115 = state.word337 ^ state.word115;
        state.word338 = state.word115 ^ state.word338;
        state.word338 = state.word338 & ~state.word41;
        state.word115 = state.word224 & ~state.word3;
        state.word115 = state.word106 ^ state.word115;
        state.word115 = state.word202 & state.word115;
        state.word115 = state.word26 ^ state.word115;
        // word124 gathers products of word3, word202 and word11; after the OR with word35 and one
        // more XOR it is folded into word46.
        state.word124 = state.word115 ^ state.word124;
        state.word124 = state.word35 | state.word124;
        state.word106 = state.word106 & ~state.word3;
        state.word126 = state.word106 ^ state.word126;
        state.word120 = state.word3 | state.word120;
        state.word120 = state.word232 ^ state.word120;
        state.word115 = state.word120 | state.word202;
        state.word115 = state.word26 ^ state.word115;
        state.word336 = state.word115 ^ state.word336;
        state.word124 = state.word336 ^ state.word124;
        state.word46 = state.word124 ^ state.word46;
        state.word242 = state.word120 ^ state.word242;
        state.word224 = state.word224 & ~state.word3;
        state.word224 = state.word232 ^ state.word224;
        state.word315 = state.word224 ^ state.word315;
        state.word224 = state.word224 & ~state.word202;
        state.word224 = state.word150 ^ state.word224;
        state.word244 = state.word224 ^ state.word244;
        state.word244 = state.word35 | state.word244;
        // word224 is reused as word3 & word25 and read by the steps below before it is overwritten
        // again.
        state.word224 = state.word3 & state.word25;
        state.word150 = state.word246 | state.word224;
        state.word150 = state.word20 ^ state.word150;
        state.word150 = state.word41 | state.word150;
        state.word217 = state.word224 ^ state.word217;
        state.word20 = state.word232 & state.word224;
        state.word120 = state.word41 | state.word20;
        state.word150 = state.word20 ^ state.word150;
        state.word20 = state.word232 & ~state.word224;
        state.word20 = state.word3 ^ state.word20;
        state.word20 = state.word20 & ~state.word246;
        state.word20 = state.word217 ^ state.word20;
        state.word217 = state.word232 & ~state.word224;
        state.word217 = state.word246 | state.word217;
        state.word217 = state.word337 ^ state.word217;
        state.word120 = state.word217 ^ state.word120;
        state.word317 = state.word224 ^ state.word317;
        state.word217 = state.word232 & ~state.word224;
        state.word217 = state.word25 ^ state.word217;
        state.word334 = state.word217 ^ state.word334;
        state.word334 = state.word334 & ~state.word41;
        state.word334 = state.word335 ^ state.word334;
        // word25 & ~word224 reduces to word25 & ~word3 for this word224; ANDed under ~ into
        // word232 and XORed with word320, it builds word224's last value in this block.
        state.word224 = state.word25 & ~state.word224;
        state.word224 = state.word232 & ~state.word224;
        state.word224 = state.word320 ^ state.word224;
        state.word224 = state.word246 & ~state.word224;
        state.word320 = state.word232 & state.word3;
        state.word320 = state.word3 ^ state.word320;
        state.word320 = state.word320 & ~state.word246;
        state.word320 = state.word317 ^ state.word320;
        state.word317 = state.word232 & ~state.word3;
        state.word317 = state.word232 ^ state.word317;
        // word25 is scratch from here on, its earlier value having been last read just above. The
        // chain through word333 ends with word244 XORed with word40, which still holds the value
        // from before its rebuild in the word110 steps.
        state.word25 = state.word317 & ~state.word202;
        state.word25 = state.word245 ^ state.word25;
        state.word25 = state.word11 & ~state.word25;
        state.word25 = state.word333 ^ state.word25;
        state.word244 = state.word25 ^ state.word244;
        state.word244 = state.word244 ^ state.word40;
        state.word317 = state.word202 & state.word317;
        state.word317 = state.word227 ^ state.word317;
        state.word317 = state.word11 & state.word317;
        state.word317 = state.word315 ^ state.word317;
        state.word317 = state.word317 & ~state.word35;
        state.word317 = state.word201 ^ state.word317;
        // word105 gains word317 and is then complemented, so each bit stores the inverse of old
        // word105 ^ word317: an old 0 with a 0 term gives 1.
        state.word105 = state.word317 ^ state.word105;
        state.word105 = ~state.word105;
        state.word215 = state.word215 & ~state.word3;
        state.word215 = state.word27 ^ state.word215;
        state.word251 = state.word215 ^ state.word251;
        state.word251 = state.word11 & ~state.word251;
        state.word251 = state.word242 ^ state.word251;
        state.word242 = state.word232 & state.word3;
        state.word242 = state.word337 ^ state.word242;
        state.word224 = state.word242 ^ state.word224;
        state.word314 = state.word224 ^ state.word314;
        state.word152 = state.word242 ^ state.word152;
        state.word152 = state.word152 & ~state.word41;
        state.word152 = state.word320 ^ state.word152;
        // word246 reads its own old value before being overwritten, then takes word339 and word41
        // terms; this final value is read by the word338 step in the word33 block.
        state.word246 = state.word242 & ~state.word246;
        state.word246 = state.word339 ^ state.word246;
        state.word246 = state.word41 | state.word246;
        state.word246 = state.word20 ^ state.word246;
        // word3 reads itself one last time and its result goes into word231; after that word3 is
        // reused as scratch.
        state.word3 = state.word236 ^ state.word3;
        state.word3 = state.word202 & ~state.word3;
        state.word3 = state.word106 ^ state.word3;
        state.word3 = state.word11 & state.word3;
        state.word3 = state.word126 ^ state.word3;
        state.word3 = state.word35 | state.word3;
        state.word3 = state.word251 ^ state.word3;
        state.word231 = state.word3 ^ state.word231;
        // word233 is saved as word110 & ~word233 for the word331 step near the end; word8 is read
        // three times below before word8 itself is updated.
        state.word233 = state.word110 & ~state.word233;
        state.word130 = state.word110 & ~state.word130;
        state.word130 = state.word8 ^ state.word130;
        state.word130 = state.word32 | state.word130;
        state.word130 = state.word147 ^ state.word130;
        state.word130 = state.word24 & ~state.word130;
        // word147 = word110 & ~word8 is masked by ~word16 into word3, then widened by OR with
        // word16; between those steps word14 takes word24 & ~(word3 ^ word14).
        state.word147 = state.word110 & ~state.word8;
        state.word3 = state.word147 & ~state.word16;
        state.word3 = state.word110 ^ state.word3;
        state.word14 = state.word3 ^ state.word14;
        state.word14 = state.word24 & ~state.word14;
        state.word147 = state.word16 | state.word147;
        state.word2 = state.word110 & state.word2;
        state.word2 = state.word40 ^ state.word2;
        state.word2 = state.word2 & state.word16;
        // word40 is rebuilt from word117, word143 and word8 and combined with word130 into word51;
        // word130 then holds the complement of word51.
        state.word40 = state.word110 & ~state.word252;
        state.word40 = state.word8 ^ state.word40;
        state.word40 = state.word16 | state.word40;
        state.word40 = state.word143 ^ state.word40;
        state.word40 = state.word32 | state.word40;
        state.word40 = state.word117 ^ state.word40;
        state.word130 = state.word40 ^ state.word130;
        state.word51 = state.word130 ^ state.word51;
        state.word130 = ~state.word51;
        // word252 absorbs word110 before being folded into word147, which is held for the word328
        // step.
        state.word252 = state.word252 ^ state.word110;
        state.word147 = state.word252 ^ state.word147;
        // word23 absorbs word127 ^ (word110 & ~word207); the following steps consume the results
        // held since the word229 block, each as word23 AND or AND-NOT a held word, XORed with
        // another and sometimes masked by word31.
        state.word207 = state.word110 & ~state.word207;
        state.word207 = state.word127 ^ state.word207;
        state.word23 = state.word207 ^ state.word23;
        state.word332 = state.word23 & ~state.word332;
        state.word332 = state.word239 ^ state.word332;
        state.word139 = state.word23 & ~state.word139;
        state.word139 = state.word141 ^ state.word139;
        state.word139 = state.word31 & state.word139;
        state.word49 = state.word23 & state.word49;
        state.word49 = state.word223 ^ state.word49;
        state.word139 = state.word49 ^ state.word139;
        // word104 and word52 are XORed and then complemented, while word30 and word209 are only
        // XORed.
        state.word104 = state.word139 ^ state.word104;
        state.word104 = ~state.word104;
        state.word222 = state.word23 & state.word222;
        state.word222 = state.word216 ^ state.word222;
        state.word134 = state.word23 & state.word134;
        state.word134 = state.word44 ^ state.word134;
        state.word134 = state.word31 & ~state.word134;
        state.word134 = state.word332 ^ state.word134;
        state.word30 = state.word134 ^ state.word30;
        state.word308 = state.word23 & ~state.word308;
        state.word308 = state.word325 ^ state.word308;
        state.word123 = state.word23 & ~state.word123;
        state.word123 = state.word109 ^ state.word123;
        state.word123 = state.word123 & state.word31;
        state.word123 = state.word308 ^ state.word123;
        state.word209 = state.word123 ^ state.word209;
        state.word235 = state.word23 & state.word235;
        state.word235 = state.word228 ^ state.word235;
        state.word235 = state.word31 & ~state.word235;
        state.word235 = state.word222 ^ state.word235;
        state.word52 = state.word235 ^ state.word52;
        state.word52 = ~state.word52;
        // word5 absorbs word28 ^ (word110 & word151) and then combines with the words held since
        // the word27 block, with word51 as an OR or AND-NOT mask; the results feed word8, word306,
        // word48 and word22.
        state.word151 = state.word110 & state.word151;
        state.word151 = state.word28 ^ state.word151;
        state.word5 = state.word151 ^ state.word5;
        state.word301 = state.word5 & ~state.word301;
        state.word301 = state.word121 ^ state.word301;
        state.word18 = state.word5 & state.word18;
        state.word18 = state.word43 ^ state.word18;
        state.word18 = state.word51 | state.word18;
        state.word211 = state.word5 & ~state.word211;
        state.word211 = state.word243 ^ state.word211;
        state.word211 = state.word211 & ~state.word51;
        state.word241 = state.word5 & ~state.word241;
        state.word241 = state.word322 ^ state.word241;
        state.word18 = state.word241 ^ state.word18;
        state.word8 = state.word18 ^ state.word8;
        state.word8 = ~state.word8;
        state.word148 = state.word5 & ~state.word148;
        state.word148 = state.word34 ^ state.word148;
        state.word238 = state.word5 & state.word238;
        state.word238 = state.word310 ^ state.word238;
        state.word238 = state.word51 | state.word238;
        state.word238 = state.word301 ^ state.word238;
        state.word306 = state.word238 ^ state.word306;
        state.word306 = ~state.word306;
        state.word326 = state.word5 & ~state.word326;
        state.word326 = state.word1 ^ state.word326;
        state.word211 = state.word326 ^ state.word211;
        state.word48 = state.word211 ^ state.word48;
        state.word328 = state.word5 & state.word328;
        state.word328 = state.word311 ^ state.word328;
        state.word328 = state.word51 | state.word328;
        state.word328 = state.word148 ^ state.word328;
        state.word22 = state.word328 ^ state.word22;
        // word149 ^ (word110 & ~word149) is word149 | word110; word321 and word2 then build the
        // term XORed into word103, which becomes the mask for the next block.
        state.word328 = state.word110 & ~state.word149;
        state.word328 = state.word149 ^ state.word328;
        state.word321 = state.word328 ^ state.word321;
        state.word321 = state.word321 & ~state.word32;
        state.word321 = state.word122 ^ state.word321;
        state.word321 = state.word24 & ~state.word321;
        state.word2 = state.word328 ^ state.word2;
        state.word2 = state.word32 | state.word2;
        state.word2 = state.word210 ^ state.word2;
        state.word321 = state.word2 ^ state.word321;
        state.word103 = state.word321 ^ state.word103;
        // This block combines word103 with the word31/word45 masks, word324, word309 (as set in
        // the word218 block) and word50. Each line must read its inputs before the line that
        // overwrites them: word45 is read into word321 before it becomes word125 ^ (word103 |
        // word45) and later ~word103.
        state.word321 = state.word45 ^ state.word103;
        state.word2 = state.word103 | state.word19;
        state.word2 = state.word107 ^ state.word2;
        state.word2 = state.word324 | state.word2;
        state.word210 = state.word103 | state.word31;
        state.word210 = state.word107 ^ state.word210;
        state.word39 = state.word210 ^ state.word39;
        state.word210 = state.word125 & ~state.word103;
        state.word318 = state.word210 ^ state.word318;
        state.word318 = state.word309 | state.word318;
        state.word122 = state.word103 | state.word125;
        state.word122 = state.word31 ^ state.word122;
        state.word149 = state.word107 & ~state.word103;
        state.word19 = state.word103 | state.word19;
        state.word19 = state.word45 ^ state.word19;
        state.word148 = state.word324 | state.word19;
        state.word302 = state.word19 ^ state.word302;
        state.word302 = state.word309 | state.word302;
        state.word51 = state.word250 & ~state.word103;
        state.word51 = state.word51 & ~state.word324;
        state.word51 = state.word309 | state.word51;
        state.word311 = state.word103 | state.word31;
        state.word311 = state.word145 ^ state.word311;
        state.word145 = state.word125 & ~state.word103;
        state.word145 = state.word125 ^ state.word145;
        state.word145 = state.word324 | state.word145;
        state.word211 = state.word31 & ~state.word103;
        state.word145 = state.word211 ^ state.word145;
        state.word211 = state.word103 | state.word31;
        state.word211 = state.word31 ^ state.word211;
        state.word211 = state.word211 & ~state.word324;
        state.word211 = state.word149 ^ state.word211;
        state.word149 = state.word206 & ~state.word103;
        state.word149 = state.word206 ^ state.word149;
        state.word326 = state.word324 | state.word149;
        state.word326 = state.word321 ^ state.word326;
        state.word321 = state.word45 & ~state.word103;
        state.word321 = state.word31 ^ state.word321;
        state.word2 = state.word321 ^ state.word2;
        state.word51 = state.word2 ^ state.word51;
        state.word321 = state.word324 & state.word321;
        state.word321 = state.word210 ^ state.word321;
        state.word302 = state.word321 ^ state.word302;
        state.word302 = state.word302 & ~state.word50;
        state.word45 = state.word103 | state.word45;
        state.word45 = state.word125 ^ state.word45;
        state.word148 = state.word45 ^ state.word148;
        state.word45 = state.word103 | state.word125;
        state.word45 = state.word45 & ~state.word324;
        state.word45 = state.word19 ^ state.word45;
        state.word45 = state.word309 | state.word45;
        state.word45 = state.word211 ^ state.word45;
        state.word302 = state.word45 ^ state.word302;
        // word302 is XORed with word110 and complemented; word10, word218 and word226 receive the
        // other results of this block, word226 also being complemented.
        state.word302 = state.word302 ^ state.word110;
        state.word302 = ~state.word302;
        state.word45 = ~state.word103;
        state.word211 = state.word125 & ~state.word103;
        state.word211 = state.word250 ^ state.word211;
        state.word250 = state.word324 | state.word211;
        state.word250 = state.word149 ^ state.word250;
        state.word250 = state.word250 & ~state.word309;
        state.word250 = state.word39 ^ state.word250;
        state.word211 = state.word211 & ~state.word324;
        state.word211 = state.word311 ^ state.word211;
        state.word211 = state.word211 & ~state.word309;
        state.word211 = state.word326 ^ state.word211;
        state.word326 = state.word206 & ~state.word103;
        state.word326 = state.word107 ^ state.word326;
        state.word307 = state.word326 ^ state.word307;
        state.word307 = state.word309 | state.word307;
        state.word307 = state.word145 ^ state.word307;
        state.word307 = state.word50 | state.word307;
        state.word307 = state.word250 ^ state.word307;
        state.word10 = state.word307 ^ state.word10;
        // word324 is overwritten only after its last read as a mask; word318 then carries it into
        // the word218 term.
        state.word324 = state.word326 & ~state.word324;
        state.word324 = state.word122 ^ state.word324;
        state.word318 = state.word324 ^ state.word318;
        state.word318 = state.word318 & ~state.word50;
        state.word318 = state.word211 ^ state.word318;
        state.word218 = state.word318 ^ state.word218;
        state.word125 = state.word103 | state.word125;
        state.word125 = state.word206 ^ state.word125;
        state.word220 = state.word125 ^ state.word220;
        state.word220 = state.word220 & ~state.word309;
        state.word220 = state.word148 ^ state.word220;
        state.word220 = state.word50 | state.word220;
        state.word220 = state.word51 ^ state.word220;
        state.word226 = state.word220 ^ state.word226;
        state.word226 = ~state.word226;
        // word328 = word147 ^ ((word16 | word328) & ~word32) reads word16 and word32 before both
        // are rebuilt; through word14 it is folded into word33, which masks the words held from
        // the word304 and word3 blocks.
        state.word328 = state.word16 | state.word328;
        state.word328 = state.word328 & ~state.word32;
        state.word328 = state.word147 ^ state.word328;
        state.word14 = state.word328 ^ state.word14;
        state.word33 = state.word14 ^ state.word33;
        state.word338 = state.word33 | state.word338;
        state.word338 = state.word246 ^ state.word338;
        state.word38 = state.word338 ^ state.word38;
        state.word234 = state.word33 & ~state.word234;
        state.word234 = state.word7 ^ state.word234;
        // word309 is read here as a mask before word17 & ~word309 overwrites it below; word32 and
        // word16 are likewise read in their old values for word234 and word150.
        state.word234 = state.word309 & ~state.word234;
        state.word249 = state.word33 & state.word249;
        state.word249 = state.word128 ^ state.word249;
        state.word249 = state.word249 & ~state.word309;
        state.word304 = state.word33 & state.word304;
        state.word304 = state.word309 | state.word304;
        state.word152 = state.word152 | state.word33;
        state.word152 = state.word314 ^ state.word152;
        state.word138 = state.word152 ^ state.word138;
        state.word135 = state.word33 & ~state.word135;
        state.word135 = state.word4 ^ state.word135;
        state.word249 = state.word135 ^ state.word249;
        state.word132 = state.word249 ^ state.word132;
        state.word132 = ~state.word132;
        state.word234 = state.word135 ^ state.word234;
        state.word234 = state.word234 ^ state.word32;
        state.word234 = ~state.word234;
        state.word108 = state.word33 & state.word108;
        state.word108 = state.word330 ^ state.word108;
        state.word304 = state.word108 ^ state.word304;
        state.word42 = state.word304 ^ state.word42;
        state.word111 = state.word111 & ~state.word33;
        state.word111 = state.word334 ^ state.word111;
        state.word116 = state.word111 ^ state.word116;
        state.word17 = state.word33 & ~state.word17;
        state.word17 = state.word225 ^ state.word17;
        state.word309 = state.word17 & ~state.word309;
        state.word248 = state.word33 & ~state.word248;
        state.word248 = state.word129 ^ state.word248;
        state.word309 = state.word248 ^ state.word309;
        state.word133 = state.word309 ^ state.word133;
        state.word150 = state.word150 & ~state.word33;
        state.word150 = state.word120 ^ state.word150;
        state.word150 = state.word150 ^ state.word16;
        state.word150 = ~state.word150;
        // The order here matters: word331 uses the new word316 and old word16, word32 reads its
        // own old value inside word331 & ~word32, and word316 is widened by OR with word16 before
        // its XOR into word32. The result reaches word237 through word140.
        state.word316 = state.word110 & state.word316;
        state.word316 = state.word331 ^ state.word316;
        state.word331 = state.word316 & ~state.word16;
        state.word331 = state.word233 ^ state.word331;
        state.word32 = state.word331 & ~state.word32;
        state.word316 = state.word16 | state.word316;
        state.word316 = state.word47 ^ state.word316;
        state.word32 = state.word316 ^ state.word32;
        state.word140 = state.word32 ^ state.word140;
        // word237 is the last mask of the method; each following step combines it with the
        // word13/word21 masks, word142, word205 and word219.
        state.word237 = state.word140 ^ state.word237;
        state.word140 = state.word205 & ~state.word237;
        state.word144 = state.word144 & ~state.word237;
        state.word144 = state.word21 ^ state.word144;
        state.word144 = state.word144 & state.word219;
        state.word32 = state.word142 & state.word237;
        state.word316 = state.word32 & ~state.word219;
        state.word316 = state.word205 & state.word316;
        state.word316 = state.word229 & ~state.word316;
        state.word47 = state.word29 & ~state.word237;
        state.word47 = state.word21 ^ state.word47;
        // word16 is reused as word219 | word237; word331 reads it before it is widened to include
        // word205.
        state.word16 = state.word219 | state.word237;
        state.word331 = state.word16 & ~state.word205;
        state.word16 = state.word16 | state.word205;
        state.word233 = state.word21 & ~state.word237;
        state.word233 = state.word118 ^ state.word233;
        state.word233 = state.word219 & ~state.word233;
        state.word110 = state.word13 & ~state.word237;
        state.word110 = state.word21 ^ state.word110;
        state.word110 = state.word219 | state.word110;
        state.word110 = state.word303 ^ state.word110;
        state.word110 = state.word5 & ~state.word110;
        state.word120 = state.word237 | state.word21;
        state.word120 = state.word303 ^ state.word120;
        state.word309 = state.word120 & ~state.word219;
        state.word309 = state.word47 ^ state.word309;
        state.word144 = state.word120 ^ state.word144;
        state.word110 = state.word144 ^ state.word110;
        state.word144 = state.word142 & ~state.word237;
        state.word120 = state.word144 & ~state.word219;
        state.word120 = state.word32 ^ state.word120;
        state.word140 = state.word120 ^ state.word140;
        state.word120 = state.word205 & state.word144;
        state.word47 = state.word144 & ~state.word219;
        state.word329 = state.word47 ^ state.word329;
        state.word329 = state.word229 & state.word329;
        state.word329 = state.word331 ^ state.word329;
        // word329 is finished here as (word331 ^ (word229 & (word47 ^ word329))) & ~word113, with
        // word47 serving as scratch.
        state.word329 = state.word329 & ~state.word113;
        state.word144 = state.word144 ^ state.word219;
        state.word144 = state.word144 ^ state.word205;
        state.word331 = state.word237 | state.word303;
        state.word331 = state.word21 ^ state.word331;
        state.word47 = state.word237 | state.word21;
        state.word47 = state.word37 ^ state.word47;
        state.word47 = state.word47 & ~state.word219;
        state.word248 = state.word237 | state.word13;
        state.word248 = state.word21 ^ state.word248;
        state.word248 = state.word219 & ~state.word248;
        state.word248 = state.word303 ^ state.word248;
        state.word248 = state.word5 & state.word248;
        state.word129 = state.word237 & ~state.word219;
        state.word129 = state.word32 ^ state.word129;
        // word37 is still word21 & ~word13 from the word13 masks; its bits outside word237 are
        // ORed with word219 and XORed with word331.
        state.word37 = state.word37 & ~state.word237;
        state.word37 = state.word219 | state.word37;
        state.word37 = state.word331 ^ state.word37;
        state.word248 = state.word37 ^ state.word248;
        state.word303 = state.word237 | state.word303;
        state.word303 = state.word13 ^ state.word303;
        state.word47 = state.word303 ^ state.word47;
        state.word47 = state.word5 & state.word47;
        state.word47 = state.word309 ^ state.word47;
        // word12 gains (word47 & word221) ^ word110, and word146 gains (word221 | word47) ^
        // word110, both using the same scratch word47.
        state.word309 = state.word47 & state.word221;
        state.word309 = state.word110 ^ state.word309;
        state.word12 = state.word309 ^ state.word12;
        state.word47 = state.word221 | state.word47;
        state.word47 = state.word110 ^ state.word47;
        state.word146 = state.word47 ^ state.word146;
        // word233 ends as word5 & ~(word303 ^ word233); the last two steps leave word303 = word219
        // | word237 and word47 = ~word237 in the state when apply returns.
        state.word233 = state.word303 ^ state.word233;
        state.word233 = state.word5 & ~state.word233;
        state.word303 = state.word219 | state.word237;
        state.word47 = ~state.word237;
    }
}
