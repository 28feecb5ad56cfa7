/*
 * Runs one long, fixed, straight-line sequence of AND, AND-NOT, OR and XOR steps over the integer
 * fields of a shared CipherState. Because every operator works bit by bit, each bit position of
 * those fields is computed on its own by the same Boolean circuit. The constructor keeps a
 * reference to the state, so transform's only effect is what it leaves in those fields, and any
 * other holder of the same CipherState sees it. Each step reads fields that earlier steps may have
 * just rewritten, so the order of the assignments is part of the result. A second call starts from
 * whatever the first call left behind.
 */
package uk.co.galtalor.cipher;

/**
 * Applies a fixed sequence of bitwise operations to the shared cipher state.
 * The byte arrays passed to {@link #transform(byte[], byte[])} are not used.
 */
final class SliceTransform implements Transform {

    /**
     * Fixed at construction and never reassigned. transform reads and overwrites the fields of
     * this object in place, so the object stays shared with the code that passed it in.
     */
    final CipherState state;

    SliceTransform(CipherState state) {
        // Stores the reference without copying any fields, so every write in transform lands in
        // the caller's CipherState. A null state is not rejected here; it only fails with a
        // NullPointerException on the first field access inside transform.
        this.state = state;
    }

    /**
     * Takes no lock and returns nothing. Every line rewrites one field from fields of the same
     * object, so the only exception it can raise comes from a null state, and a call that returns
     * normally has run every step in order.
     */
    @Override
    public void transform(byte[] input, byte[] output) {
        // Clears in ap every bit that is set in I: with ap = 1100 and I = 1010 in binary, the
        // result is 0100. The next three lines each fold one more field into ap, so ap ends up as
        // a function of its old value and four other fields.
        state.ap = state.ap & ~ state.I;
        state.ap = state.bJ ^ state.ap;
        state.ap = state.bb | state.ap;
        state.ap = state.ar ^ state.ap;
        // XOR into an existing field flips exactly the bits set in the other operand. So am, and
        // then T, take in the value just built without losing their previous contents.
        state.am = state.ap ^ state.am;
        state.T = state.am ^ state.T;
        state.bk = state.c | state.bk;
        state.bk = state.aQ ^ state.bk;
        state.bk = state.bk | state.I;
        state.bk = state.bW ^ state.bk;
        state.aS = state.bk ^ state.aS;
        // k is read here with the value it had on entry. k is XOR-updated much further down, so
        // this step must stay ahead of that update.
        state.aS = state.k & state.aS;
        state.aS = state.bL ^ state.aS;
        state.R = state.aS ^ state.R;
        state.aA = state.bm ^ state.aA;
        state.E = state.aA ^ state.E;
        // aA is reused. Its XOR result was folded into E one line earlier, so overwriting it with
        // E & a discards nothing that is still needed. Many fields below are consumed and then
        // rewritten as temporaries in the same way.
        state.aA = state.E & state.a;
        state.bm = state.ak & ~ state.aA;
        state.aS = state.ak & state.aA;
        // bL starts from the same value as aS, ak & aA, and is then masked by ac. Computing it
        // twice leaves aS untouched for the steps that still read it.
        state.bL = state.ak & state.aA;
        state.bL = state.ac & ~ state.bL;
        state.bk = state.ac & state.aA;
        // Since aA was just set to E & a, a & ~aA reduces to a & ~E. With a = 1 and E = 1 the bit
        // is 0; with a = 1 and E = 0 it is 1.
        state.bW = state.a & ~ state.aA;
        // aQ, am, ap and finally bW itself all start from ak & ~bW while bW is unchanged, so they
        // begin equal and differ only through the steps that follow each one.
        state.aQ = state.ak & ~ state.bW;
        state.am = state.ak & ~ state.bW;
        state.am = state.E ^ state.am;
        state.ap = state.ak & ~ state.bW;
        state.ap = state.aA ^ state.ap;
        state.ap = state.ap | state.ac;
        // bW is overwritten last in this group because the three assignments above still needed
        // its earlier value. Moving this line up would change aQ, am and ap.
        state.bW = state.ak & ~ state.bW;
        state.ar = state.E | state.ce;
        state.ar = state.ch ^ state.ar;
        // M, like U, L, V, p, x, h, F, B, f, P, t, d, af, bl, aL and C, is only read and never
        // assigned in this method. It therefore has the same value at every step of one call.
        state.ar = state.ar ^ state.M;
        // be is read here with its entry value. It is masked in place further down, and after that
        // it holds a different chain.
        state.bJ = state.be & ~ state.E;
        state.bJ = state.bJ & state.M;
        state.bJ = state.ch ^ state.bJ;
        state.bJ = state.bJ & ~ state.g;
        state.bJ = state.ar ^ state.bJ;
        state.ar = state.ce & ~ state.E;
        state.ar = state.ah ^ state.ar;
        state.ar = state.ar & state.M;
        // This stretch uses four two-input combinations of E and a: the OR here, E & ~a and E ^ a
        // a little further on, and a & ~E in bR. Each one feeds a different branch.
        state.aT = state.E | state.a;
        state.aJ = state.ak & ~ state.aT;
        state.aJ = state.aT ^ state.aJ;
        state.aJ = state.ac & ~ state.aJ;
        state.bh = state.ak & state.aT;
        state.bh = state.E ^ state.bh;
        state.bk = state.bh ^ state.bk;
        state.bk = state.M | state.bk;
        state.bh = state.ac & state.bh;
        state.cg = state.aT | state.ac;
        state.bm = state.aT ^ state.bm;
        state.aT = state.bm ^ state.ac;
        state.s = state.E & ~ state.a;
        state.bW = state.s ^ state.bW;
        state.bW = state.bW & ~ state.ac;
        state.bW = state.bX ^ state.bW;
        state.bA = state.s ^ state.ak;
        state.bh = state.bA ^ state.bh;
        state.bA = state.s & ~ state.ac;
        state.bA = state.bm ^ state.bA;
        state.bA = state.M | state.bA;
        state.aS = state.s ^ state.aS;
        state.bm = state.ak & state.s;
        state.bm = state.aA ^ state.bm;
        state.bm = state.ac & ~ state.bm;
        state.bm = state.aS ^ state.bm;
        state.bm = state.bm & ~ state.M;
        state.bm = state.aT ^ state.bm;
        state.s = state.ak & state.s;
        state.aT = state.E ^ state.a;
        state.s = state.aT ^ state.s;
        state.ap = state.s ^ state.ap;
        state.ap = state.ap & ~ state.M;
        state.aS = state.ak & state.aT;
        state.aS = state.aA ^ state.aS;
        state.aV = state.ak & ~ state.aT;
        state.aV = state.aA ^ state.aV;
        // With the next line this yields ai & E. ai & ~E keeps the bits of ai where E is 0, and
        // XOR with ai then leaves only the bits where E is 1. For example, ai = 1 and E = 0 give 1
        // ^ 1 = 0.
        state.aA = state.ai & ~ state.E;
        state.aA = state.ai ^ state.aA;
        state.aA = state.aA & state.M;
        state.aA = state.E ^ state.aA;
        state.aA = state.aA & ~ state.g;
        state.aA = state.E ^ state.aA;
        // The chain built since aA was reset is masked by o. Only bit positions where o is 1 and
        // the chain is 0 survive.
        state.aA = state.o & ~ state.aA;
        state.bR = state.a & ~ state.E;
        // bO and, twice, aV all start from ak & bR, that is ak & a & ~E. Each copy is finished
        // differently before the next is needed.
        state.bO = state.ak & state.bR;
        state.ao = state.ac & ~ state.bO;
        state.ao = state.am ^ state.ao;
        state.ao = state.M | state.ao;
        state.ao = state.bh ^ state.ao;
        state.bO = state.ac & state.bO;
        state.bO = state.aV ^ state.bO;
        state.aV = state.ak & state.bR;
        state.aV = state.aT ^ state.aV;
        state.bL = state.aV ^ state.bL;
        state.bL = state.M | state.bL;
        state.aV = state.ak & state.bR;
        state.aV = state.bR ^ state.aV;
        state.aV = state.ac & state.aV;
        state.aV = state.s ^ state.aV;
        state.bA = state.aV ^ state.bA;
        state.bA = state.U & state.bA;
        state.bA = state.ao ^ state.bA;
        // br takes in the accumulated value, and the next three lines use the new br straight
        // away: cf gains its set bits, ay loses them, and bA becomes br | cb.
        state.br = state.bA ^ state.br;
        state.cf = state.br | state.cf;
        state.ay = state.ay & ~ state.br;
        state.bA = state.br | state.cb;
        state.ao = state.ac & state.bR;
        state.ao = state.bX ^ state.ao;
        state.ao = state.ao & ~ state.M;
        state.ao = state.bO ^ state.ao;
        state.ao = state.U & ~ state.ao;
        state.ao = state.bm ^ state.ao;
        state.j = state.ao ^ state.j;
        // j was updated one line above, so the whole block from here on works on the new j. bm and
        // bO both take j & bE & ~bl and then diverge.
        state.ao = state.j & state.bE;
        state.bm = state.ao & ~ state.bl;
        state.bO = state.ao & ~ state.bl;
        state.bH = state.ao ^ state.bH;
        state.ao = state.j & ~ state.bE;
        state.bX = state.ao & ~ state.bl;
        state.bX = state.ao ^ state.bX;
        state.aV = state.ao ^ state.bl;
        state.s = state.aL & ~ state.aV;
        state.aT = state.aL & state.aV;
        state.aT = state.bH ^ state.aT;
        state.ao = state.ao & state.aL;
        state.ao = state.bX ^ state.ao;
        // bX is rebuilt as bE ^ j only after its previous contents were consumed into ao one line
        // earlier.
        state.bX = state.bE ^ state.j;
        state.bH = state.bX & ~ state.aL;
        state.bV = state.bX ^ state.bV;
        state.bh = state.aL & state.bV;
        state.am = state.aL & ~ state.bV;
        state.am = state.j ^ state.am;
        state.aw = state.bE | state.j;
        // Equals bE & ~j, because aw is bE | j. Removing the bits of j from the OR leaves the bits
        // that only bE has.
        state.bu = state.aw & ~ state.j;
        state.bN = state.aL | state.bu;
        state.bN = state.aV ^ state.bN;
        state.ci = state.bu ^ state.ci;
        state.bu = state.ci & state.aL;
        state.bu = state.j ^ state.bu;
        state.ci = state.ci & state.aL;
        state.bm = state.aw ^ state.bm;
        state.ci = state.bm ^ state.ci;
        state.aI = state.aw ^ state.aI;
        state.aI = state.aI & ~ state.aL;
        state.bm = state.j & ~ state.bl;
        state.bm = state.bE ^ state.bm;
        state.bm = state.bm & ~ state.aL;
        state.bm = state.bV ^ state.bm;
        // bV takes bE & ~j, the value bu had right after it was built. bu has since been changed
        // through ci, so the value is recomputed here rather than reused.
        state.bV = state.bE & ~ state.j;
        state.bO = state.bV ^ state.bO;
        state.s = state.bO ^ state.s;
        state.bO = state.bV & ~ state.bl;
        state.bO = state.aw ^ state.bO;
        state.bh = state.bO ^ state.bh;
        state.bH = state.bO ^ state.bH;
        state.bV = state.bV & ~ state.bl;
        state.bV = state.j ^ state.bV;
        state.cc = state.bV ^ state.cc;
        state.bV = state.j ^ state.bl;
        state.bV = state.aL | state.bV;
        state.bV = state.bX ^ state.bV;
        state.aQ = state.bR ^ state.aQ;
        state.aQ = state.ac & state.aQ;
        state.aQ = state.aS ^ state.aQ;
        state.ap = state.aQ ^ state.ap;
        // With the next two lines this works as a bitwise selector. Where M is 1 the masked XOR is
        // 0 and aQ becomes bw; where M is 0 the bw terms cancel and aQ becomes E.
        state.aQ = state.bw ^ state.E;
        state.aQ = state.aQ & ~ state.M;
        state.aQ = state.bw ^ state.aQ;
        state.aQ = state.g | state.aQ;
        state.bw = state.ai & ~ state.E;
        state.an = state.bw ^ state.an;
        state.an = state.g | state.an;
        state.aS = state.bw & state.M;
        state.aS = state.ch ^ state.aS;
        state.aS = state.g | state.aS;
        state.aS = state.bw ^ state.aS;
        state.aS = state.o & state.aS;
        state.aS = state.bJ ^ state.aS;
        // H is read here with its entry value. H is rebuilt from scratch further down, so this
        // read must stay ahead of that rewrite.
        state.aS = state.aS ^ state.H;
        state.ci = state.ci & ~ state.aS;
        state.ci = state.bH ^ state.ci;
        // This starts a group that splits aS and P four ways: aS & ~P here, then P | aS, aS & P
        // and P ^ aS below. Each form is then combined with af and d.
        state.bH = state.aS & ~ state.P;
        state.bJ = state.af & state.bH;
        state.bH = state.bH ^ state.af;
        state.n = state.bH ^ state.n;
        state.cc = state.cc | state.aS;
        state.bH = state.P | state.aS;
        state.bw = state.af & ~ state.bH;
        state.bw = state.aS ^ state.bw;
        state.bw = state.bw & state.d;
        state.ch = state.af & state.bH;
        state.bR = state.af & ~ state.bH;
        state.bX = state.d & ~ state.bR;
        // by is read here with its entry value, one line before it is overwritten with P & ~aS (bH
        // is P | aS at this point). Swapping the two lines would change bX.
        state.bX = state.by ^ state.bX;
        state.by = state.bH & ~ state.aS;
        state.bO = state.bH ^ state.af;
        state.aw = state.d | state.bO;
        state.bB = state.bH ^ state.bB;
        state.bw = state.bB ^ state.bw;
        state.bB = state.aS & state.P;
        state.aV = state.d | state.bB;
        state.aW = state.bB ^ state.af;
        state.aW = state.aW ^ state.d;
        // Equals aS & ~P, because bB is aS & P. It matches the first form of this group, which bH
        // has since lost.
        state.bI = state.aS & ~ state.bB;
        state.bJ = state.bI ^ state.bJ;
        state.au = state.bI ^ state.au;
        state.au = state.d | state.au;
        state.au = state.af ^ state.au;
        state.bU = state.bI ^ state.bU;
        state.bI = state.d & ~ state.bU;
        state.bc = state.P ^ state.aS;
        state.ch = state.bc ^ state.ch;
        state.ch = state.d | state.ch;
        state.bZ = state.af & state.bc;
        state.bZ = state.bB ^ state.bZ;
        state.bZ = state.bZ & ~ state.d;
        state.bZ = state.bU ^ state.bZ;
        state.bU = state.af & state.bc;
        state.bU = state.by ^ state.bU;
        state.bU = state.d & ~ state.bU;
        state.bc = state.af & ~ state.bc;
        state.bc = state.bH ^ state.bc;
        state.bc = state.d | state.bc;
        state.bc = state.bR ^ state.bc;
        state.aB = state.aS ^ state.aB;
        state.ch = state.aB ^ state.ch;
        state.bx = state.aB ^ state.bx;
        state.bu = state.aS | state.bu;
        state.bu = state.ao ^ state.bu;
        state.ao = state.d & ~ state.aS;
        state.ao = state.bJ ^ state.ao;
        state.s = state.s & ~ state.aS;
        state.s = state.aT ^ state.s;
        state.am = state.am & ~ state.aS;
        state.am = state.bV ^ state.am;
        // With the next line this gives aS | af. Where aS is 1 the XOR returns 1; where aS is 0
        // the first line yields af, and XOR with 0 keeps it.
        state.bV = state.af & ~ state.aS;
        state.bV = state.aS ^ state.bV;
        state.bU = state.bV ^ state.bU;
        state.bV = state.d | state.bV;
        state.bh = state.bh & ~ state.aS;
        state.bh = state.bm ^ state.bh;
        state.aI = state.aS | state.aI;
        state.aI = state.bN ^ state.aI;
        state.bN = state.ax & ~ state.E;
        state.bN = state.ah ^ state.bN;
        state.ah = state.bN & state.M;
        state.at = state.bN ^ state.at;
        state.bN = state.be & ~ state.E;
        state.bN = state.ce ^ state.bN;
        state.ah = state.bN ^ state.ah;
        state.ah = state.g | state.ah;
        state.ax = state.ax & ~ state.E;
        state.ax = state.be ^ state.ax;
        state.ax = state.ax & state.M;
        // ce is rebuilt only after its entry value was last read in E | ce and ce & ~E above. ak
        // still holds its entry value here, since it changes only further down.
        state.ce = state.E ^ state.ak;
        state.cg = state.ce ^ state.cg;
        state.bL = state.cg ^ state.bL;
        state.aJ = state.ce ^ state.aJ;
        state.bk = state.aJ ^ state.bk;
        state.bk = state.U & ~ state.bk;
        state.bk = state.ap ^ state.bk;
        state.l = state.bk ^ state.l;
        // E | ai is recomputed in several places rather than kept, because bk and ax are each
        // overwritten soon after. ai keeps its entry value until it is XOR-updated much later.
        state.bk = state.E | state.ai;
        state.bk = state.aO ^ state.bk;
        state.ar = state.bk ^ state.ar;
        state.ax = state.bk ^ state.ax;
        state.ah = state.ax ^ state.ah;
        state.ax = state.E | state.ai;
        state.ax = state.w ^ state.ax;
        state.ax = state.ax & ~ state.M;
        state.ax = state.g | state.ax;
        state.ax = state.ar ^ state.ax;
        state.ax = state.o & ~ state.ax;
        state.ar = state.E | state.be;
        state.ar = state.M & state.ar;
        state.ar = state.bN ^ state.ar;
        state.aQ = state.ar ^ state.aQ;
        state.aA = state.aQ ^ state.aA;
        state.D = state.aA ^ state.D;
        // aA takes T ^ D using the D just updated. The following lines also form T & ~D, T & D and
        // D & ~T from the same pair.
        state.aA = state.T ^ state.D;
        state.aR = state.D | state.aR;
        state.aR = state.av ^ state.aR;
        state.av = state.aR & ~ state.br;
        state.aR = state.br & ~ state.aR;
        state.bj = state.bj & ~ state.D;
        state.bj = state.bg ^ state.bj;
        state.av = state.bj ^ state.av;
        state.I = state.av ^ state.I;
        state.aR = state.bj ^ state.aR;
        state.bT = state.aR ^ state.bT;
        state.bP = state.bP & ~ state.D;
        state.bP = state.aH ^ state.bP;
        state.aH = state.bP & ~ state.br;
        state.bP = state.br & ~ state.bP;
        state.aR = state.T & ~ state.D;
        // bj and av both start as aR & ~L and are finished differently later.
        state.bj = state.aR & ~ state.L;
        state.av = state.aR & ~ state.L;
        state.bg = state.T & state.D;
        // bg is T & D, so D & ~bg reduces to D & ~T, the same value bP takes a few lines down.
        state.aQ = state.D & ~ state.bg;
        state.ar = state.L | state.aQ;
        // With the next line this is (D | T) & ~D, which keeps only bits set in T and clear in D.
        // With D = 0 and T = 1 the result is 1; wherever D is 1 it is 0.
        state.bN = state.D | state.T;
        state.bN = state.bN & ~ state.D;
        state.bd = state.D | state.bd;
        state.bd = state.bq ^ state.bd;
        state.aH = state.bd ^ state.aH;
        // ak changes here after every use of its entry value in the E, a and ac block above. ak is
        // not read again in this method.
        state.ak = state.aH ^ state.ak;
        state.bP = state.bd ^ state.bP;
        state.aa = state.bP ^ state.aa;
        state.bP = state.D & ~ state.T;
        state.bs = state.E ^ state.bs;
        state.aq = state.bs ^ state.aq;
        state.aq = state.aq & ~ state.M;
        state.aq = state.bW ^ state.aq;
        state.aq = state.U & state.aq;
        state.aq = state.bL ^ state.aq;
        state.aj = state.aq ^ state.aj;
        state.aq = state.F | state.aj;
        state.bL = state.p & ~ state.aj;
        state.bW = state.p & ~ state.aj;
        state.bs = state.p & state.aj;
        state.bs = state.F & ~ state.bs;
        state.bD = state.aj ^ state.bD;
        state.bd = state.aj & ~ state.x;
        state.aH = state.p & state.bd;
        // Equals aj & x. bd is aj & ~x, so removing its bits from aj keeps exactly the positions
        // where x is 1, which is the same value ap takes a few lines down.
        state.bq = state.aj & ~ state.bd;
        state.bk = state.F & ~ state.bq;
        state.aO = state.p & ~ state.bd;
        state.aO = state.bd ^ state.aO;
        state.ap = state.aj & state.x;
        state.aJ = state.ap ^ state.p;
        state.aq = state.aJ ^ state.aq;
        state.aJ = state.aJ & state.F;
        // p & aj is also formed into bs above and into bd twice below. Each copy is consumed or
        // overwritten before the next one is needed.
        state.ce = state.p & state.aj;
        state.cg = state.p & ~ state.aj;
        state.cg = state.cg & state.F;
        state.cg = state.bK ^ state.cg;
        state.cg = state.h & ~ state.cg;
        state.bK = state.p & ~ state.aj;
        state.bK = state.bd ^ state.bK;
        state.bd = state.p & state.aj;
        state.bd = state.ap ^ state.bd;
        state.bm = state.bd & state.F;
        state.aT = state.bd & ~ state.F;
        state.aT = state.bd ^ state.aT;
        state.aT = state.h & state.aT;
        state.aT = state.N | state.aT;
        state.bd = state.p & state.aj;
        state.bJ = state.p & ~ state.aj;
        state.bJ = state.ap ^ state.bJ;
        state.bJ = state.bJ & state.F;
        state.bJ = state.bD ^ state.bJ;
        state.bJ = state.h & state.bJ;
        state.bD = state.x ^ state.aj;
        state.bd = state.bD ^ state.bd;
        state.bd = state.bd & ~ state.F;
        state.bd = state.bK ^ state.bd;
        state.ap = state.p & ~ state.bD;
        state.ap = state.ap & state.F;
        state.bL = state.bD ^ state.bL;
        state.bm = state.bL ^ state.bm;
        state.bm = state.h & state.bm;
        state.bm = state.aq ^ state.bm;
        state.aJ = state.bD ^ state.aJ;
        state.bG = state.aJ ^ state.bG;
        state.aJ = state.aj & ~ state.bg;
        // bD switches from x ^ aj to x & ~aj here. The reads above that needed x ^ aj must stay
        // before this overwrite.
        state.bD = state.x & ~ state.aj;
        state.aq = state.F & ~ state.bD;
        state.aq = state.bK ^ state.aq;
        state.aq = state.h & state.aq;
        state.bW = state.bD ^ state.bW;
        state.bK = state.F & ~ state.bW;
        state.bK = state.bq ^ state.bK;
        state.aq = state.bK ^ state.aq;
        state.aq = state.aq & ~ state.N;
        state.aq = state.bm ^ state.aq;
        // Y takes in the finished value. The next reads of Y come after A is updated, where Y
        // combined with A and e starts a new group.
        state.Y = state.aq ^ state.Y;
        state.bW = state.F & ~ state.bW;
        state.bW = state.aO ^ state.bW;
        state.cg = state.bW ^ state.cg;
        state.bW = state.bD | state.aj;
        state.ce = state.bW ^ state.ce;
        state.bs = state.ce ^ state.bs;
        state.bs = state.h & state.bs;
        state.bs = state.bk ^ state.bs;
        state.bs = state.bs | state.N;
        state.bs = state.bG ^ state.bs;
        // C is folded in with the only value it ever has in this method, since C is never assigned
        // here.
        state.bs = state.bs ^ state.C;
        state.aH = state.bW ^ state.aH;
        state.ap = state.aH ^ state.ap;
        state.bJ = state.ap ^ state.bJ;
        state.bJ = state.bJ & ~ state.N;
        state.bJ = state.cg ^ state.bJ;
        // ac changes here. Every earlier read of ac used its entry value, and the ac and a
        // combinations much further down use this one.
        state.ac = state.bJ ^ state.ac;
        state.bJ = state.p & state.bD;
        state.bJ = state.bD ^ state.bJ;
        state.bJ = state.h & ~ state.bJ;
        state.bJ = state.bd ^ state.bJ;
        state.aT = state.bJ ^ state.aT;
        state.G = state.aT ^ state.G;
        state.be = state.be & ~ state.E;
        state.be = state.ai ^ state.be;
        state.be = state.be & state.M;
        state.be = state.g | state.be;
        state.be = state.at ^ state.be;
        state.ax = state.be ^ state.ax;
        state.ad = state.ax ^ state.ad;
        // Clears in W the bits set in the new ad. W is later built on by XOR and masking before
        // being overwritten outright, so this masked value carries forward.
        state.W = state.W & ~ state.ad;
        state.aN = state.ad & ~ state.aN;
        state.ax = state.E | state.ai;
        state.ax = state.M & ~ state.ax;
        state.an = state.ax ^ state.an;
        state.an = state.o & state.an;
        state.an = state.ah ^ state.an;
        state.Z = state.an ^ state.Z;
        state.bM = state.Z ^ state.bM;
        state.an = state.f | state.Z;
        state.ah = state.B | state.an;
        state.ah = state.br | state.ah;
        state.an = state.B | state.an;
        state.ax = state.Z & ~ state.f;
        state.be = state.ax & ~ state.B;
        state.at = state.ax & ~ state.br;
        state.aT = state.ax ^ state.B;
        state.aT = state.aT ^ state.br;
        // Reduces to Z & f: ax is Z & ~f, and removing its bits from Z leaves the positions where
        // f is also 1. cg takes the same value a few lines down.
        state.bJ = state.Z & ~ state.ax;
        state.bd = state.br | state.bJ;
        state.bd = state.Z ^ state.bd;
        state.bD = state.bJ ^ state.B;
        state.bD = state.bD & ~ state.br;
        state.bD = state.cb ^ state.bD;
        state.an = state.bJ ^ state.an;
        state.an = state.an & ~ state.br;
        state.an = state.Z ^ state.an;
        state.bJ = state.ax & ~ state.B;
        state.cb = state.B | state.ax;
        state.ay = state.cb ^ state.ay;
        state.cb = state.Z & ~ state.B;
        state.cg = state.Z & state.f;
        state.ap = state.f ^ state.Z;
        state.aH = state.ap & ~ state.B;
        state.aH = state.cg ^ state.aH;
        state.cf = state.aH ^ state.cf;
        state.aH = state.ap & ~ state.B;
        state.aH = state.ax ^ state.aH;
        state.cb = state.ap ^ state.cb;
        state.cb = state.br | state.cb;
        state.ax = state.f & ~ state.Z;
        state.cg = state.B | state.ax;
        state.cg = state.ap ^ state.cg;
        state.cb = state.cg ^ state.cb;
        state.cg = state.B | state.ax;
        state.cg = state.f ^ state.cg;
        state.bW = state.br | state.cg;
        state.at = state.cg ^ state.at;
        // Equals f | Z, because ax is now f & ~Z and OR with Z restores the remaining bits. bG is
        // then formed three times as cg & ~B, each copy finished differently.
        state.cg = state.ax | state.Z;
        state.bG = state.cg & ~ state.B;
        state.bA = state.bG ^ state.bA;
        state.ah = state.bG ^ state.ah;
        state.bG = state.cg & ~ state.B;
        state.bG = state.Z ^ state.bG;
        state.bW = state.bG ^ state.bW;
        state.bG = state.cg & ~ state.B;
        state.bG = state.ap ^ state.bG;
        state.bG = state.br | state.bG;
        state.bJ = state.cg ^ state.bJ;
        state.bG = state.bJ ^ state.bG;
        state.bJ = state.ax & ~ state.B;
        state.bJ = state.ap ^ state.bJ;
        state.bJ = state.br | state.bJ;
        state.bJ = state.bM ^ state.bJ;
        state.be = state.ax ^ state.be;
        state.be = state.be ^ state.br;
        // b and then z are each rebuilt from their own entry values, each step clearing the bits
        // that are set in the previous result.
        state.b = state.r & ~ state.b;
        state.z = state.b & ~ state.z;
        state.z = state.H & ~ state.z;
        state.aC = state.z ^ state.aC;
        state.aC = state.aC | state.al;
        state.aC = state.aZ ^ state.aC;
        state.m = state.aC ^ state.m;
        // aX is read with its entry value here. Its later rewrites all come after this point.
        state.aC = state.m & ~ state.aX;
        state.aC = state.aC & ~ state.K;
        state.aZ = state.m & state.e;
        state.aZ = state.u ^ state.aZ;
        state.z = state.e ^ state.m;
        state.H = state.m & ~ state.bi;
        state.H = state.bi ^ state.H;
        state.H = state.H | state.K;
        state.b = state.m & state.e;
        state.b = state.as ^ state.b;
        state.as = state.m & ~ state.bQ;
        state.as = state.bi ^ state.as;
        state.r = state.as | state.K;
        state.r = state.z ^ state.r;
        state.as = state.as | state.K;
        state.as = state.b ^ state.as;
        state.as = state.C | state.as;
        state.b = state.m & ~ state.u;
        state.b = state.aU ^ state.b;
        state.H = state.b ^ state.H;
        state.ba = state.m & state.ba;
        state.ba = state.K | state.ba;
        state.b = state.m & ~ state.e;
        state.b = state.bQ ^ state.b;
        state.ba = state.b ^ state.ba;
        state.as = state.ba ^ state.as;
        state.bz = state.m & ~ state.bz;
        state.bz = state.aX ^ state.bz;
        state.aC = state.bz ^ state.aC;
        state.bz = state.m & ~ state.bQ;
        state.bz = state.bz & ~ state.K;
        state.bz = state.aZ ^ state.bz;
        state.bz = state.bz & ~ state.C;
        state.bz = state.r ^ state.bz;
        state.bQ = state.m & state.bQ;
        state.bQ = state.bi ^ state.bQ;
        state.az = state.bQ ^ state.az;
        state.az = state.C | state.az;
        state.az = state.H ^ state.az;
        state.H = state.ag & ~ state.az;
        state.H = state.as ^ state.H;
        state.al = state.H ^ state.al;
        // From here H holds F & ~al. It is used as a temporary against N and ad until H is rebuilt
        // again further down.
        state.H = state.F & ~ state.al;
        state.bi = state.N & ~ state.H;
        state.r = state.H ^ state.N;
        state.r = state.r & ~ state.ad;
        state.aZ = state.N & state.H;
        state.aZ = state.aZ & ~ state.ad;
        // Together with the two lines above, this gives H where ad is 1 and H & ~N where ad is 0.
        // For example, H = 1, N = 1 and ad = 0 give 1 ^ 1 = 0.
        state.aZ = state.H ^ state.aZ;
        // F & ~H with H = F & ~al leaves F & al. With F = 1 and al = 1, H is 0 and the result is
        // 1. aU later takes the same value.
        state.aX = state.F & ~ state.H;
        state.ba = state.N & ~ state.aX;
        state.ba = state.aX ^ state.ba;
        state.aX = state.N & ~ state.aX;
        state.aX = state.ad | state.aX;
        state.b = state.N & ~ state.H;
        state.aU = state.al ^ state.F;
        state.z = state.N & state.aU;
        state.z = state.H ^ state.z;
        state.bM = state.N & state.aU;
        state.ap = state.aU ^ state.N;
        state.ap = state.ap & ~ state.ad;
        state.bi = state.aU ^ state.bi;
        state.aX = state.bi ^ state.aX;
        state.aU = state.N & ~ state.aU;
        state.aU = state.H ^ state.aU;
        state.W = state.aU ^ state.W;
        state.W = state.V & ~ state.W;
        state.aU = state.al & state.F;
        state.aU = state.N & state.aU;
        state.aU = state.F ^ state.aU;
        state.aU = state.ad | state.aU;
        state.H = state.N & ~ state.al;
        state.aU = state.H ^ state.aU;
        state.bu = state.al & ~ state.bu;
        state.bu = state.am ^ state.bu;
        state.m = state.bu ^ state.m;
        state.ci = state.ci & ~ state.al;
        state.ci = state.aI ^ state.ci;
        // E changes here. Every read of E above used its entry value and every read below uses
        // this one, so moving a step across this line changes the results.
        state.E = state.ci ^ state.E;
        state.ci = state.al | state.F;
        state.bo = state.ci ^ state.bo;
        state.bu = state.ad & ~ state.bo;
        state.bu = state.ba ^ state.bu;
        state.bu = state.V & ~ state.bu;
        state.bo = state.ad | state.bo;
        state.am = state.ad & ~ state.ci;
        state.am = state.bi ^ state.am;
        state.am = state.V & state.am;
        state.bi = state.N & state.al;
        state.bh = state.al & ~ state.bh;
        state.bh = state.aI ^ state.bh;
        state.A = state.bh ^ state.A;
        state.bh = state.Y & state.A;
        state.aI = state.I ^ state.A;
        state.H = state.I & state.A;
        state.cg = state.I & ~ state.A;
        state.bk = state.A | state.cg;
        state.ce = state.A & ~ state.I;
        state.aO = state.A | state.I;
        state.aq = state.N & ~ state.al;
        state.aq = state.al ^ state.aq;
        state.bm = state.aq & ~ state.ad;
        state.cc = state.al & state.cc;
        state.cc = state.s ^ state.cc;
        // O is XOR-updated once here and is not read anywhere in this method.
        state.O = state.cc ^ state.O;
        state.bt = state.al ^ state.bt;
        state.aN = state.bt ^ state.aN;
        state.ap = state.bt ^ state.ap;
        state.ap = state.V & state.ap;
        state.ap = state.aN ^ state.ap;
        state.aN = state.al & ~ state.F;
        state.bM = state.aN ^ state.bM;
        state.r = state.bM ^ state.r;
        state.W = state.r ^ state.W;
        state.bv = state.aN ^ state.bv;
        state.bv = state.bv & ~ state.ad;
        state.bv = state.z ^ state.bv;
        state.bv = state.V & state.bv;
        state.bv = state.aZ ^ state.bv;
        state.bv = state.aL | state.bv;
        state.bi = state.aN ^ state.bi;
        state.bi = state.V & ~ state.bi;
        state.bi = state.aX ^ state.bi;
        state.bv = state.bi ^ state.bv;
        state.i = state.bv ^ state.i;
        state.bv = state.N & state.aN;
        state.bv = state.aN ^ state.bv;
        state.bv = state.bv & ~ state.ad;
        state.bv = state.ci ^ state.bv;
        state.bu = state.bv ^ state.bu;
        state.bu = state.bu & ~ state.aL;
        state.bu = state.W ^ state.bu;
        state.bu = state.bu ^ state.ag;
        state.b = state.aN ^ state.b;
        state.bm = state.b ^ state.bm;
        state.am = state.bm ^ state.am;
        state.aN = state.F | state.aN;
        state.bm = state.aN ^ state.N;
        state.bm = state.bm & ~ state.ad;
        state.bm = state.aq ^ state.bm;
        state.bm = state.V & ~ state.bm;
        state.bm = state.aU ^ state.bm;
        state.bm = state.aL | state.bm;
        state.bm = state.ap ^ state.bm;
        state.ai = state.bm ^ state.ai;
        state.bm = state.E | state.ai;
        state.bm = state.ai ^ state.bm;
        // ap, aq and W all take ai & ~E from the new ai and the new E. Each is later combined
        // differently.
        state.ap = state.ai & ~ state.E;
        state.aU = state.ai & ~ state.bs;
        state.aq = state.ai & ~ state.E;
        state.b = state.E | state.ai;
        state.W = state.ai & ~ state.E;
        state.aN = state.N & state.aN;
        state.aN = state.ci ^ state.aN;
        state.bo = state.aN ^ state.bo;
        state.bo = state.V & state.bo;
        state.aN = state.ad | state.aN;
        state.aN = state.ba ^ state.aN;
        state.bo = state.aN ^ state.bo;
        state.bo = state.bo & ~ state.aL;
        state.bo = state.am ^ state.bo;
        state.k = state.bo ^ state.k;
        state.az = state.az & ~ state.ag;
        state.az = state.as ^ state.az;
        // ab changes here. The long run below combines the new ab with D, T, L, bg, aA and aQ.
        state.ab = state.az ^ state.ab;
        state.az = state.D ^ state.ab;
        state.az = state.az & ~ state.L;
        state.as = state.ab & state.bg;
        state.as = state.as & ~ state.L;
        state.bo = state.ab & state.bP;
        state.bo = state.aA ^ state.bo;
        state.bo = state.bo & ~ state.L;
        state.am = state.ab & state.aA;
        state.am = state.aA ^ state.am;
        state.aN = state.ab & ~ state.D;
        state.aN = state.aN & state.L;
        state.ba = state.ab & ~ state.T;
        state.bj = state.ba ^ state.bj;
        state.bj = state.aj & state.bj;
        state.ba = state.ab & ~ state.T;
        state.ba = state.aQ ^ state.ba;
        state.bo = state.ba ^ state.bo;
        state.bj = state.bo ^ state.bj;
        state.bj = state.bj | state.h;
        state.bo = state.aR ^ state.ab;
        state.bo = state.bo ^ state.L;
        state.ba = state.ab & ~ state.D;
        state.ba = state.D ^ state.ba;
        state.ci = state.ba & ~ state.L;
        state.ci = state.aA ^ state.ci;
        state.ba = state.L | state.ba;
        state.ba = state.ab ^ state.ba;
        state.ba = state.aj & state.ba;
        state.ba = state.ci ^ state.ba;
        state.bj = state.ba ^ state.bj;
        state.c = state.bj ^ state.c;
        state.bj = state.c & ~ state.bT;
        state.ba = state.c & ~ state.bT;
        state.ci = state.cg & state.c;
        state.ci = state.k | state.ci;
        state.bv = state.c & ~ state.bT;
        // c ^ (c & ~bT) keeps the bits of c where bT is 1, so bv becomes c & bT, while bj and ba
        // keep c & ~bT.
        state.bv = state.c ^ state.bv;
        state.bi = state.aI & ~ state.c;
        state.aX = state.c & ~ state.ce;
        state.aX = state.aX & ~ state.k;
        state.aZ = state.ab & ~ state.D;
        state.aZ = state.bg ^ state.aZ;
        state.av = state.aZ ^ state.av;
        state.av = state.aj & state.av;
        state.aZ = state.ab & state.bg;
        state.aZ = state.aA ^ state.aZ;
        state.z = state.ab & state.T;
        state.aN = state.z ^ state.aN;
        state.aN = state.aj & state.aN;
        state.aN = state.as ^ state.aN;
        state.aN = state.h | state.aN;
        state.z = state.L | state.z;
        state.z = state.am ^ state.z;
        state.av = state.z ^ state.av;
        state.aR = state.ab & state.aR;
        state.aR = state.D ^ state.aR;
        state.ar = state.aR ^ state.ar;
        state.ar = state.aj & ~ state.ar;
        state.bP = state.bP ^ state.ab;
        state.aR = state.ab & ~ state.bg;
        state.aR = state.bN ^ state.aR;
        state.aR = state.L & ~ state.aR;
        state.aR = state.aZ ^ state.aR;
        state.aJ = state.aR ^ state.aJ;
        state.aN = state.aJ ^ state.aN;
        state.e = state.aN ^ state.e;
        state.aN = state.m & state.e;
        state.aJ = state.e & state.A;
        state.aR = state.Y & state.aJ;
        state.bh = state.aJ ^ state.bh;
        state.bN = state.e & ~ state.A;
        // bN is e & ~A, so e & ~bN leaves e & A, the same value aJ took two lines earlier.
        state.z = state.e & ~ state.bN;
        state.am = state.Y & ~ state.z;
        state.as = state.Y & ~ state.bN;
        // r, bM, bt and cc all start as Y & bN, with bN still e & ~A. bN is overwritten only after
        // the last of them has been formed.
        state.r = state.Y & state.bN;
        state.bM = state.Y & state.bN;
        state.bt = state.Y & state.bN;
        state.bt = state.A ^ state.bt;
        state.aR = state.bN ^ state.aR;
        state.cc = state.Y & state.bN;
        state.bN = state.Y & ~ state.bN;
        state.bN = state.A ^ state.bN;
        state.s = state.Y & ~ state.e;
        state.s = state.e ^ state.s;
        state.bK = state.A ^ state.e;
        state.as = state.bK ^ state.as;
        state.bq = state.Y & ~ state.bK;
        state.bq = state.aJ ^ state.bq;
        state.aJ = state.Y & state.bK;
        state.aJ = state.z ^ state.aJ;
        state.z = state.A | state.e;
        state.cc = state.z ^ state.cc;
        state.am = state.z ^ state.am;
        state.bL = state.Y & ~ state.e;
        state.bL = state.bK ^ state.bL;
        state.aB = state.Y & ~ state.e;
        state.aB = state.z ^ state.aB;
        state.z = state.A & ~ state.e;
        state.bR = state.Y & state.z;
        state.bM = state.z ^ state.bM;
        // z is A & ~e here, so z | e reduces to A | e.
        state.bH = state.z | state.e;
        state.by = state.Y & state.bH;
        state.by = state.bK ^ state.by;
        state.bB = state.Y & state.bH;
        state.bB = state.A ^ state.bB;
        state.bY = state.ab & ~ state.aQ;
        state.bY = state.aA ^ state.bY;
        state.bY = state.L | state.bY;
        state.bY = state.aZ ^ state.bY;
        state.ar = state.bY ^ state.ar;
        state.ar = state.ar & ~ state.h;
        state.ar = state.av ^ state.ar;
        state.q = state.ar ^ state.q;
        // With the next line this gives G | q, because G ^ (q & ~G) adds the bits of q where G is
        // 0. av, bY and aZ then take q & ~G, G ^ q and q & G.
        state.ar = state.q & ~ state.G;
        state.ar = state.G ^ state.ar;
        state.av = state.q & ~ state.G;
        state.bY = state.G ^ state.q;
        state.aZ = state.q & state.G;
        state.aQ = state.ab & ~ state.aQ;
        state.aQ = state.bg ^ state.aQ;
        state.az = state.aQ ^ state.az;
        state.aQ = state.aj & ~ state.az;
        state.aQ = state.bo ^ state.aQ;
        state.az = state.aj & state.az;
        state.bo = state.T ^ state.ab;
        state.bo = state.bo & ~ state.L;
        state.bo = state.bP ^ state.bo;
        state.az = state.bo ^ state.az;
        state.az = state.az & ~ state.h;
        state.az = state.aQ ^ state.az;
        state.w = state.az ^ state.w;
        // From ai and the new w: az & ~ai on the second line below gives w & ~ai. bo is w & ai,
        // and aA = ai & ~bo equals ai & ~w.
        state.az = state.ai | state.w;
        state.W = state.az ^ state.W;
        state.aQ = state.az & ~ state.ai;
        state.aQ = state.E | state.aQ;
        state.bo = state.w & state.ai;
        state.bP = state.E | state.bo;
        state.bP = state.az ^ state.bP;
        state.bg = state.E | state.bo;
        state.aA = state.ai & ~ state.bo;
        state.bC = state.aA ^ state.E;
        state.aq = state.w ^ state.aq;
        state.aE = state.w ^ state.ai;
        state.aD = state.E | state.aE;
        state.aD = state.bo ^ state.aD;
        state.aY = state.aE & ~ state.E;
        state.aY = state.az ^ state.aY;
        state.az = state.w & ~ state.ai;
        state.bg = state.az ^ state.bg;
        state.ae = state.az & ~ state.E;
        state.ae = state.ai ^ state.ae;
        // bp and az both take az & ~E, where az is w & ~ai at this point. az is then changed
        // further by XOR with aE.
        state.bp = state.az & ~ state.E;
        state.az = state.az & ~ state.E;
        state.az = state.aE ^ state.az;
        state.aK = state.bQ ^ state.aK;
        state.aK = state.C | state.aK;
        state.aK = state.aC ^ state.aK;
        state.aC = state.ag & ~ state.aK;
        state.aC = state.bz ^ state.aC;
        state.X = state.aC ^ state.X;
        state.bI = state.X | state.bI;
        state.bI = state.aV ^ state.bI;
        state.bI = state.bE | state.bI;
        state.au = state.X | state.au;
        state.au = state.bx ^ state.au;
        state.bU = state.X | state.bU;
        state.bU = state.ao ^ state.bU;
        state.bU = state.bU & ~ state.bE;
        state.bO = state.bO & ~ state.X;
        state.bO = state.aW ^ state.bO;
        state.aw = state.X | state.aw;
        state.aw = state.bc ^ state.aw;
        state.aw = state.bE | state.aw;
        state.aw = state.bO ^ state.aw;
        state.o = state.aw ^ state.o;
        state.aw = state.o | state.E;
        state.bO = state.b & ~ state.o;
        state.bZ = state.X | state.bZ;
        state.bZ = state.ch ^ state.bZ;
        state.bI = state.bZ ^ state.bI;
        // a changes here. bZ, ch, ao, bx and aV below all start as ac & ~a, and bc and aW as ac &
        // a, all using the new a and the new ac.
        state.a = state.bI ^ state.a;
        state.bI = state.G & ~ state.a;
        state.bI = state.i & ~ state.bI;
        state.bZ = state.ac & ~ state.a;
        state.ch = state.ac & ~ state.a;
        state.bc = state.ac & state.a;
        state.aW = state.ac & state.a;
        state.aW = state.E & ~ state.aW;
        state.ao = state.ac & ~ state.a;
        state.av = state.a & state.av;
        state.bY = state.bY & ~ state.a;
        state.bx = state.ac & ~ state.a;
        state.bx = state.bx & state.E;
        state.aV = state.ac & ~ state.a;
        state.n = state.n & ~ state.X;
        state.n = state.bX ^ state.n;
        state.n = state.bE | state.n;
        state.n = state.au ^ state.n;
        state.K = state.n ^ state.K;
        state.bV = state.bV & ~ state.X;
        state.bV = state.bw ^ state.bV;
        state.bU = state.bV ^ state.bU;
        // bb takes in the accumulated value. The long run below combines the new bb with I, A, ce,
        // aO, bk and cg, each result masked by c or k.
        state.bb = state.bU ^ state.bb;
        state.bU = state.bb & state.ce;
        state.bU = state.bU & ~ state.c;
        state.bV = state.ce ^ state.bb;
        state.bV = state.c | state.bV;
        state.bw = state.bb & state.I;
        state.bw = state.H ^ state.bw;
        state.H = state.bw & ~ state.c;
        state.n = state.bb & state.bk;
        state.n = state.c | state.n;
        state.au = state.bb & ~ state.aO;
        state.au = state.aI ^ state.au;
        state.bi = state.au ^ state.bi;
        state.bi = state.bi & ~ state.k;
        state.bi = state.bU ^ state.bi;
        state.bU = state.bb & ~ state.I;
        state.bU = state.aI ^ state.bU;
        state.n = state.bU ^ state.n;
        state.bU = state.bb & state.I;
        state.bU = state.I ^ state.bU;
        state.bU = state.c | state.bU;
        state.cg = state.bb & state.cg;
        state.bV = state.cg ^ state.bV;
        state.bV = state.bV | state.k;
        state.cg = state.bb & state.I;
        state.cg = state.ce ^ state.cg;
        state.cg = state.cg & ~ state.c;
        state.cg = state.bw ^ state.cg;
        state.cg = state.cg & ~ state.k;
        state.cg = state.n ^ state.cg;
        state.n = state.c | state.bb;
        state.n = state.k & state.n;
        state.bw = state.bb & ~ state.aI;
        state.bw = state.I ^ state.bw;
        state.bX = state.c | state.bw;
        state.aC = state.bb & ~ state.I;
        state.aC = state.c | state.aC;
        state.aC = state.bw ^ state.aC;
        state.aO = state.bb & ~ state.aO;
        state.aO = state.ce ^ state.aO;
        state.bw = state.bb & state.ce;
        state.bw = state.A ^ state.bw;
        state.bw = state.c | state.bw;
        state.bw = state.au ^ state.bw;
        state.aX = state.bw ^ state.aX;
        state.bw = state.bb & ~ state.A;
        state.bw = state.aI ^ state.bw;
        state.bU = state.bw ^ state.bU;
        state.n = state.bU ^ state.n;
        state.bU = state.k | state.bU;
        state.bU = state.aC ^ state.bU;
        state.H = state.bw ^ state.H;
        state.H = state.H | state.k;
        state.H = state.aO ^ state.H;
        state.aO = state.bb & ~ state.ce;
        state.aO = state.I ^ state.aO;
        state.aO = state.aO & ~ state.c;
        state.bV = state.aO ^ state.bV;
        state.bk = state.bb & state.bk;
        state.bk = state.ce ^ state.bk;
        state.bX = state.bk ^ state.bX;
        state.ci = state.bX ^ state.ci;
        // ag is rebuilt from aK and its own previous value, which was last read in the H and az
        // steps above.
        state.ag = state.aK & ~ state.ag;
        state.ag = state.bz ^ state.ag;
        state.J = state.ag ^ state.J;
        state.cf = state.J | state.cf;
        state.cf = state.bD ^ state.cf;
        state.cf = state.cf & state.R;
        state.an = state.an & ~ state.J;
        state.an = state.be ^ state.an;
        state.ax = state.J | state.ax;
        state.ax = state.aT ^ state.ax;
        state.aT = state.t & ~ state.J;
        // t & ~aT with aT = t & ~J reduces to t & J. With t = 1 and J = 1, aT is 0 and the result
        // is 1.
        state.be = state.t & ~ state.aT;
        state.bD = state.d | state.be;
        state.ag = state.B | state.be;
        state.be = state.B | state.be;
        state.be = state.af & state.be;
        state.bz = state.aT & ~ state.B;
        state.bz = state.aT ^ state.bz;
        state.bz = state.af & state.bz;
        state.cb = state.cb & ~ state.J;
        state.cb = state.bW ^ state.cb;
        state.cf = state.cb ^ state.cf;
        state.g = state.cf ^ state.g;
        // With the next line cf becomes g & ~bs, because XOR with bs clears every bit of bs from g
        // | bs. For example, g = 1 and bs = 1 give 1 ^ 1 = 0.
        state.cf = state.g | state.bs;
        state.cf = state.bs ^ state.cf;
        state.cb = state.cf & state.ai;
        state.cf = state.cf & state.ai;
        state.bW = state.ai & ~ state.g;
        state.bW = state.aa & ~ state.bW;
        state.aK = state.g | state.bs;
        state.bX = state.aK & ~ state.ai;
        // aK becomes ai | g | bs, after bX has already taken (g | bs) & ~ai.
        state.aK = state.ai | state.aK;
        state.bk = state.J ^ state.B;
        state.bk = state.af & state.bk;
        state.ce = state.J & ~ state.B;
        state.ce = state.t ^ state.ce;
        state.ce = state.af & ~ state.ce;
        state.ce = state.t ^ state.ce;
        state.ce = state.d | state.ce;
        state.ce = state.bz ^ state.ce;
        state.ce = state.ce & ~ state.l;
        state.bA = state.J | state.bA;
        state.bA = state.ah ^ state.bA;
        state.bA = state.R & ~ state.bA;
        state.bA = state.an ^ state.bA;
        state.bF = state.bA ^ state.bF;
        state.bV = state.bV & ~ state.bF;
        state.bV = state.n ^ state.bV;
        state.N = state.bV ^ state.N;
        state.aX = state.aX & ~ state.bF;
        state.aX = state.ci ^ state.aX;
        // T is XOR-updated a second time. Every read of T in between saw the value from the first
        // update near the top.
        state.T = state.aX ^ state.T;
        state.aX = state.c & ~ state.bF;
        state.bi = state.bF | state.bi;
        state.bi = state.cg ^ state.bi;
        state.bE = state.bi ^ state.bE;
        state.H = state.bF | state.H;
        state.H = state.bU ^ state.H;
        // R has been assigned only once, near the top, so this XOR uses that value.
        state.H = state.H ^ state.R;
        state.bv = state.bv & ~ state.bF;
        state.ay = state.J | state.ay;
        state.ay = state.bd ^ state.ay;
        state.ay = state.ay & state.R;
        state.bd = state.J ^ state.t;
        state.cd = state.bd ^ state.cd;
        state.bU = state.cd ^ state.af;
        state.cd = state.af | state.cd;
        state.bi = state.J & ~ state.t;
        state.cg = state.bi ^ state.B;
        state.cg = state.cg ^ state.af;
        state.aP = state.bi ^ state.aP;
        state.be = state.aP ^ state.be;
        state.be = state.be & ~ state.d;
        state.ci = state.bi & ~ state.B;
        state.bV = state.bi & ~ state.B;
        state.bV = state.aT ^ state.bV;
        state.ag = state.bi ^ state.ag;
        state.n = state.af & ~ state.ag;
        state.n = state.bV ^ state.n;
        state.be = state.n ^ state.be;
        state.ag = state.af & state.ag;
        state.n = state.J & ~ state.B;
        state.n = state.aT ^ state.n;
        state.bk = state.n ^ state.bk;
        state.bk = state.bk & ~ state.d;
        // J & ~B is formed again because the first copy was consumed into bk; this copy is then
        // replaced by af & ~n.
        state.n = state.J & ~ state.B;
        state.n = state.af & ~ state.n;
        state.bV = state.B | state.J;
        state.bV = state.aT ^ state.bV;
        // Nothing is returned. The result of this final step is left in bA for whatever reads the
        // CipherState afterwards.
        state.bA = state.bV | state.af;
    }

}
