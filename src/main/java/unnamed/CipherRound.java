/*
 * Applies one fixed network of bitwise AND, OR, XOR and AND-NOT operations to the many fields of a
 * shared CipherState, run through the Transform permute method. Every statement reads some fields
 * and overwrites one, so the fields hold values carried in from earlier calls and also serve as
 * scratch space reused within this call; the order of the statements is part of the computation.
 * Only bitwise operators are used, so each bit position of the fields is computed independently,
 * and the method evaluates the same Boolean circuit in parallel across all bit lanes. Assignments
 * of the form x = t ^ x accumulate a result into the previous value of x.
 */
package unnamed;

/**
 * Keeps a single CipherState reference and rewrites that object's fields in place, so the code
 * that passed the state in sees every change once permute returns.
 */
final class CipherRound implements Transform {
	
	/**
	 * Fixed at construction; the object it points to is mutable and is the only place this round
	 * keeps values between calls.
	 */
	final CipherState state;
	/**
	 * Stores the argument as given, with no copy and no check; a null state is accepted here and
	 * shows up as a NullPointerException on the first field access in permute.
	 */
	CipherRound (CipherState state) {
		this.state = state;
	}

	
	@Override
	public void permute (byte[] input, byte[] output) {
		// ap is updated in place from I, bJ, bb and ar while bJ and ar still hold their incoming
		// values; both are overwritten further down, so this chain must stay ahead of those
		// assignments. Clearing I's bits works lane by lane: ap 0b1011 with I 0b0011 becomes
		// 0b1000.
		state.ap &= ~state.I;
		state.ap = state.bJ ^ state.ap;
		state.ap = state.bb | state.ap;
		state.ap = state.ar ^ state.ap;

		// XOR accumulation: the new ap flips am, and the updated am then flips T, so T changes in
		// exactly the bit positions where the updated am is 1; am 0b0101 and T 0b0011 give T
		// 0b0110.
		state.am = state.ap ^ state.am;
		state.T = state.am ^ state.T;

		// bk and then aS are rebuilt from their own previous values with c, aQ, I, bW, k and bL,
		// and the final aS is folded into R; aQ, bW and bL are read here before they are reused as
		// scratch below.
		state.bk = state.c | state.bk;
		state.bk = state.aQ ^ state.bk;
		state.bk = state.bk | state.I;
		state.bk = state.bW ^ state.bk;

		state.aS = state.bk ^ state.aS;
		state.aS = state.k & state.aS;
		state.aS = state.bL ^ state.aS;
		state.R = state.aS ^ state.R;

		// E is updated from the old aA before aA is reassigned to E & a on the next step;
		// reversing the two would feed the new aA into E and change every later value that depends
		// on E.
		state.aA = state.bm ^ state.aA;
		state.E = state.aA ^ state.E;

		// From here E, a, ak and ac are combined into many intermediate masks stored in aA, bm,
		// aS, bL, bk, bW, aQ, am and ap; the earlier values of those fields have already been
		// consumed above, so from this point they act as scratch.
		state.aA = state.E & state.a;
		state.bm = state.ak & ~state.aA;
		state.aS = state.ak & state.aA;

		// bL starts from the same ak & aA value that aS just took and then keeps only the ac bits
		// outside it; ac 0b1110 with ak & aA 0b0110 yields 0b1000.
		state.bL = state.ak & state.aA;
		state.bL = state.ac & ~state.bL;

		state.bk = state.ac & state.aA;
		state.bW = state.a & ~state.aA;
		// ak & ~bW is formed for aQ, am and ap, and finally stored into bW itself; that last
		// assignment must stay after the three copies, because they rely on the previous bW.
		state.aQ = state.ak & ~state.bW;

		state.am = state.ak & ~state.bW;
		state.am = state.E ^ state.am;

		state.ap = state.ak & ~state.bW;
		state.ap = state.aA ^ state.ap;
		state.ap = state.ap | state.ac;

		state.bW = state.ak & ~state.bW;

		// ar and bJ are rebuilt here from E, ce, ch, M, be and g, replacing the values read at the
		// top of the method; the new bJ is carried along until it is folded into aS.
		state.ar = state.E | state.ce;
		state.ar = state.ch ^ state.ar;
		state.ar = state.ar ^ state.M;

		state.bJ = state.be & ~state.E;
		state.bJ = state.bJ & state.M;
		state.bJ = state.ch ^ state.bJ;
		// Where g has a 1 bit, bJ is forced to 0, so after the following XOR bJ equals ar in those
		// lanes; where g is 0, bJ keeps its value and is XORed with ar.
		state.bJ &= ~state.g;
		state.bJ = state.ar ^ state.bJ;

		state.ar = state.ce & ~state.E;
		state.ar = state.ah ^ state.ar;
		state.ar = state.ar & state.M;

		// aJ = aT ^ (ak & ~aT) equals aT | ak, because the two XORed terms never share a set bit;
		// aT 0b1100 and ak 0b1010 give 0b1110, which is then cleared out of ac on the next step.
		state.aT = state.E | state.a;
		state.aJ = state.ak & ~state.aT;
		state.aJ = state.aT ^ state.aJ;

		state.aJ = state.ac & ~state.aJ;

		state.bh = state.ak & state.aT;
		state.bh = state.E ^ state.bh;
		state.bk = state.bh ^ state.bk;
		state.bk = state.M | state.bk;

		state.bh = state.ac & state.bh;
		state.cg = state.aT | state.ac;

		// bm absorbs aT before aT is replaced by bm ^ ac, so the new aT equals the old aT XOR the
		// earlier bm XOR ac.
		state.bm = state.aT ^ state.bm;
		state.aT = state.bm ^ state.ac;
		// s = E & ~a marks the E bits outside a; it feeds bW, bA and aS and is narrowed further by
		// ak below, so each use sees a different s.
		state.s = state.E & ~state.a;
		state.bW = state.s ^ state.bW;
		state.bW &= ~state.ac;
		state.bW = state.bX ^ state.bW;
		state.bA = state.s ^ state.ak;
		state.bh = state.bA ^ state.bh;

		state.bA = state.s & ~state.ac;
		state.bA = state.bm ^ state.bA;
		state.bA = state.M | state.bA;

		state.aS = state.s ^ state.aS;
		state.bm = state.ak & state.s;
		state.bm = state.aA ^ state.bm;
		state.bm = state.ac & ~state.bm;
		state.bm = state.aS ^ state.bm;
		state.bm &= ~state.M;
		state.bm = state.aT ^ state.bm;

		// s is narrowed to ak & s and aT is replaced by E ^ a; reads before these two assignments
		// see the older values, and reads after them see these.
		state.s = state.ak & state.s;
		state.aT = state.E ^ state.a;
		state.s = state.aT ^ state.s;
		state.ap = state.s ^ state.ap;
		state.ap &= ~state.M;

		state.aS = state.ak & state.aT;
		state.aS = state.aA ^ state.aS;
		state.aV = state.ak & ~state.aT;
		state.aV = state.aA ^ state.aV;
		// aA = ai ^ (ai & ~E) reduces to ai & E, because the XOR removes exactly the ai bits
		// outside E; ai 0b1101 and E 0b0110 give 0b0100.
		state.aA = state.ai & ~state.E;
		state.aA = state.ai ^ state.aA;
		state.aA = state.aA & state.M;

		// These three steps act as a per-bit select: where g is 1 the result is E, because the
		// masked term is 0; where g is 0 the two XORs with E cancel and the previous aA is kept.
		// Then only the o bits outside that result are kept.
		state.aA = state.E ^ state.aA;
		state.aA &= ~state.g;
		state.aA = state.E ^ state.aA;
		state.aA = state.o & ~state.aA;
		state.bR = state.a & ~state.E;
		state.bO = state.ak & state.bR;
		state.ao = state.ac & ~state.bO;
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
		// br is accumulated here and read straight away by cf, ay and bA, so those three updates
		// must run after it.
		state.br = state.bA ^ state.br;

		state.cf = state.br | state.cf;
		state.ay = state.ay & ~state.br;
		state.bA = state.br | state.cb;

		state.ao = state.ac & state.bR;
		state.ao = state.bX ^ state.ao;
		state.ao &= ~state.M;
		state.ao = state.bO ^ state.ao;
		state.ao = state.U & ~state.ao;
		state.ao = state.bm ^ state.ao;
		// j is accumulated from the chain above; the block that follows derives masks from j, bE,
		// bl and aL, reusing ao, bm, bO, bX, aV, s and aT, whose previous contents were consumed
		// earlier.
		state.j = state.ao ^ state.j;
		state.ao = state.j & state.bE;
		state.bm = state.ao & ~state.bl;

		state.bO = state.ao & ~state.bl;
		state.bH = state.ao ^ state.bH;
		state.ao = state.j & ~state.bE;
		state.bX = state.ao & ~state.bl;
		state.bX = state.ao ^ state.bX;
		state.aV = state.ao ^ state.bl;
		state.s = state.aL & ~state.aV;
		state.aT = state.aL & state.aV;

		state.aT = state.bH ^ state.aT;
		state.ao = state.ao & state.aL;
		state.ao = state.bX ^ state.ao;
		state.bX = state.bE ^ state.j;
		state.bH = state.bX & ~state.aL;
		state.bV = state.bX ^ state.bV;
		state.bh = state.aL & state.bV;
		state.am = state.aL & ~state.bV;
		state.am = state.j ^ state.am;
		// aw is bE | j, so bu = aw & ~j leaves only the bE bits outside j: bE 0b1100 and j 0b1010
		// give 0b0100, and bN then ORs that with aL.
		state.aw = state.bE | state.j;
		state.bu = state.aw & ~state.j;
		state.bN = state.aL | state.bu;

		state.bN = state.aV ^ state.bN;
		state.ci = state.bu ^ state.ci;
		state.bu = state.ci & state.aL;
		state.bu = state.j ^ state.bu;
		state.ci = state.ci & state.aL;
		state.bm = state.aw ^ state.bm;

		state.ci = state.bm ^ state.ci;
		state.aI = state.aw ^ state.aI;
		state.aI &= ~state.aL;
		state.bm = state.j & ~state.bl;
		state.bm = state.bE ^ state.bm;
		state.bm &= ~state.aL;
		state.bm = state.bV ^ state.bm;
		state.bV = state.bE & ~state.j;
		state.bO = state.bV ^ state.bO;
		state.s = state.bO ^ state.s;

		state.bO = state.bV & ~state.bl;
		state.bO = state.aw ^ state.bO;
		state.bh = state.bO ^ state.bh;
		state.bH = state.bO ^ state.bH;
		state.bV &= ~state.bl;
		state.bV = state.j ^ state.bV;

		state.cc = state.bV ^ state.cc;
		state.bV = state.j ^ state.bl;
		state.bV = state.aL | state.bV;
		state.bV = state.bX ^ state.bV;
		// aQ still holds ak & ~bW from the first block; here it is combined with bR and ac and
		// folded into ap, and then reused for a new value built from bw, E, M and g.
		state.aQ = state.bR ^ state.aQ;

		state.aQ = state.ac & state.aQ;
		state.aQ = state.aS ^ state.aQ;
		state.ap = state.aQ ^ state.ap;
		state.aQ = state.bw ^ state.E;
		state.aQ &= ~state.M;

		state.aQ = state.bw ^ state.aQ;
		state.aQ = state.g | state.aQ;
		state.bw = state.ai & ~state.E;
		state.an = state.bw ^ state.an;
		state.an = state.g | state.an;
		state.aS = state.bw & state.M;
		state.aS = state.ch ^ state.aS;

		state.aS = state.g | state.aS;
		state.aS = state.bw ^ state.aS;
		state.aS = state.o & state.aS;
		state.aS = state.bJ ^ state.aS;
		// aS absorbs H while H still holds its incoming value; H is read once more as an input and
		// then reassigned from m and bi further down, after which reads of H see the new value.
		state.aS ^= state.H;
		state.ci = state.ci & ~state.aS;
		state.ci = state.bH ^ state.ci;

		// From the new aS, P, af and d a second family of masks is derived into bH, bJ, ch, bR,
		// bX, bw, bB, bI, bc and others; n is accumulated immediately from bH ^ af.
		state.bH = state.aS & ~state.P;
		state.bJ = state.af & state.bH;
		state.bH = state.bH ^ state.af;
		state.n = state.bH ^ state.n;
		state.cc = state.cc | state.aS;
		state.bH = state.P | state.aS;
		state.bw = state.af & ~state.bH;
		state.bw = state.aS ^ state.bw;

		state.bw = state.bw & state.d;
		state.ch = state.af & state.bH;
		state.bR = state.af & ~state.bH;
		state.bX = state.d & ~state.bR;
		state.bX = state.by ^ state.bX;
		state.by = state.bH & ~state.aS;
		state.bO = state.bH ^ state.af;

		state.aw = state.d | state.bO;
		state.bB = state.bH ^ state.bB;
		state.bw = state.bB ^ state.bw;
		// With bB = aS & P, the later bI = aS & ~bB reduces to aS & ~P: aS 0b1110 and P 0b0110
		// give bB 0b0110 and bI 0b1000.
		state.bB = state.aS & state.P;
		state.aV = state.d | state.bB;
		state.aW = state.bB ^ state.af;
		state.aW = state.aW ^ state.d;
		state.bI = state.aS & ~state.bB;
		state.bJ = state.bI ^ state.bJ;
		state.au = state.bI ^ state.au;
		state.au = state.d | state.au;
		state.au = state.af ^ state.au;
		state.bU = state.bI ^ state.bU;
		state.bI = state.d & ~state.bU;
		state.bc = state.P ^ state.aS;
		state.ch = state.bc ^ state.ch;
		state.ch = state.d | state.ch;
		state.bZ = state.af & state.bc;
		state.bZ = state.bB ^ state.bZ;
		state.bZ = state.bZ & ~state.d;
		state.bZ = state.bU ^ state.bZ;
		state.bU = state.af & state.bc;
		state.bU = state.by ^ state.bU;
		state.bU = state.d & ~state.bU;
		state.bc = state.af & ~state.bc;
		state.bc = state.bH ^ state.bc;
		state.bc = state.d | state.bc;
		state.bc = state.bR ^ state.bc;
		state.aB = state.aS ^ state.aB;
		state.ch = state.aB ^ state.ch;
		state.bx = state.aB ^ state.bx;
		state.bu = state.aS | state.bu;
		state.bu = state.ao ^ state.bu;
		state.ao = state.d & ~state.aS;
		state.ao = state.bJ ^ state.ao;
		state.s = state.s & ~state.aS;
		state.s = state.aT ^ state.s;
		state.am = state.am & ~state.aS;
		state.am = state.bV ^ state.am;
		state.bV = state.af & ~state.aS;
		state.bV = state.aS ^ state.bV;
		state.bU = state.bV ^ state.bU;
		state.bV = state.d | state.bV;
		state.bh = state.bh & ~state.aS;
		state.bh = state.bm ^ state.bh;
		state.aI = state.aS | state.aI;
		state.aI = state.bN ^ state.aI;
		// ah was read as an input near the top and is reassigned from here; ax is read as an input
		// before being rebuilt from be, and ce is read once more before it becomes E ^ ak, so that
		// order must be kept.
		state.bN = state.ax & ~state.E;
		state.bN = state.ah ^ state.bN;
		state.ah = state.bN & state.M;
		state.at = state.bN ^ state.at;
		state.bN = state.be & ~state.E;
		state.bN = state.ce ^ state.bN;
		state.ah = state.bN ^ state.ah;
		state.ah = state.g | state.ah;
		state.ax = state.ax & ~state.E;
		state.ax = state.be ^ state.ax;
		state.ax = state.ax & state.M;
		state.ce = state.E ^ state.ak;
		state.cg = state.ce ^ state.cg;
		state.bL = state.cg ^ state.bL;
		state.aJ = state.ce ^ state.aJ;
		state.bk = state.aJ ^ state.bk;
		state.bk = state.U & ~state.bk;
		state.bk = state.ap ^ state.bk;
		state.l = state.bk ^ state.l;
		state.bk = state.E | state.ai;
		state.bk = state.aO ^ state.bk;
		state.ar = state.bk ^ state.ar;
		state.ax = state.bk ^ state.ax;
		state.ah = state.ax ^ state.ah;
		state.ax = state.E | state.ai;
		state.ax = state.w ^ state.ax;
		state.ax &= ~state.M;
		state.ax = state.g | state.ax;
		state.ax = state.ar ^ state.ax;
		state.ax = state.o & ~state.ax;
		state.ar = state.E | state.be;
		state.ar = state.M & state.ar;
		state.ar = state.bN ^ state.ar;
		state.aQ = state.ar ^ state.aQ;
		state.aA = state.aQ ^ state.aA;
		// D accumulates the aQ and aA chain, and aA is reused at once for T ^ D, so anything that
		// needs the former aA has to run before this point.
		state.D = state.aA ^ state.D;
		state.aA = state.T ^ state.D;
		state.aR = state.D | state.aR;
		state.aR = state.av ^ state.aR;
		state.av = state.aR & ~state.br;
		state.aR = state.br & ~state.aR;
		// bj = bg ^ (bj & ~D) keeps the earlier bj only in lanes where D is 0 and then flips it by
		// bg; bj 0b1111, D 0b0101 and bg 0b0011 give 0b1001.
		state.bj = state.bj & ~state.D;
		state.bj = state.bg ^ state.bj;
		state.av = state.bj ^ state.av;
		state.I = state.av ^ state.I;
		state.aR = state.bj ^ state.aR;
		state.bT = state.aR ^ state.bT;
		state.bP = state.bP & ~state.D;
		state.bP = state.aH ^ state.bP;
		state.aH = state.bP & ~state.br;
		state.bP = state.br & ~state.bP;
		state.aR = state.T & ~state.D;
		state.bj = state.aR & ~state.L;
		state.av = state.aR & ~state.L;

		// bg = T & D, so aQ = D & ~bg reduces to D & ~T: D 0b1100 and T 0b1010 give bg 0b1000 and
		// aQ 0b0100. bN below likewise reduces to T & ~D.
		state.bg = state.T & state.D;
		state.aQ = state.D & ~state.bg;

		state.ar = state.L | state.aQ;
		state.bN = state.D | state.T;
		state.bN = state.bN & ~state.D;
		state.bd = state.D | state.bd;
		state.bd = state.bq ^ state.bd;
		state.aH = state.bd ^ state.aH;
		state.ak = state.aH ^ state.ak;
		state.bP = state.bd ^ state.bP;
		state.aa = state.bP ^ state.aa;
		state.bP = state.D & ~state.T;
		state.bs = state.E ^ state.bs;
		state.aq = state.bs ^ state.aq;
		state.aq &= ~state.M;
		state.aq = state.bW ^ state.aq;
		state.aq = state.U & state.aq;
		state.aq = state.bL ^ state.aq;
		// aj is accumulated and then drives a block with p, F, x, h and N that fills bL, bW, bs,
		// bD, bd, aH, bq, bk, aO, ap, aJ and others before Y, bs, ac and G are updated.
		state.aj = state.aq ^ state.aj;
		state.aq = state.F | state.aj;
		state.bL = state.p & ~state.aj;

		state.bW = state.p & ~state.aj;
		state.bs = state.p & state.aj;
		state.bs = state.F & ~state.bs;
		state.bD = state.aj ^ state.bD;
		state.bd = state.aj & ~state.x;
		state.aH = state.p & state.bd;
		state.bq = state.aj & ~state.bd;
		state.bk = state.F & ~state.bq;
		state.aO = state.p & ~state.bd;
		// aO = bd ^ (p & ~bd) equals bd | p, the same shape as the aJ step in the first block.
		state.aO = state.bd ^ state.aO;
		state.ap = state.aj & state.x;
		state.aJ = state.ap ^ state.p;
		state.aq = state.aJ ^ state.aq;
		state.aJ = state.aJ & state.F;
		state.ce = state.p & state.aj;
		state.cg = state.p & ~state.aj;
		state.cg = state.cg & state.F;
		state.cg = state.bK ^ state.cg;
		state.cg = state.h & ~state.cg;
		state.bK = state.p & ~state.aj;
		state.bK = state.bd ^ state.bK;
		state.bd = state.p & state.aj;
		state.bd = state.ap ^ state.bd;
		state.bm = state.bd & state.F;
		state.aT = state.bd & ~state.F;
		state.aT = state.bd ^ state.aT;
		state.aT = state.h & state.aT;
		state.aT = state.N | state.aT;
		state.bd = state.p & state.aj;
		state.bJ = state.p & ~state.aj;
		state.bJ = state.ap ^ state.bJ;
		state.bJ = state.bJ & state.F;
		state.bJ = state.bD ^ state.bJ;
		state.bJ = state.h & state.bJ;
		state.bD = state.x ^ state.aj;
		state.bd = state.bD ^ state.bd;
		state.bd = state.bd & ~state.F;
		state.bd = state.bK ^ state.bd;
		state.ap = state.p & ~state.bD;
		state.ap = state.ap & state.F;
		state.bL = state.bD ^ state.bL;
		state.bm = state.bL ^ state.bm;
		state.bm = state.h & state.bm;
		state.bm = state.aq ^ state.bm;
		state.aJ = state.bD ^ state.aJ;
		state.bG = state.aJ ^ state.bG;

		// aJ now holds aj & ~bg and keeps it until it is combined with aR far below.
		state.aJ = state.aj & ~state.bg;

		state.bD = state.x & ~state.aj;
		state.aq = state.F & ~state.bD;
		state.aq = state.bK ^ state.aq;
		state.aq = state.h & state.aq;
		state.bW = state.bD ^ state.bW;
		state.bK = state.F & ~state.bW;
		state.bK = state.bq ^ state.bK;
		state.aq = state.bK ^ state.aq;
		state.aq &= ~state.N;
		state.aq = state.bm ^ state.aq;
		state.Y = state.aq ^ state.Y;
		state.bW = state.F & ~state.bW;
		state.bW = state.aO ^ state.bW;
		state.cg = state.bW ^ state.cg;
		state.bW = state.bD | state.aj;
		state.ce = state.bW ^ state.ce;
		state.bs = state.ce ^ state.bs;
		state.bs = state.h & state.bs;
		state.bs = state.bk ^ state.bs;
		state.bs = state.bs | state.N;
		state.bs = state.bG ^ state.bs;
		// bs is XORed with C after its mask chain; bs is then read by aU and by the g and bs
		// combination that builds cf.
		state.bs ^= state.C;
		state.aH = state.bW ^ state.aH;
		state.ap = state.aH ^ state.ap;
		state.bJ = state.ap ^ state.bJ;
		state.bJ &= ~state.N;
		state.bJ = state.cg ^ state.bJ;
		state.ac = state.bJ ^ state.ac;
		state.bJ = state.p & state.bD;
		state.bJ = state.bD ^ state.bJ;
		state.bJ = state.h & ~state.bJ;
		state.bJ = state.bd ^ state.bJ;
		state.aT = state.bJ ^ state.aT;
		state.G = state.aT ^ state.G;
		state.be = state.be & ~state.E;
		state.be = state.ai ^ state.be;
		state.be = state.be & state.M;
		state.be = state.g | state.be;
		state.be = state.at ^ state.be;
		state.ax = state.be ^ state.ax;
		// ad is accumulated; W then loses the ad bits and aN becomes the ad bits outside its
		// previous value, both before either is reused below.
		state.ad = state.ax ^ state.ad;
		state.W = state.W & ~state.ad;
		state.aN = state.ad & ~state.aN;
		state.ax = state.E | state.ai;
		state.ax = state.M & ~state.ax;
		state.an = state.ax ^ state.an;
		state.an = state.o & state.an;
		state.an = state.ah ^ state.an;
		// Z is accumulated and combined with f, B and br into many masks; bM is folded with the
		// new Z before bM is reassigned from N and aU.
		state.Z = state.an ^ state.Z;
		state.bM = state.Z ^ state.bM;
		state.an = state.f | state.Z;
		state.ah = state.B | state.an;
		state.ah = state.br | state.ah;
		state.an = state.B | state.an;
		state.ax = state.Z & ~state.f;
		state.be = state.ax & ~state.B;
		state.at = state.ax & ~state.br;
		state.aT = state.ax ^ state.B;
		state.aT = state.aT ^ state.br;
		state.bJ = state.Z & ~state.ax;
		state.bd = state.br | state.bJ;
		state.bd = state.Z ^ state.bd;
		state.bD = state.bJ ^ state.B;
		state.bD = state.bD & ~state.br;
		state.bD = state.cb ^ state.bD;
		state.an = state.bJ ^ state.an;
		state.an = state.an & ~state.br;
		state.an = state.Z ^ state.an;
		state.bJ = state.ax & ~state.B;
		state.cb = state.B | state.ax;
		state.ay = state.cb ^ state.ay;
		state.cb = state.Z & ~state.B;
		state.cg = state.Z & state.f;
		state.ap = state.f ^ state.Z;

		// aH is computed twice from ap & ~B: the first copy is consumed by cf before aH is rebuilt
		// with ax, so the two cannot share one assignment.
		state.aH = state.ap & ~state.B;
		state.aH = state.cg ^ state.aH;
		state.cf = state.aH ^ state.cf;


		state.aH = state.ap & ~state.B;
		state.aH = state.ax ^ state.aH;
		state.cb = state.ap ^ state.cb;
		state.cb = state.br | state.cb;
		state.ax = state.f & ~state.Z;
		state.cg = state.B | state.ax;
		state.cg = state.ap ^ state.cg;
		state.cb = state.cg ^ state.cb;
		state.cg = state.B | state.ax;
		state.cg = state.f ^ state.cg;
		state.bW = state.br | state.cg;
		state.at = state.cg ^ state.at;
		state.cg = state.ax | state.Z;
		state.bG = state.cg & ~state.B;
		state.bA = state.bG ^ state.bA;
		state.ah = state.bG ^ state.ah;
		state.bG = state.cg & ~state.B;
		state.bG = state.Z ^ state.bG;
		state.bW = state.bG ^ state.bW;
		state.bG = state.cg & ~state.B;
		state.bG = state.ap ^ state.bG;
		state.bG = state.br | state.bG;
		state.bJ = state.cg ^ state.bJ;
		state.bG = state.bJ ^ state.bG;

		state.bJ = state.ax & ~state.B;
		state.bJ = state.ap ^ state.bJ;
		state.bJ = state.br | state.bJ;
		state.bJ = state.bM ^ state.bJ;
		state.be = state.ax ^ state.be;
		state.be = state.be ^ state.br;
		// b, z, r, H and as are reused from here with m, e, bi, bQ, u, K and C; b and z are each
		// read once as inputs before being reassigned, and H now takes a value derived from m and
		// bi.
		state.b = state.r & ~state.b;
		state.z = state.b & ~state.z;
		state.z = state.H & ~state.z;
		state.aC = state.z ^ state.aC;
		state.aC = state.aC | state.al;
		state.aC = state.aZ ^ state.aC;
		// m is accumulated, then combined with aX, K, e, bi, bQ and u to fill aC, aZ, z, H, b, as
		// and r; these steps must read bQ before it is itself reassigned to bi ^ (m & bQ).
		state.m = state.aC ^ state.m;
		state.aC = state.m & ~state.aX;
		state.aC = state.aC & ~state.K;
		state.aZ = state.m & state.e;
		state.aZ = state.u ^ state.aZ;
		state.z = state.e ^ state.m;
		state.H = state.m & ~state.bi;
		state.H = state.bi ^ state.H;
		state.H = state.H | state.K;
		state.b = state.m & state.e;
		state.b = state.as ^ state.b;
		state.as = state.m & ~state.bQ;
		state.as = state.bi ^ state.as;
		state.r = state.as | state.K;
		state.r = state.z ^ state.r;
		state.as = state.as | state.K;
		state.as = state.b ^ state.as;
		state.as = state.C | state.as;
		state.b = state.m & ~state.u;
		state.b = state.aU ^ state.b;
		state.H = state.b ^ state.H;
		state.ba = state.m & state.ba;
		state.ba = state.K | state.ba;
		state.b = state.m & ~state.e;
		state.b = state.bQ ^ state.b;
		state.ba = state.b ^ state.ba;
		state.as = state.ba ^ state.as;
		state.bz = state.m & ~state.bz;
		state.bz = state.aX ^ state.bz;
		state.aC = state.bz ^ state.aC;
		state.bz = state.m & ~state.bQ;
		state.bz = state.bz & ~state.K;
		state.bz = state.aZ ^ state.bz;
		state.bz = state.bz & ~state.C;

		state.bz = state.r ^ state.bz;
		state.bQ = state.m & state.bQ;
		state.bQ = state.bi ^ state.bQ;
		state.az = state.bQ ^ state.az;
		state.az = state.C | state.az;
		state.az = state.H ^ state.az;
		state.H = state.ag & ~state.az;
		state.H = state.as ^ state.H;
		// al is accumulated and then combined with F, N, ad and V into many masks that feed W, bu,
		// am, bo, ap and i.
		state.al = state.H ^ state.al;
		state.H = state.F & ~state.al;
		state.bi = state.N & ~state.H;
		state.r = state.H ^ state.N;
		state.r = state.r & ~state.ad;
		state.aZ = state.N & state.H;
		state.aZ = state.aZ & ~state.ad;
		state.aZ = state.H ^ state.aZ;
		state.aX = state.F & ~state.H;
		state.ba = state.N & ~state.aX;
		state.ba = state.aX ^ state.ba;
		state.aX = state.N & ~state.aX;
		state.aX = state.ad | state.aX;
		state.b = state.N & ~state.H;
		state.aU = state.al ^ state.F;
		state.z = state.N & state.aU;
		state.z = state.H ^ state.z;
		state.bM = state.N & state.aU;
		state.ap = state.aU ^ state.N;
		state.ap = state.ap & ~state.ad;
		state.bi = state.aU ^ state.bi;
		state.aX = state.bi ^ state.aX;
		state.aU = state.N & ~state.aU;
		state.aU = state.H ^ state.aU;
		state.W = state.aU ^ state.W;
		state.W = state.V & ~state.W;
		state.aU = state.al & state.F;
		state.aU = state.N & state.aU;
		state.aU = state.F ^ state.aU;
		state.aU = state.ad | state.aU;
		state.H = state.N & ~state.al;
		state.aU = state.H ^ state.aU;
		state.bu = state.al & ~state.bu;
		state.bu = state.am ^ state.bu;
		state.m = state.bu ^ state.m;
		state.ci = state.ci & ~state.al;
		state.ci = state.aI ^ state.ci;
		// E changes here, late in the method; every read of E after this point, such as those
		// forming bm, ap, aq and aQ, sees the new value rather than the one used at the top.
		state.E = state.ci ^ state.E;
		state.ci = state.al | state.F;
		state.bo = state.ci ^ state.bo;
		state.bu = state.ad & ~state.bo;
		state.bu = state.ba ^ state.bu;
		state.bu = state.V & ~state.bu;
		state.bo = state.ad | state.bo;
		state.am = state.ad & ~state.ci;
		state.am = state.bi ^ state.am;
		state.am = state.V & state.am;
		state.bi = state.N & state.al;
		state.bh = state.al & ~state.bh;
		state.bh = state.aI ^ state.bh;
		state.A = state.bh ^ state.A;
		state.bh = state.Y & state.A;
		// bk = A | (I & ~A) equals A | I, the same value aO takes two steps later: A 0b1100 and I
		// 0b1010 give 0b1110 for both.
		state.aI = state.I ^ state.A;
		state.H = state.I & state.A;
		state.cg = state.I & ~state.A;
		state.bk = state.A | state.cg;
		state.ce = state.A & ~state.I;
		state.aO = state.A | state.I;
		state.aq = state.N & ~state.al;
		state.aq = state.al ^ state.aq;
		state.bm = state.aq & ~state.ad;
		state.cc = state.al & state.cc;
		state.cc = state.s ^ state.cc;
		state.O = state.cc ^ state.O;
		state.bt = state.al ^ state.bt;
		state.aN = state.bt ^ state.aN;
		state.ap = state.bt ^ state.ap;
		state.ap = state.V & state.ap;
		state.ap = state.aN ^ state.ap;
		state.aN = state.al & ~state.F;
		state.bM = state.aN ^ state.bM;
		state.r = state.bM ^ state.r;
		state.W = state.r ^ state.W;
		state.bv = state.aN ^ state.bv;
		state.bv = state.bv & ~state.ad;
		state.bv = state.z ^ state.bv;
		state.bv = state.V & state.bv;
		state.bv = state.aZ ^ state.bv;
		state.bv = state.aL | state.bv;
		state.bi = state.aN ^ state.bi;
		state.bi = state.V & ~state.bi;
		state.bi = state.aX ^ state.bi;
		state.bv = state.bi ^ state.bv;
		state.i = state.bv ^ state.i;
		state.bv = state.N & state.aN;
		state.bv = state.aN ^ state.bv;
		state.bv = state.bv & ~state.ad;
		state.bv = state.ci ^ state.bv;
		state.bu = state.bv ^ state.bu;
		state.bu = state.bu & ~state.aL;
		state.bu = state.W ^ state.bu;
		state.bu = state.bu ^ state.ag;
		state.b = state.aN ^ state.b;
		state.bm = state.b ^ state.bm;
		state.am = state.bm ^ state.am;
		state.aN = state.F | state.aN;
		state.bm = state.aN ^ state.N;
		state.bm = state.bm & ~state.ad;
		state.bm = state.aq ^ state.bm;
		state.bm = state.V & ~state.bm;
		state.bm = state.aU ^ state.bm;
		state.bm = state.aL | state.bm;
		state.bm = state.ap ^ state.bm;
		// ai is accumulated and immediately combined with E and bs into bm, ap, aU, aq, b and W.
		state.ai = state.bm ^ state.ai;
		state.bm = state.E | state.ai;
		state.bm = state.ai ^ state.bm;
		state.ap = state.ai & ~state.E;
		state.aU = state.ai & ~state.bs;
		state.aq = state.ai & ~state.E;
		state.b = state.E | state.ai;
		state.W = state.ai & ~state.E;
		state.aN = state.N & state.aN;
		state.aN = state.ci ^ state.aN;
		state.bo = state.aN ^ state.bo;
		state.bo = state.V & state.bo;
		state.aN = state.ad | state.aN;
		state.aN = state.ba ^ state.aN;
		state.bo = state.aN ^ state.bo;
		state.bo = state.bo & ~state.aL;
		state.bo = state.am ^ state.bo;
		// k is accumulated here; it is read at the start of the method when aS is formed, so this
		// new value reaches that step only on the next call.
		state.k = state.bo ^ state.k;
		state.az = state.az & ~state.ag;
		state.az = state.as ^ state.az;
		// ab is accumulated and combined with D, T, L, aA, bg and bP into many masks that lead to
		// c, e, q and w.
		state.ab = state.az ^ state.ab;
		state.az = state.D ^ state.ab;
		state.az = state.az & ~state.L;
		state.as = state.ab & state.bg;
		state.as = state.as & ~state.L;
		state.bo = state.ab & state.bP;
		state.bo = state.aA ^ state.bo;
		state.bo = state.bo & ~state.L;
		state.am = state.ab & state.aA;
		state.am = state.aA ^ state.am;
		state.aN = state.ab & ~state.D;
		state.aN = state.aN & state.L;
		state.ba = state.ab & ~state.T;
		state.bj = state.ba ^ state.bj;
		state.bj = state.aj & state.bj;
		state.ba = state.ab & ~state.T;
		state.ba = state.aQ ^ state.ba;
		state.bo = state.ba ^ state.bo;
		state.bj = state.bo ^ state.bj;
		state.bj = state.bj | state.h;
		state.bo = state.aR ^ state.ab;
		state.bo = state.bo ^ state.L;

		state.ba = state.ab & ~state.D;
		state.ba = state.D ^ state.ba;
		state.ci = state.ba & ~state.L;
		state.ci = state.aA ^ state.ci;
		state.ba = state.L | state.ba;
		state.ba = state.ab ^ state.ba;
		state.ba = state.aj & state.ba;
		state.ba = state.ci ^ state.ba;
		state.bj = state.ba ^ state.bj;
		// c is accumulated; c was read at the top of the method when bk was formed, so this value
		// first reaches that step on the next call, while within this call it feeds bj, ba, ci, bv
		// and others.
		state.c = state.bj ^ state.c;
		state.bj = state.c & ~state.bT;
		state.ba = state.c & ~state.bT;
		state.ci = state.cg & state.c;
		state.ci = state.k | state.ci;
		state.bv = state.c & ~state.bT;
		state.bv = state.c ^ state.bv;
		state.bi = state.aI & ~state.c;
		state.aX = state.c & ~state.ce;
		state.aX = state.aX & ~state.k;
		state.aZ = state.ab & ~state.D;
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
		state.ar = state.aj & ~state.ar;
		state.bP = state.bP ^ state.ab;
		state.aR = state.ab & ~state.bg;
		state.aR = state.bN ^ state.aR;
		state.aR = state.L & ~state.aR;
		state.aR = state.aZ ^ state.aR;
		state.aJ = state.aR ^ state.aJ;
		state.aN = state.aJ ^ state.aN;
		// e is accumulated and combined with A and Y into a dense set of masks; several of these,
		// such as r, bM, bt and cc, start from the same Y & bN value before being modified in
		// different ways.
		state.e = state.aN ^ state.e;
		state.aN = state.m & state.e;
		state.aJ = state.e & state.A;
		state.aR = state.Y & state.aJ;
		state.bh = state.aJ ^ state.bh;
		state.bN = state.e & ~state.A;
		state.z = state.e & ~state.bN;
		state.am = state.Y & ~state.z;
		state.as = state.Y & ~state.bN;
		state.r = state.Y & state.bN;
		state.bM = state.Y & state.bN;
		state.bt = state.Y & state.bN;
		state.bt = state.A ^ state.bt;
		state.aR = state.bN ^ state.aR;
		state.cc = state.Y & state.bN;
		state.bN = state.Y & ~state.bN;
		state.bN = state.A ^ state.bN;
		state.s = state.Y & ~state.e;
		state.s = state.e ^ state.s;
		state.bK = state.A ^ state.e;
		state.as = state.bK ^ state.as;
		state.bq = state.Y & ~state.bK;
		state.bq = state.aJ ^ state.bq;
		state.aJ = state.Y & state.bK;
		state.aJ = state.z ^ state.aJ;
		state.z = state.A | state.e;
		state.cc = state.z ^ state.cc;
		state.am = state.z ^ state.am;
		state.bL = state.Y & ~state.e;
		state.bL = state.bK ^ state.bL;
		state.aB = state.Y & ~state.e;
		state.aB = state.z ^ state.aB;
		state.z = state.A & ~state.e;
		state.bR = state.Y & state.z;
		state.bM = state.z ^ state.bM;
		state.bH = state.z | state.e;
		state.by = state.Y & state.bH;
		state.by = state.bK ^ state.by;
		state.bB = state.Y & state.bH;
		state.bB = state.A ^ state.bB;
		state.bY = state.ab & ~state.aQ;
		state.bY = state.aA ^ state.bY;
		state.bY = state.L | state.bY;
		state.bY = state.aZ ^ state.bY;

		state.ar = state.bY ^ state.ar;
		state.ar &= ~state.h;
		state.ar = state.av ^ state.ar;
		// q is accumulated and combined with G; bY is later masked by a, and av is then ANDed with
		// the updated a.
		state.q = state.ar ^ state.q;
		state.ar = state.q & ~state.G;
		state.ar = state.G ^ state.ar;
		state.av = state.q & ~state.G;
		state.bY = state.G ^ state.q;
		state.aZ = state.q & state.G;
		state.aQ = state.ab & ~state.aQ;
		state.aQ = state.bg ^ state.aQ;
		state.az = state.aQ ^ state.az;
		state.aQ = state.aj & ~state.az;
		state.aQ = state.bo ^ state.aQ;
		state.az = state.aj & state.az;
		state.bo = state.T ^ state.ab;
		state.bo = state.bo & ~state.L;
		state.bo = state.bP ^ state.bo;
		state.az = state.bo ^ state.az;
		state.az = state.az & ~state.h;
		state.az = state.aQ ^ state.az;
		// w is accumulated and then combined with ai and E into a series of masks such as aE, aD,
		// aY, ae and bp.
		state.w = state.az ^ state.w;
		state.az = state.ai | state.w;
		state.W = state.az ^ state.W;
		state.aQ = state.az & ~state.ai;
		state.aQ = state.E | state.aQ;
		state.bo = state.w & state.ai;
		state.bP = state.E | state.bo;
		state.bP = state.az ^ state.bP;
		state.bg = state.E | state.bo;
		state.aA = state.ai & ~state.bo;
		state.bC = state.aA ^ state.E;
		state.aq = state.w ^ state.aq;
		state.aE = state.w ^ state.ai;
		state.aD = state.E | state.aE;
		state.aD = state.bo ^ state.aD;
		state.aY = state.aE & ~state.E;
		state.aY = state.az ^ state.aY;
		state.az = state.w & ~state.ai;
		state.bg = state.az ^ state.bg;
		state.ae = state.az & ~state.E;
		state.ae = state.ai ^ state.ae;
		state.bp = state.az & ~state.E;
		state.az = state.az & ~state.E;
		state.az = state.aE ^ state.az;
		state.aK = state.bQ ^ state.aK;
		state.aK = state.C | state.aK;
		state.aK = state.aC ^ state.aK;
		state.aC = state.ag & ~state.aK;
		state.aC = state.bz ^ state.aC;
		// X is accumulated from aC and then gates bI, au, bU, bO, aw, bZ, n and bV; those steps
		// need X after this update.
		state.X = state.aC ^ state.X;
		state.bI = state.X | state.bI;
		state.bI = state.aV ^ state.bI;
		state.bI = state.bE | state.bI;
		state.au = state.X | state.au;
		state.au = state.bx ^ state.au;
		state.bU = state.X | state.bU;
		state.bU = state.ao ^ state.bU;
		state.bU = state.bU & ~state.bE;
		state.bO = state.bO & ~state.X;
		state.bO = state.aW ^ state.bO;
		state.aw = state.X | state.aw;
		state.aw = state.bc ^ state.aw;
		state.aw = state.bE | state.aw;
		state.aw = state.bO ^ state.aw;
		// o is accumulated here; o was read earlier when aA, aS, ax and an were formed, so those
		// steps used the incoming o, and this value takes effect on the next call.
		state.o = state.aw ^ state.o;
		state.aw = state.o | state.E;
		state.bO = state.b & ~state.o;
		state.bZ = state.X | state.bZ;
		state.bZ = state.ch ^ state.bZ;
		state.bI = state.bZ ^ state.bI;
		// a is accumulated here; reads of a earlier in the method, including the opening E & a,
		// used its incoming value.
		state.a = state.bI ^ state.a;
		state.bI = state.G & ~state.a;
		state.bI = state.i & ~state.bI;
		state.bZ = state.ac & ~state.a;
		state.ch = state.ac & ~state.a;
		state.bc = state.ac & state.a;
		state.aW = state.ac & state.a;
		state.aW = state.E & ~state.aW;
		state.ao = state.ac & ~state.a;
		state.av = state.a & state.av;
		state.bY = state.bY & ~state.a;
		state.bx = state.ac & ~state.a;
		state.bx = state.bx & state.E;
		state.aV = state.ac & ~state.a;
		state.n = state.n & ~state.X;
		state.n = state.bX ^ state.n;
		state.n = state.bE | state.n;
		state.n = state.au ^ state.n;
		state.K = state.n ^ state.K;
		state.bV = state.bV & ~state.X;
		state.bV = state.bw ^ state.bV;
		state.bU = state.bV ^ state.bU;
		// bb is accumulated and combined with c, I, A, ce, aO, k and bk into a set of masks; bb
		// was read once at the top of the method, so the new value reaches that step on the next
		// call.
		state.bb = state.bU ^ state.bb;
		state.bU = state.bb & state.ce;
		state.bU = state.bU & ~state.c;
		state.bV = state.ce ^ state.bb;
		state.bV = state.c | state.bV;
		state.bw = state.bb & state.I;
		state.bw = state.H ^ state.bw;
		state.H = state.bw & ~state.c;
		state.n = state.bb & state.bk;
		state.n = state.c | state.n;
		state.au = state.bb & ~state.aO;
		state.au = state.aI ^ state.au;
		state.bi = state.au ^ state.bi;
		state.bi = state.bi & ~state.k;
		state.bi = state.bU ^ state.bi;
		state.bU = state.bb & ~state.I;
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
		state.cg = state.cg & ~state.c;
		state.cg = state.bw ^ state.cg;
		state.cg = state.cg & ~state.k;
		state.cg = state.n ^ state.cg;
		state.n = state.c | state.bb;
		state.n = state.k & state.n;
		state.bw = state.bb & ~state.aI;
		state.bw = state.I ^ state.bw;
		state.bX = state.c | state.bw;
		state.aC = state.bb & ~state.I;
		state.aC = state.c | state.aC;
		state.aC = state.bw ^ state.aC;
		state.aO = state.bb & ~state.aO;
		state.aO = state.ce ^ state.aO;
		state.bw = state.bb & state.ce;
		state.bw = state.A ^ state.bw;
		state.bw = state.c | state.bw;
		state.bw = state.au ^ state.bw;
		state.aX = state.bw ^ state.aX;
		state.bw = state.bb & ~state.A;
		state.bw = state.aI ^ state.bw;
		state.bU = state.bw ^ state.bU;
		state.n = state.bU ^ state.n;
		state.bU = state.k | state.bU;
		state.bU = state.aC ^ state.bU;

		state.H = state.bw ^ state.H;
		state.H = state.H | state.k;
		state.H = state.aO ^ state.H;
		state.aO = state.bb & ~state.ce;
		state.aO = state.I ^ state.aO;
		state.aO &= ~state.c;
		state.bV = state.aO ^ state.bV;
		state.bk = state.bb & state.bk;
		state.bk = state.ce ^ state.bk;
		state.bX = state.bk ^ state.bX;
		state.ci = state.bX ^ state.ci;
		state.ag = state.aK & ~state.ag;
		state.ag = state.bz ^ state.ag;
		// J is accumulated from ag, which the two preceding steps rebuilt from aK and bz; ag is
		// reassigned again below from B and be.
		state.J = state.ag ^ state.J;
		state.cf = state.J | state.cf;
		state.cf = state.bD ^ state.cf;
		state.cf = state.cf & state.R;
		state.an = state.an & ~state.J;
		state.an = state.be ^ state.an;
		state.ax = state.J | state.ax;
		state.ax = state.aT ^ state.ax;
		state.aT = state.t & ~state.J;
		state.be = state.t & ~state.aT;
		state.bD = state.d | state.be;
		state.ag = state.B | state.be;
		state.be = state.B | state.be;
		state.be = state.af & state.be;
		state.bz = state.aT & ~state.B;
		state.bz = state.aT ^ state.bz;
		state.bz = state.af & state.bz;
		state.cb = state.cb & ~state.J;
		state.cb = state.bW ^ state.cb;
		state.cf = state.cb ^ state.cf;
		// g is accumulated here; g was used as a mask in several earlier selects, such as the
		// choice between E and aA, so those steps used its incoming value.
		state.g = state.cf ^ state.g;
		state.cf = state.g | state.bs;
		state.cf = state.bs ^ state.cf;
		state.cb = state.cf & state.ai;
		state.cf = state.cf & state.ai;
		state.bW = state.ai & ~state.g;
		state.bW = state.aa & ~state.bW;
		state.aK = state.g | state.bs;
		state.bX = state.aK & ~state.ai;
		state.aK = state.ai | state.aK;
		state.bk = state.J ^ state.B;
		state.bk = state.af & state.bk;
		state.ce = state.J & ~state.B;
		state.ce = state.t ^ state.ce;
		state.ce = state.af & ~state.ce;
		state.ce = state.t ^ state.ce;
		state.ce = state.d | state.ce;
		state.ce = state.bz ^ state.ce;
		state.ce &= ~state.l;
		state.bA = state.J | state.bA;
		state.bA = state.ah ^ state.bA;
		state.bA = state.R & ~state.bA;
		state.bA = state.an ^ state.bA;
		// bF is accumulated and then clears bits of bV, aX and bv and widens bi and H before N, T
		// and bE are updated.
		state.bF = state.bA ^ state.bF;
		state.bV = state.bV & ~state.bF;
		state.bV = state.n ^ state.bV;
		state.N = state.bV ^ state.N;
		state.aX = state.aX & ~state.bF;
		state.aX = state.ci ^ state.aX;
		state.T = state.aX ^ state.T;
		state.aX = state.c & ~state.bF;
		state.bi = state.bF | state.bi;
		state.bi = state.cg ^ state.bi;
		state.bE = state.bi ^ state.bE;
		state.H = state.bF | state.H;
		state.H = state.bU ^ state.H;
		state.H = state.H ^ state.R;
		state.bv = state.bv & ~state.bF;
		state.ay = state.J | state.ay;
		state.ay = state.bd ^ state.ay;
		state.ay = state.ay & state.R;
		// bd becomes J ^ t and is accumulated into cd; cd then splits into cd ^ af and af | cd.
		state.bd = state.J ^ state.t;
		state.cd = state.bd ^ state.cd;
		state.bU = state.cd ^ state.af;
		state.cd = state.af | state.cd;
		state.bi = state.J & ~state.t;
		state.cg = state.bi ^ state.B;
		state.cg = state.cg ^ state.af;
		state.aP = state.bi ^ state.aP;
		state.be = state.aP ^ state.be;
		state.be = state.be & ~state.d;
		state.ci = state.bi & ~state.B;
		state.bV = state.bi & ~state.B;
		state.bV = state.aT ^ state.bV;

		// Values left here in fields such as ag, be, bk, n and ce are the ones the next call reads
		// first, since the method uses them before assigning them.
		state.ag = state.bi ^ state.ag;
		state.n = state.af & ~state.ag;
		state.n = state.bV ^ state.n;
		state.be = state.n ^ state.be;
		state.ag = state.af & state.ag;
		state.n = state.J & ~state.B;
		state.n = state.aT ^ state.n;
		state.bk = state.n ^ state.bk;
		state.bk = state.bk & ~state.d;
		state.n = state.J & ~state.B;
		state.n = state.af & ~state.n;
		state.bV = state.B | state.J;
		state.bV = state.aT ^ state.bV;
		// bA ends as bV | af. The same J & ~B value was formed twice just above: once combined
		// with aT and folded into bk, and once used to keep the af bits outside it in n.
		state.bA = state.bV | state.af;
	}
}
