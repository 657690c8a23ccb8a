/*
 * Runs one fixed, straight-line sequence of roughly a thousand bitwise AND, OR, XOR and NOT steps
 * over the fields of a CipherState, rewriting them in place. BitsliceMixer keeps only a
 * reference to that state. Each permute call reads its fields, reuses many of them as
 * temporaries, and writes new values back, so the result depends on the exact order of the
 * assignments. Because these operators act bit by bit, each bit position of the fields is worked
 * out independently of the others, so one call carries as many parallel lanes as the field width
 * holds. There are no branches or loops, so every call performs the same steps whatever the data.
 */
package unnamed;

/**
 * Holds no data of its own besides the state reference. Two instances built on the same
 * CipherState act on the same fields, and calling permute on either one advances that shared
 * state.
 */
final class BitsliceMixer implements Transform
{
    /**
     * Final, so the object it points to cannot be swapped after construction. The fields inside
     * that object still change on every permute call, and any other code holding the same
     * reference can change them too.
     */
    final CipherState state;

    /**
     * Stores the reference as given, with no copy and no check. A null argument is only noticed at
     * the first field access in permute, which then throws NullPointerException before any field
     * is changed.
     */
    BitsliceMixer(CipherState cipherState)
    {
        this.state = cipherState;
    }

    // Updates the bitsliced state in place; the byte arrays are not used here.
    @Override
    public void permute(byte[] input, byte[] output)
    {
        // Each step reads the most recent assignment above it, not the value the field held when
        // the call began. Many fields, b among them, are written, consumed by a later step, then
        // overwritten for an unrelated purpose. Moving a line past an assignment to one of its
        // operands therefore changes the result. A field read before its first assignment in this
        // method takes the value left by the previous call or by the caller.
        state.b = state.A & state.ao;
        state.b = state.bJ ^ state.b;
        state.b = state.b | state.Q;
        // Per bit lane with A=1, ao=1, bJ=0, Q=0, bu=0: the AND gives 1, XOR with bJ keeps 1, OR
        // with Q keeps 1, and clearing by bu leaves 1. In any lane where bu is 1, this step forces
        // b to 0 whatever the other operands hold.
        state.b = state.b & ~state.bu;
        state.cv = state.A & ~state.e;
        state.cv = state.Y ^ state.cv;
        // bO is not assigned earlier in this method, so this XOR folds in whatever value bO
        // carried into the call. bO is later overwritten with H & ~f, so only this use sees the
        // incoming value.
        state.bO = state.cv ^ state.bO;
        state.b = state.bO ^ state.b;
        // Reads cz's incoming value and replaces it with A & ~cz. cz is later reassigned outright,
        // so the incoming value reaches the rest of the method only through bI and cs here.
        state.cz = state.A & ~state.cz;
        state.cz = state.cC ^ state.cz;
        state.bI = state.cz ^ state.bI;
        state.cs = state.bI ^ state.cs;
        // bI is overwritten right after its value reached cs. cs keeps the earlier chain, while bI
        // is reused for a new value built from A, e and ao.
        state.bI = state.A & ~state.e;
        state.bI = state.ao ^ state.bI;
        state.aW = state.bI ^ state.aW;
        state.bS = state.aW ^ state.bS;
        state.aW = state.A & ~state.Y;
        state.S = state.aW ^ state.S;
        state.am = state.S ^ state.am;
        state.bJ = state.A & state.bJ;
        state.bJ = state.cy ^ state.bJ;
        state.cm = state.bJ ^ state.cm;
        state.bJ = state.Q & state.bJ;
        state.bJ = state.at ^ state.bJ;
        state.cE = state.cE ^ state.A;
        // Together with the XOR above: in a lane where cE and A were equal, the XOR gives 0, so
        // this step passes Q through; where they differed, it gives 0. Example: cE=1, A=1, Q=1
        // yields 1 ^ 1 = 0, then 1 & ~0 = 1.
        state.cE = state.Q & ~state.cE;
        state.cE = state.bx ^ state.cE;
        state.cE = state.bu | state.cE;
        state.cE = state.cm ^ state.cE;
        state.by = state.bs ^ state.by;
        state.aX = state.by ^ state.aX;
        state.aE = state.aX ^ state.aE;
        // f takes the XOR of its incoming value with a chain through bs, by, aX and aE. The long
        // run of masks that follows is built from this f together with v and L, so every one of
        // them depends on this line coming first.
        state.f = state.aE ^ state.f;
        state.aE = state.v | state.f;
        state.aX = state.L | state.aE;
        state.by = state.aE & ~state.v;
        state.aE = state.aE & ~state.L;
        // With v=0 this expression equals f & L. For f=1, L=1 the masked OR is 1 & ~1 = 0, and XOR
        // with f gives 1. For f=1, L=0 the masked OR is 1, and the XOR gives 0. With v=1, f=0, L=0
        // the result is 1, so v does matter.
        state.aE = state.f ^ state.aE;
        state.bs = state.f & state.v;
        state.cm = state.L | state.bs;
        state.cm = state.by ^ state.cm;
        state.cj = state.cm ^ state.cj;
        state.by = state.L | state.bs;
        // XOR of bs with L | bs reduces to L & ~bs. L=1, bs=0 gives 0 ^ 1 = 1; L=1, bs=1 gives 1 ^
        // 1 = 0; and L=0 always gives bs ^ bs = 0.
        state.by = state.bs ^ state.by;
        state.bx = state.bs & ~state.L;
        state.at = state.L | state.bs;
        state.at = state.D & state.at;
        state.cy = state.bs & ~state.L;
        // XOR of bs with bs & ~L reduces to bs & L: bs=1, L=1 gives 1 ^ 0 = 1, while bs=1, L=0
        // gives 1 ^ 1 = 0. D & ~ of that then keeps D only where bs and L are not both set.
        state.cy = state.bs ^ state.cy;
        state.cy = state.D & ~state.cy;
        // bs switches here from f & v to bY & ~f. Reads of bs below, until its next assignment,
        // see this new mask, which is why the f & v value had to be used up by cm, by, bx, at and
        // cy first.
        state.bs = state.bY & ~state.f;
        state.X = state.bs ^ state.X;
        state.X = state.br | state.X;
        state.S = state.H & ~state.bs;
        state.S = state.bs ^ state.S;
        state.S = state.S & ~state.br;
        state.aW = state.H & ~state.bs;
        state.aW = state.f ^ state.aW;
        state.X = state.aW ^ state.X;
        // Recomputes H & ~bs because aW was just replaced by the XOR with f. H and bs are not
        // written in between, so this equals the value first computed for aW above.
        state.aW = state.H & ~state.bs;
        state.bI = state.f | state.bs;
        state.ao = state.bI & ~state.br;
        state.C = state.bI ^ state.C;
        state.cz = state.bI ^ state.H;
        state.bI = state.H & state.bI;
        state.bI = state.bs ^ state.bI;
        state.cC = state.bI & ~state.br;
        state.bO = state.H & ~state.f;
        state.cv = state.br | state.bO;
        state.cv = state.cz ^ state.cv;
        state.cv = state.Z | state.cv;
        // cz now holds f ^ v, the lanes where exactly one of them is set. The following steps
        // derive aa, ck, aX and by from it, together with L and D, before cz is replaced again.
        state.cz = state.f ^ state.v;
        state.aa = state.cz & ~state.L;
        state.aa = state.f ^ state.aa;
        state.ck = state.D & ~state.cz;
        state.ck = state.aE ^ state.ck;
        state.ck = state.aG & ~state.ck;
        state.aX = state.cz ^ state.aX;
        state.aX = state.D & ~state.aX;
        state.aX = state.aa ^ state.aX;
        // aa is rebuilt from cz & ~L, now XORed with v instead of f, after its first value has
        // been folded into aX. The rebuilt value is then masked by D twice: once into aE and once
        // back into aa.
        state.aa = state.cz & ~state.L;
        state.aa = state.v ^ state.aa;
        state.aE = state.D & ~state.aa;
        state.aE = state.f ^ state.aE;
        state.aE = state.aG & state.aE;
        state.aE = state.cj ^ state.aE;
        state.aa = state.D & ~state.aa;
        state.aa = state.by ^ state.aa;
        state.aa = state.aG & ~state.aa;
        state.by = state.D & ~state.cz;
        state.by = state.cm ^ state.by;
        state.by = state.aG & state.by;
        state.by = state.aX ^ state.by;
        // aX must be taken before by is narrowed. aX keeps br | by and by keeps only the lanes
        // where br is set, so both see the same incoming by.
        state.aX = state.br | state.by;
        state.by = state.by & state.br;
        state.bx = state.cz ^ state.bx;
        state.cy = state.bx ^ state.cy;
        state.ck = state.cy ^ state.ck;
        state.cy = state.br | state.ck;
        state.cy = state.aE ^ state.cy;
        state.be = state.cy ^ state.be;
        state.cy = state.aP ^ state.be;
        state.ck = state.br & state.ck;
        state.ck = state.aE ^ state.ck;
        // ci receives the ck chain. The next steps pair ci with M and feed the results into P, aG,
        // F and aF, each of which also keeps part of its own incoming value through the XOR.
        state.ci = state.ck ^ state.ci;
        state.bp = state.ci & state.bp;
        state.bp = state.bB ^ state.bp;
        state.P = state.bp ^ state.P;
        state.bp = state.ci ^ state.M;
        state.bB = state.M & state.ci;
        state.g = state.ci & ~state.g;
        state.g = state.cr ^ state.g;
        state.aG = state.g ^ state.aG;
        // g and cr take the same value M & ~ci, bB and ag the same value M & ci, while bp holds ci
        // ^ M. For M=1, ci=0 that gives g=cr=1, bB=ag=0 and bp=1.
        state.g = state.M & ~state.ci;
        state.cr = state.M & ~state.ci;
        state.ag = state.ci & ~state.ag;
        state.ag = state.cq ^ state.ag;
        state.F = state.ag ^ state.F;
        state.ag = state.M & state.ci;
        state.aF = state.aF & ~state.ci;
        state.aF = state.cq ^ state.aF;
        state.aF = state.aF ^ state.bY;
        state.at = state.bx ^ state.at;
        state.aa = state.at ^ state.aa;
        state.aX = state.aa ^ state.aX;
        state.I = state.aX ^ state.I;
        state.bS = state.I & state.bS;
        state.bS = state.aq ^ state.bS;
        state.cf = state.bS ^ state.cf;
        state.cs = state.I & state.cs;
        state.cs = state.cE ^ state.cs;
        state.h = state.cs ^ state.h;
        state.am = state.I & ~state.am;
        state.am = state.aw ^ state.am;
        state.V = state.am ^ state.V;
        // Four fields start from the same value V & F. Each is later XORed with a different value
        // (cE with N, aw with cl, cs with aW, am with bZ) before anything reads it, so the copy is
        // taken four times instead of sharing one field.
        state.am = state.V & state.F;
        state.aw = state.V & state.F;
        state.cs = state.V & state.F;
        state.cE = state.V & state.F;
        state.bJ = state.I & ~state.bJ;
        state.bJ = state.b ^ state.bJ;
        state.v = state.bJ ^ state.v;
        state.bJ = state.aG | state.v;
        state.by = state.aa ^ state.by;
        // bT takes the by chain. In the run below, many results are first mixed with bT and then
        // either ORed with c or ANDed with ~c. In lanes where c is 1, the ORed results become 1
        // and the ANDed ones 0; where c is 0, the bT-derived values pass through.
        state.bT = state.by ^ state.bT;
        state.bk = state.bk & state.bT;
        state.bk = state.cp ^ state.bk;
        state.ai = state.ai & state.bT;
        state.ai = state.aT ^ state.ai;
        state.ai = state.ai & ~state.c;
        state.ai = state.bk ^ state.ai;
        state.bk = state.bT & ~state.aD;
        state.bk = state.ct ^ state.bk;
        state.bk = state.bk | state.c;
        state.ct = state.bT & ~state.bM;
        state.ct = state.t ^ state.ct;
        state.ct = state.ct | state.c;
        state.aQ = state.bT & ~state.aQ;
        state.aQ = state.bM ^ state.aQ;
        state.aQ = state.c & state.aQ;
        state.ae = state.ae & state.bT;
        state.ae = state.O ^ state.ae;
        state.cp = state.bT | state.cp;
        state.cp = state.aD ^ state.cp;
        state.bk = state.cp ^ state.bk;
        state.aQ = state.cp ^ state.aQ;
        state.aY = state.aY ^ state.bT;
        state.ct = state.aY ^ state.ct;
        state.cl = state.bT & state.cl;
        state.cl = state.aT ^ state.cl;
        state.cl = state.cl | state.c;
        state.cl = state.ae ^ state.cl;
        state.ae = state.t & ~state.bT;
        state.ae = state.c | state.ae;
        state.aT = state.bT & ~state.aT;
        state.aT = state.aR ^ state.aT;
        state.ae = state.aT ^ state.ae;
        state.aT = state.bT & ~state.y;
        state.aT = state.au ^ state.aT;
        state.aT = state.aT & ~state.c;
        // t is read by the ct and ae steps above before this XOR changes it, so those steps must
        // stay above. t is overwritten outright again by H & ~cc shortly after.
        state.t = state.t ^ state.bT;
        state.aT = state.t ^ state.aT;
        state.bG = state.bT & ~state.bG;
        state.bG = state.cc ^ state.bG;
        state.bG = state.c | state.bG;
        state.cB = state.bT & state.cB;
        state.cB = state.cD ^ state.cB;
        state.bG = state.cB ^ state.bG;
        state.cB = state.H & ~state.f;
        state.cD = state.H & ~state.f;
        state.cD = state.bs ^ state.cD;
        state.cD = state.cD & ~state.br;
        state.cc = state.bY | state.f;
        state.t = state.H & ~state.cc;
        state.au = state.H & ~state.cc;
        state.au = state.bs ^ state.au;
        // t, au and bs all take H & ~cc while cc still holds bY | f. cc is replaced by bY & f two
        // steps later, so these must come first. For bY=0, f=1, H=1 they are 0, and bs then
        // becomes cc ^ 0 = 1.
        state.bs = state.H & ~state.cc;
        state.bs = state.cc ^ state.bs;
        state.cc = state.bY & state.f;
        state.aR = state.f & ~state.bY;
        state.cD = state.aR ^ state.cD;
        state.cD = state.Z | state.cD;
        state.cD = state.X ^ state.cD;
        state.X = state.H & ~state.aR;
        state.X = state.aR ^ state.X;
        state.X = state.br & ~state.X;
        state.X = state.bO ^ state.X;
        state.X = state.Z | state.X;
        // Removing aR = f & ~bY from f leaves f & bY. f=1, bY=1 gives aR=0 and bO=1, while f=1,
        // bY=0 gives aR=1 and bO=0.
        state.bO = state.f & ~state.aR;
        state.aY = state.br | state.bO;
        state.aN = state.bO ^ state.aN;
        state.cv = state.aN ^ state.cv;
        state.aN = state.H & state.aR;
        state.aN = state.aR ^ state.aN;
        state.cp = state.aN & state.br;
        state.cp = state.bO ^ state.cp;
        state.cp = state.Z | state.cp;
        state.ao = state.aN ^ state.ao;
        state.ao = state.Z | state.ao;
        state.bO = state.br | state.aN;
        state.bO = state.bI ^ state.bO;
        state.cp = state.bO ^ state.cp;
        state.aY = state.aN ^ state.aY;
        state.aY = state.aY & ~state.Z;
        // aN holds bY ^ f from here on and is read several times by the t, cB, S and ck updates
        // further down. It is rewritten only by the final step of the method.
        state.aN = state.bY ^ state.f;
        state.aW = state.aN ^ state.aW;
        state.aW = state.aW & ~state.br;
        state.aW = state.bs ^ state.aW;
        state.aY = state.aW ^ state.aY;
        state.aY = state.bt & ~state.aY;
        state.aY = state.cp ^ state.aY;
        state.bF = state.aY ^ state.bF;
        state.aY = state.A & state.bF;
        state.aY = state.aY & ~state.I;
        state.aY = state.bb | state.aY;
        state.cp = state.k ^ state.bF;
        state.aW = state.A & state.cp;
        state.bs = state.cp ^ state.A;
        state.bO = state.k & ~state.bF;
        state.bI = state.A & state.bO;
        state.bI = state.k ^ state.bI;
        state.aD = state.bI | state.I;
        state.aD = state.k ^ state.aD;
        state.aD = state.bb | state.aD;
        state.bM = state.A & state.bO;
        state.by = state.I & ~state.bM;
        state.by = state.k ^ state.by;
        state.aa = state.I & ~state.bM;
        state.aa = state.cp ^ state.aa;
        state.bM = state.I & state.bM;
        state.bM = state.A ^ state.bM;
        state.bM = state.bM & ~state.bb;
        state.bM = state.aa ^ state.bM;
        state.aa = state.A & ~state.bO;
        state.aa = state.bF ^ state.aa;
        state.b = state.A & ~state.bF;
        state.b = state.bF ^ state.b;
        state.bS = state.b & ~state.I;
        state.bS = state.A ^ state.bS;
        state.bS = state.bb | state.bS;
        state.b = state.b & ~state.I;
        state.ct = state.bF & ~state.ct;
        state.ct = state.aQ ^ state.ct;
        state.L = state.ct ^ state.L;
        // h and the new L are combined every way here: for h=1, L=0 this yields ct=1, aQ=0, aq=0,
        // aX=0, at=1, bx=1 and cq=1. L is not assigned again in this call, so these masks stay
        // consistent with it to the end.
        state.ct = state.h ^ state.L;
        state.aQ = state.h & state.L;
        state.aq = state.L & ~state.aQ;
        state.aX = state.L & ~state.h;
        state.at = state.h | state.L;
        // (h | L) & ~L reduces to h & ~L, the same value cq gets on the next line. Both are kept
        // because bx is next combined with T and cq with D.
        state.bx = state.at & ~state.L;
        state.cq = state.h & ~state.L;
        state.cl = state.bF & ~state.cl;
        state.cl = state.bk ^ state.cl;
        state.aL = state.cl ^ state.aL;
        state.cl = state.bF & state.k;
        state.cl = state.A & state.cl;
        state.cl = state.bO ^ state.cl;
        state.cl = state.I & state.cl;
        state.bk = state.k | state.bF;
        state.ck = state.A & ~state.bk;
        state.ck = state.bO ^ state.ck;
        state.ck = state.ck & ~state.I;
        state.bO = state.bk ^ state.A;
        state.cl = state.bO ^ state.cl;
        state.aD = state.cl ^ state.aD;
        state.aW = state.bk ^ state.aW;
        state.aW = state.aW | state.I;
        state.aW = state.bI ^ state.aW;
        state.ai = state.bF & ~state.ai;
        state.ai = state.bG ^ state.ai;
        state.ap = state.ai ^ state.ap;
        state.ai = state.A & ~state.bF;
        state.ai = state.I & ~state.ai;
        state.bG = state.A & state.bF;
        state.bG = state.cp ^ state.bG;
        state.bG = state.bG | state.I;
        state.bG = state.k ^ state.bG;
        state.bG = state.bG & ~state.bb;
        state.bG = state.aW ^ state.bG;
        // bG at this point gathers the cp, k, bb and aW chain. c & ~bG keeps c only in lanes where
        // that chain is 0, and the XOR with aD folds in the other chain before bG reaches bE.
        state.bG = state.c & ~state.bG;
        state.bG = state.aD ^ state.bG;
        state.bE = state.bG ^ state.bE;
        state.aT = state.bF & ~state.aT;
        state.aT = state.ae ^ state.aT;
        state.p = state.aT ^ state.p;
        state.aT = state.bF & ~state.k;
        state.ae = state.bF & ~state.aT;
        state.ae = state.I & ~state.ae;
        state.ae = state.bb | state.ae;
        state.ae = state.by ^ state.ae;
        state.ae = state.c & ~state.ae;
        state.b = state.aT ^ state.b;
        state.b = state.bb | state.b;
        state.b = state.ck ^ state.b;
        state.b = state.c & state.b;
        state.b = state.bM ^ state.b;
        // N takes the b chain. From here to the bZ step, nearly every value is a mask of N against
        // F, V, h and aL, and these feed the al-gated updates further down.
        state.N = state.b ^ state.N;
        state.b = state.N & state.F;
        state.bM = state.V & state.b;
        state.bM = state.N ^ state.bM;
        state.bM = state.aL & ~state.bM;
        state.ck = state.V & state.b;
        state.by = state.V & ~state.N;
        state.by = state.F ^ state.by;
        state.by = state.by | state.aL;
        state.bG = state.N & state.h;
        // h & ~(N & h) reduces to h & ~N. For N=1, h=1, bG is 1 and aD is 0, while for N=0, h=1,
        // bG is 0 and aD is 1.
        state.aD = state.h & ~state.bG;
        state.cE = state.N ^ state.cE;
        state.aW = state.V & ~state.N;
        state.cp = state.N & ~state.h;
        state.cl = state.F ^ state.N;
        state.bO = state.V & ~state.cl;
        state.bO = state.F ^ state.bO;
        state.bO = state.aL & state.bO;
        state.bO = state.N ^ state.bO;
        state.aE = state.V & ~state.cl;
        state.aE = state.b ^ state.aE;
        state.aE = state.aE & ~state.aL;
        state.cz = state.V & state.cl;
        state.cm = state.V & state.cl;
        state.aw = state.cl ^ state.aw;
        state.aw = state.aw & ~state.aL;
        state.cj = state.V & ~state.cl;
        state.cu = state.N & state.p;
        state.cA = state.F | state.N;
        state.aW = state.cA ^ state.aW;
        state.bh = state.aW | state.aL;
        state.bh = state.cm ^ state.bh;
        state.bM = state.aW ^ state.bM;
        state.cA = state.V & ~state.cA;
        state.cA = state.b ^ state.cA;
        state.aw = state.cA ^ state.aw;
        state.cA = state.aL & state.cA;
        state.b = state.h & ~state.N;
        state.aW = state.F & ~state.N;
        state.cz = state.aW ^ state.cz;
        state.by = state.cz ^ state.by;
        state.cz = state.aW | state.aL;
        state.cw = state.V & ~state.aW;
        state.cs = state.aW ^ state.cs;
        state.aV = state.cs & ~state.aL;
        state.aV = state.cE ^ state.aV;
        state.cs = state.cs & ~state.aL;
        state.cs = state.F ^ state.cs;
        // (F & ~N) | N reduces to F | N, so aW now differs from the value that cz, cw and cs read
        // a few steps up. ch, cj and cm read this widened value.
        state.aW = state.aW | state.N;
        state.ch = state.V & state.aW;
        state.ch = state.ch & ~state.aL;
        state.cj = state.aW ^ state.cj;
        state.cj = state.aL & state.cj;
        state.cj = state.cm ^ state.cj;
        state.cm = state.V & state.aW;
        state.cm = state.aW ^ state.cm;
        state.cm = state.cm & ~state.aL;
        state.cm = state.cE ^ state.cm;
        state.cE = state.N | state.h;
        // (N | h) & ~h reduces to N & ~h, the same value cp got earlier. bj combines it with p.
        state.aW = state.cE & ~state.h;
        state.bj = state.p | state.aW;
        state.bZ = state.N & ~state.F;
        state.ck = state.bZ ^ state.ck;
        state.cA = state.ck ^ state.cA;
        state.ck = state.ck & ~state.aL;
        state.ck = state.N ^ state.ck;
        state.cw = state.bZ ^ state.cw;
        state.cz = state.cw ^ state.cz;
        state.cw = state.V & state.bZ;
        state.cw = state.cl ^ state.cw;
        state.ch = state.cw ^ state.ch;
        state.am = state.bZ ^ state.am;
        state.cw = state.am & ~state.aL;
        state.cw = state.bZ ^ state.cw;
        state.am = state.am & ~state.aL;
        state.am = state.V ^ state.am;
        // bZ is replaced here by N ^ h, after its earlier value N & ~F had been consumed by ck,
        // cw, am and the other steps above.
        state.bZ = state.N ^ state.h;
        state.cl = state.A & state.aT;
        state.ai = state.cl ^ state.ai;
        state.ai = state.ai & ~state.bb;
        state.cl = state.I & ~state.aT;
        state.cl = state.bs ^ state.cl;
        state.ai = state.cl ^ state.ai;
        state.ae = state.ai ^ state.ae;
        // ae is XORed with H. H is never assigned in this method, so every read of H sees its
        // incoming value.
        state.ae = state.ae ^ state.H;
        state.aT = state.A & ~state.aT;
        state.aT = state.bk ^ state.aT;
        state.bk = state.I & ~state.aT;
        state.bk = state.aa ^ state.bk;
        state.bS = state.bk ^ state.bS;
        state.bS = state.c & ~state.bS;
        state.aT = state.I & state.aT;
        state.aT = state.bI ^ state.aT;
        state.aY = state.aT ^ state.aY;
        state.bS = state.aY ^ state.bS;
        // T is updated once, then read by bS, aY and bx at once and by the D-based masks near the
        // end. bS and aY both take h & T here before each is combined with other values further
        // down.
        state.T = state.bS ^ state.T;
        state.bS = state.h & state.T;
        state.aY = state.h & state.T;
        state.bx = state.T & ~state.bx;
        state.t = state.aN ^ state.t;
        state.cC = state.t ^ state.cC;
        state.cB = state.aN ^ state.cB;
        state.S = state.cB ^ state.S;
        state.X = state.S ^ state.X;
        state.S = state.H & ~state.aN;
        state.S = state.bY ^ state.S;
        state.S = state.S & ~state.Z;
        state.S = state.au ^ state.S;
        state.S = state.bt & ~state.S;
        state.S = state.X ^ state.S;
        state.u = state.S ^ state.u;
        // (e | u) & ~e reduces to u & ~e. For u=1, e=0, S is 1, so X, au, bY and cB, which all
        // take K | S, are 1 in that lane whatever K holds.
        state.S = state.e | state.u;
        state.S = state.S & ~state.e;
        state.X = state.K | state.S;
        state.X = state.e ^ state.X;
        state.au = state.K | state.S;
        state.bY = state.K | state.S;
        state.cB = state.K | state.S;
        state.t = state.e & ~state.u;
        state.t = state.t & ~state.K;
        state.t = state.S ^ state.t;
        state.t = state.bK & ~state.t;
        state.S = state.u & state.e;
        // S now holds u & e, so e & ~S is e & ~u. For e=1, u=0 that gives aT=1, and bI then
        // becomes K | 1 XORed with S=0, which is 1.
        state.aT = state.e & ~state.S;
        state.bI = state.K | state.aT;
        state.bI = state.S ^ state.bI;
        // Recomputes u & ~e because S was overwritten by u & e in between. The value is the same
        // as before and now feeds au, bk and a second S.
        state.S = state.u & ~state.e;
        state.au = state.S ^ state.au;
        state.au = state.bK & ~state.au;
        state.bk = state.S & ~state.K;
        state.bk = state.bK & ~state.bk;
        state.S = state.S & ~state.K;
        state.S = state.aT ^ state.S;
        state.au = state.S ^ state.au;
        state.bk = state.S ^ state.bk;
        state.S = state.bK & state.u;
        // aT is reset to u ^ e, and bY, X and the later m-gated steps read this value. bY here
        // XORs it into K | S, which bY has held since S was first u & ~e.
        state.aT = state.u ^ state.e;
        state.bY = state.aT ^ state.bY;
        state.S = state.bY ^ state.S;
        state.bY = state.bK & state.aT;
        state.bY = state.X ^ state.bY;
        // ANDing with m keeps this term only in lanes where m is 1. The aa, X and aT chains below
        // apply m the same way before their results land in t, ab or l.
        state.bY = state.bY & state.m;
        state.X = state.K | state.aT;
        state.X = state.u ^ state.X;
        state.t = state.X ^ state.t;
        state.bY = state.t ^ state.bY;
        state.t = state.bu & ~state.bY;
        state.bY = state.bY & ~state.bu;
        state.X = state.K | state.aT;
        state.X = state.e ^ state.X;
        state.aa = state.bK & ~state.X;
        state.aa = state.cB ^ state.aa;
        state.aa = state.m & state.aa;
        state.aa = state.au ^ state.aa;
        state.t = state.aa ^ state.t;
        // al takes the t chain. Each following pair ANDs al with one value, or with its
        // complement, and XORs in another. In lanes where al is 0, each result equals the XORed
        // value: cw becomes ck, bM becomes cz, and so on.
        state.al = state.t ^ state.al;
        state.cw = state.al & state.cw;
        state.cw = state.ck ^ state.cw;
        state.bM = state.al & state.bM;
        state.bM = state.cz ^ state.bM;
        state.aV = state.al & ~state.aV;
        state.aV = state.cm ^ state.aV;
        state.cs = state.al & ~state.cs;
        state.cs = state.ch ^ state.cs;
        state.aE = state.al & ~state.aE;
        state.aE = state.aw ^ state.aE;
        state.bh = state.al & state.bh;
        state.bh = state.cj ^ state.bh;
        state.cA = state.al & ~state.cA;
        state.cA = state.by ^ state.cA;
        state.am = state.al & state.am;
        state.am = state.bO ^ state.am;
        state.bY = state.aa ^ state.bY;
        state.ab = state.bY ^ state.ab;
        state.X = state.bK & ~state.X;
        state.X = state.e ^ state.X;
        state.X = state.m & ~state.X;
        state.X = state.S ^ state.X;
        state.aT = state.bK & state.aT;
        state.aT = state.bI ^ state.aT;
        state.aT = state.m & state.aT;
        state.aT = state.bk ^ state.aT;
        state.bk = state.bu & ~state.aT;
        state.bk = state.X ^ state.bk;
        // l takes the bk chain, and bk, bI, S and bY below are masks of l against P, with bE
        // applied afterwards. For l=1, P=0: bk = 1 & ~0 = 1, XORed with P stays 1; bI = 0; S = 0 ^
        // 0 = 0.
        state.l = state.bk ^ state.l;
        state.bk = state.l & ~state.P;
        state.bk = state.P ^ state.bk;
        state.bI = state.l & state.P;
        state.S = state.l & state.P;
        state.S = state.P ^ state.S;
        state.bY = state.S & ~state.bE;
        state.bY = state.bI ^ state.bY;
        state.S = state.S & ~state.bE;
        state.bI = state.l & ~state.P;
        state.aT = state.aT & ~state.bu;
        state.aT = state.X ^ state.aT;
        state.aT = state.aT ^ state.bt;
        // With aT=1, aF=0: X is 1, aa = X | aF is 1, bO = aT | aF is 1, aw = 1, ch = 0 and cm = 0.
        // ap ORed into bO gives by and cj, which start equal and diverge when cj takes cm.
        state.X = state.aT & ~state.aF;
        state.aa = state.X | state.aF;
        state.bO = state.aT | state.aF;
        state.by = state.ap | state.bO;
        state.cj = state.ap | state.bO;
        state.aw = state.aT ^ state.aF;
        state.ch = state.aF & state.aT;
        state.cm = state.aF & ~state.aT;
        state.cj = state.cm ^ state.cj;
        state.cz = state.aF & ~state.cm;
        state.ck = state.H & state.aN;
        state.ck = state.cc ^ state.ck;
        state.bv = state.ck ^ state.bv;
        state.bv = state.bv & ~state.Z;
        state.bv = state.cC ^ state.bv;
        state.bv = state.bt & state.bv;
        state.bv = state.cD ^ state.bv;
        // bC takes the bv chain and is not assigned again in this call. Most of the next several
        // hundred steps mask other fields against bC, be, aP, K and cF, so bC must be final before
        // any of them read it.
        state.bC = state.bv ^ state.bC;
        // bv is reused here as a plain XOR of a and bC. It feeds ca a few steps later before being
        // replaced by a W-based value.
        state.bv = state.a ^ state.bC;
        state.cD = state.K | state.bC;
        state.cC = state.bC & ~state.W;
        state.cC = state.bL ^ state.cC;
        state.cC = state.E | state.cC;
        state.ck = state.ba & ~state.bC;
        state.ck = state.cF ^ state.ck;
        state.ck = state.E | state.ck;
        state.ca = state.bC & ~state.ca;
        state.ca = state.d ^ state.ca;
        state.cC = state.ca ^ state.cC;
        state.ca = state.bC & state.o;
        state.ca = state.s ^ state.ca;
        state.ca = state.E | state.ca;
        state.ca = state.bv ^ state.ca;
        state.bL = state.bC & ~state.bL;
        state.bL = state.W ^ state.bL;
        state.bL = state.E | state.bL;
        state.W = state.bC & state.ba;
        state.W = state.ba ^ state.W;
        state.bv = state.W & ~state.E;
        state.bv = state.W ^ state.bv;
        state.bv = state.bv | state.M;
        state.W = state.bC & ~state.aP;
        state.s = state.be & state.W;
        state.d = state.W ^ state.be;
        state.d = state.d & state.K;
        state.d = state.d & ~state.cF;
        state.cc = state.W & state.K;
        state.cg = state.bC & ~state.cg;
        state.cg = state.bH ^ state.cg;
        state.r = state.cg ^ state.r;
        state.bv = state.r ^ state.bv;
        // bi takes the bv chain. bv is then reused for P ^ bi, and the masks below combine l, bi,
        // P and bE into values such as bI, au, ai, bs, S, ce, bH and t.
        state.bi = state.bv ^ state.bi;
        state.bv = state.P ^ state.bi;
        state.r = state.bv ^ state.l;
        state.r = state.r | state.bE;
        state.cg = state.l & ~state.bv;
        state.bH = state.l & ~state.bv;
        state.bH = state.bv ^ state.bH;
        state.bH = state.bH | state.bE;
        state.t = state.bi & ~state.P;
        state.bI = state.t ^ state.bI;
        state.bI = state.bE & state.bI;
        state.bI = state.bk ^ state.bI;
        state.au = state.bi & ~state.t;
        state.au = state.l & ~state.au;
        state.au = state.t ^ state.au;
        state.au = state.au | state.bE;
        state.cB = state.l & state.t;
        state.cB = state.cB & ~state.bE;
        state.ai = state.t & ~state.bE;
        state.ai = state.l ^ state.ai;
        state.cl = state.t ^ state.l;
        state.bs = state.cl | state.bE;
        state.bs = state.bk ^ state.bs;
        state.bk = state.l & ~state.t;
        state.bk = state.bv ^ state.bk;
        state.bv = state.bk | state.bE;
        state.bk = state.bk ^ state.bE;
        // i starts as P & ~bi, so for P=1, bi=0 it is 1. cg becomes i ^ (l & ~bv) and is then
        // widened to bi | i before aH, cx, cl and ce read it.
        state.i = state.P & ~state.bi;
        state.cg = state.i ^ state.cg;
        state.S = state.cg ^ state.S;
        state.cg = state.bi | state.i;
        state.aH = state.l & state.cg;
        state.aH = state.i ^ state.aH;
        state.cx = state.bE & state.cg;
        state.cx = state.cl ^ state.cx;
        state.cl = state.l & state.cg;
        state.cl = state.t ^ state.cl;
        state.cl = state.cl ^ state.bE;
        state.ce = state.l & state.cg;
        state.ce = state.bi ^ state.ce;
        state.ce = state.ce | state.bE;
        state.i = state.l & state.i;
        state.i = state.t ^ state.i;
        state.ce = state.i ^ state.ce;
        // i is set to l & bi twice in a row. The first copy goes into au before i is overwritten,
        // and the second is XORed with t = P & bi to form a new i.
        state.i = state.l & state.bi;
        state.au = state.i ^ state.au;
        state.i = state.l & state.bi;
        state.t = state.P & state.bi;
        state.i = state.t ^ state.i;
        state.bH = state.i ^ state.bH;
        state.t = state.t ^ state.l;
        state.bv = state.t ^ state.bv;
        state.t = state.bi | state.P;
        state.t = state.l & ~state.t;
        state.t = state.cg ^ state.t;
        state.t = state.t & ~state.bE;
        state.t = state.aH ^ state.t;
        state.aS = state.bC & ~state.aS;
        state.aS = state.aU ^ state.aS;
        state.aS = state.aS & ~state.E;
        state.aU = state.aP ^ state.bC;
        state.cc = state.aU ^ state.cc;
        state.cc = state.cF | state.cc;
        state.aH = state.be & state.bC;
        state.cg = state.aP & state.bC;
        state.aH = state.cg ^ state.aH;
        state.aH = state.K | state.aH;
        state.i = state.be & ~state.cg;
        state.i = state.cg ^ state.i;
        state.i = state.i & ~state.cF;
        state.bX = state.be & ~state.cg;
        state.bX = state.W ^ state.bX;
        state.bX = state.bX & ~state.K;
        state.bD = state.be & ~state.cg;
        state.bD = state.bC ^ state.bD;
        state.bX = state.bD ^ state.bX;
        state.d = state.bX ^ state.d;
        state.d = state.bK | state.d;
        state.bX = state.be & state.cg;
        state.bX = state.W ^ state.bX;
        state.bX = state.bX & ~state.K;
        state.bD = state.bC & ~state.cg;
        state.bD = state.be & ~state.bD;
        state.bU = state.be & state.cg;
        state.bU = state.K | state.bU;
        state.bU = state.aU ^ state.bU;
        state.i = state.bU ^ state.i;
        state.d = state.i ^ state.d;
        // bn takes the d chain. The long run below is built from bn against cm, aT, aw, X, ap and
        // aF, and its results reach o, bb, S and bs.
        state.bn = state.d ^ state.bn;
        state.aa = state.bn & state.aa;
        state.aa = state.cm ^ state.aa;
        state.aa = state.ap | state.aa;
        state.d = state.bn & ~state.cm;
        state.d = state.cm ^ state.d;
        state.i = state.ap | state.d;
        state.bU = state.bn & ~state.cm;
        state.aU = state.bn & state.cm;
        state.aU = state.aF ^ state.aU;
        state.au = state.bn & state.au;
        state.au = state.bv ^ state.au;
        state.bv = state.bn & state.aT;
        state.bv = state.aw ^ state.bv;
        state.bQ = state.ap | state.bv;
        state.bw = state.ap | state.bv;
        state.an = state.bn & state.aw;
        state.by = state.an ^ state.by;
        state.an = state.bn & state.X;
        state.bN = state.bn & state.aT;
        state.bN = state.bN & ~state.ap;
        state.bN = state.aU ^ state.bN;
        state.r = state.bn & ~state.r;
        state.r = state.ai ^ state.r;
        state.r = state.cf & state.r;
        state.X = state.X ^ state.bn;
        state.X = state.ap | state.X;
        state.X = state.d ^ state.X;
        state.d = state.bn & state.cm;
        state.d = state.cm ^ state.d;
        state.d = state.d & ~state.ap;
        state.ai = state.ap & ~state.bn;
        state.cm = state.bn & state.cm;
        state.cm = state.aT ^ state.cm;
        state.cm = state.ap | state.cm;
        state.aU = state.bn & ~state.aT;
        state.aU = state.aF ^ state.aU;
        state.aM = state.aU & state.ap;
        state.aM = state.bv ^ state.aM;
        state.bw = state.aU ^ state.bw;
        state.ch = state.bn & state.ch;
        state.ch = state.bO ^ state.ch;
        state.bQ = state.ch ^ state.bQ;
        state.ch = state.bn & ~state.aF;
        state.ch = state.aT ^ state.ch;
        state.cm = state.ch ^ state.cm;
        state.ce = state.bn & ~state.ce;
        state.ce = state.t ^ state.ce;
        state.ch = state.bn & ~state.aT;
        state.ch = state.bO ^ state.ch;
        state.cB = state.bn & ~state.cB;
        state.cB = state.bk ^ state.cB;
        state.r = state.cB ^ state.r;
        state.o = state.r ^ state.o;
        state.r = state.bn & ~state.aw;
        state.r = state.cz ^ state.r;
        state.r = state.ap | state.r;
        state.r = state.ch ^ state.r;
        state.ch = state.bn & state.aT;
        state.ch = state.aT ^ state.ch;
        state.i = state.ch ^ state.i;
        state.cl = state.cl | state.bn;
        state.cl = state.t ^ state.cl;
        state.bH = state.bn & ~state.bH;
        state.bH = state.bI ^ state.bH;
        state.bH = state.bH & state.cf;
        state.bH = state.au ^ state.bH;
        // bb gets its new value only here. The many bb masks earlier in this method all used the
        // value bb carried into the call.
        state.bb = state.bH ^ state.bb;
        state.S = state.bn & state.S;
        state.S = state.bY ^ state.S;
        state.S = state.cf & ~state.S;
        state.S = state.ce ^ state.S;
        // ay is never assigned in this method, so the value it carried in is folded into S here.
        state.S = state.S ^ state.ay;
        // ce receives the bitwise complement of S, so in every bit position exactly one of S and
        // ce is 1; an S bit of 1 gives a ce bit of 0. The same pairing is made for bs and cl, bu
        // and cs, am and aE, and aI and cw, and each pair keeps that relation to the end of the
        // call.
        state.ce = ~state.S;
        state.bs = state.bn & ~state.bs;
        state.bs = state.cx ^ state.bs;
        state.bs = state.cf & ~state.bs;
        state.bs = state.cl ^ state.bs;
        state.bs = state.bs ^ state.K;
        state.cl = ~state.bs;
        state.aw = state.aw ^ state.bn;
        state.aa = state.aw ^ state.aa;
        state.bR = state.bC & state.bR;
        state.bR = state.cF ^ state.bR;
        state.bL = state.bR ^ state.bL;
        state.bL = state.M | state.bL;
        state.bR = state.be & state.bC;
        state.bR = state.bC ^ state.bR;
        state.bR = state.bR & ~state.K;
        state.bR = state.aP ^ state.bR;
        state.bR = state.cF | state.bR;
        state.aw = state.be & ~state.bC;
        state.aw = state.aw & ~state.K;
        state.a = state.bC & ~state.a;
        state.a = state.B ^ state.a;
        state.ck = state.a ^ state.ck;
        state.bL = state.ck ^ state.bL;
        // Z takes the bL chain. The many Z masks earlier in this method used its incoming value,
        // while those below, combining Z with ae, f and s, use this one.
        state.Z = state.bL ^ state.Z;
        state.bL = state.Z & ~state.ae;
        state.ck = state.Z & ~state.ae;
        state.av = state.bC & ~state.av;
        state.av = state.ba ^ state.av;
        state.av = state.av & ~state.E;
        state.bA = state.bC & ~state.bA;
        state.bA = state.af ^ state.bA;
        state.aS = state.bA ^ state.aS;
        state.aS = state.aS & ~state.M;
        state.aS = state.cC ^ state.aS;
        state.ad = state.aS ^ state.ad;
        state.cs = state.ad & ~state.cs;
        state.cs = state.cA ^ state.cs;
        // bu is updated only here, after its incoming value gated b, cE, t, bY, bk and aT earlier;
        // cs then holds its complement.
        state.bu = state.cs ^ state.bu;
        state.cs = ~state.bu;
        state.am = state.ad & state.am;
        state.am = state.aE ^ state.am;
        state.am = state.am ^ state.cF;
        state.aE = ~state.am;
        state.cw = state.ad & ~state.cw;
        state.cw = state.bh ^ state.cw;
        state.aI = state.cw ^ state.aI;
        state.cw = ~state.aI;
        state.aV = state.ad & state.aV;
        state.aV = state.bM ^ state.aV;
        // k takes the aV chain. Every read of k in this method comes earlier, so those reads all
        // saw k's incoming value.
        state.k = state.aV ^ state.k;
        state.aV = state.bC ^ state.be;
        state.aH = state.aV ^ state.aH;
        // aV is reused for aP | bC. bM, cg and s are then built from be against this value, and
        // each also masks with K or cF.
        state.aV = state.aP | state.bC;
        state.bM = state.be & ~state.aV;
        state.bM = state.cg ^ state.bM;
        state.cg = state.be & state.aV;
        state.cg = state.aV ^ state.cg;
        state.cg = state.K | state.cg;
        state.cg = state.bM ^ state.cg;
        state.s = state.aV ^ state.s;
        state.s = state.s & ~state.cF;
        state.s = state.cg ^ state.s;
        state.cg = state.be & ~state.aV;
        state.cg = state.aP ^ state.cg;
        state.cg = state.cg & ~state.K;
        state.cg = state.cy ^ state.cg;
        state.cc = state.cg ^ state.cc;
        state.cg = state.be & ~state.aV;
        state.cg = state.W ^ state.cg;
        state.cg = state.cg & state.K;
        state.cg = state.aP ^ state.cg;
        state.bR = state.cg ^ state.bR;
        state.bR = state.bR | state.bK;
        state.bR = state.s ^ state.bR;
        // f changes for the second time in this call. The masks that follow (s, cg, bh, cA, aS and
        // the Z & f family) use this new value, while everything above used the value set near the
        // start.
        state.f = state.bR ^ state.f;
        state.bR = state.f & ~state.aG;
        state.s = state.f & ~state.ae;
        state.cg = state.f & ~state.s;
        state.cg = state.Z & ~state.cg;
        state.ck = state.s ^ state.ck;
        state.W = state.s ^ state.Z;
        state.cy = state.Z & state.s;
        state.bM = state.Z & state.s;
        state.bh = state.f & ~state.aG;
        state.bh = state.v ^ state.bh;
        state.cA = state.f & ~state.v;
        state.aS = state.f ^ state.v;
        // cC and af both take aG | (f ^ v), and bA and ba both take (f ^ v) & ~aG. For f=1, v=0,
        // aG=0 all four are 1, and each is then changed further in its own way.
        state.cC = state.aG | state.aS;
        state.bA = state.aS & ~state.aG;
        state.af = state.aG | state.aS;
        state.ba = state.aS & ~state.aG;
        state.a = state.Z & state.f;
        state.cx = state.Z & ~state.f;
        state.bY = state.aG | state.f;
        state.bY = state.aS ^ state.bY;
        state.aS = state.v | state.f;
        state.bH = state.aG | state.aS;
        // (v | f) & ~v reduces to f & ~v. The OR with aG was taken first into bH, so bH and au
        // differ only in the order these masks were applied.
        state.aS = state.aS & ~state.v;
        state.au = state.aG | state.aS;
        state.bH = state.aS ^ state.bH;
        state.aS = state.Z & state.f;
        state.bI = state.Z & ~state.f;
        // For ae=0, f=1, t is 1, so ch = t ^ Z equals the complement of Z in that lane. cB gets Z
        // & ~t = 0, and cz becomes ae ^ 0 = 0.
        state.t = state.ae | state.f;
        state.ch = state.t ^ state.Z;
        state.cz = state.Z & ~state.t;
        state.cz = state.ae ^ state.cz;
        state.cB = state.Z & ~state.t;
        state.bL = state.t ^ state.bL;
        state.bL = state.aT & ~state.bL;
        state.t = state.Z & ~state.f;
        state.t = state.s ^ state.t;
        state.bk = state.f & state.v;
        state.bO = state.v & ~state.bk;
        state.cC = state.bO ^ state.cC;
        state.ba = state.bO ^ state.ba;
        state.aU = state.aG | state.bO;
        state.aU = state.bO ^ state.aU;
        state.bJ = state.bk ^ state.bJ;
        // bk is reused for ae & ~f. cg, aS, bM, bv, as, bI and cb are each derived from it by XOR
        // or masking with Z, f or s.
        state.bk = state.ae & ~state.f;
        state.bO = state.Z & ~state.bk;
        state.cg = state.bk ^ state.cg;
        state.aS = state.bk ^ state.aS;
        state.bM = state.bk ^ state.bM;
        state.bv = state.bk | state.f;
        state.cy = state.bv ^ state.cy;
        state.bO = state.bv ^ state.bO;
        state.bO = state.aT & state.bO;
        state.bv = state.Z & ~state.bk;
        state.bv = state.bk ^ state.bv;
        state.as = state.Z & state.bk;
        state.as = state.s ^ state.as;
        state.bI = state.bk ^ state.bI;
        state.cb = state.bk ^ state.Z;
        state.aK = state.Z & state.f;
        state.aK = state.ae ^ state.aK;
        // aJ holds ae ^ f for R, aO and cx. It is then replaced by v & ~f, which reaches bR and is
        // later masked by D and L.
        state.aJ = state.ae ^ state.f;
        state.R = state.Z & state.aJ;
        state.R = state.ae ^ state.R;
        state.aO = state.aJ ^ state.Z;
        state.cx = state.aJ ^ state.cx;
        state.aJ = state.v & ~state.f;
        state.bR = state.aJ ^ state.bR;
        state.ar = state.f ^ state.aG;
        state.aV = state.aV & ~state.bC;
        // aV here is (aP | bC) & ~bC, which is aP & ~bC. K is widened by it and then rebuilt
        // through bD, bX, cF, bK and cc before landing in bl. Earlier reads of K used its incoming
        // value.
        state.K = state.K | state.aV;
        state.K = state.bD ^ state.K;
        state.K = state.K & ~state.cF;
        state.bD = state.be & ~state.bC;
        state.bD = state.bC ^ state.bD;
        state.bX = state.bD ^ state.bX;
        state.K = state.bX ^ state.K;
        state.K = state.K & ~state.bK;
        state.K = state.cc ^ state.K;
        state.bl = state.K ^ state.bl;
        // K is reused once bl has its value. K, bD, bf and the first J all become aL & ~bl, cc
        // becomes aL ^ bl, and bX and bo both become bl | aL. For aL=1, bl=0 all of these are 1.
        state.K = state.aL & ~state.bl;
        state.cc = state.aL ^ state.bl;
        state.bX = state.bl | state.aL;
        state.bD = state.aL & ~state.bl;
        state.bo = state.bl | state.aL;
        state.bf = state.aL & ~state.bl;
        state.J = state.aL & ~state.bl;
        // XOR with aL turns aL & ~bl into aL & bl: for aL=1, bl=1 it gives 0 ^ 1 = 1. J is then
        // masked with bi and cleared from bE.
        state.J = state.aL ^ state.J;
        state.J = state.J & state.bi;
        state.J = state.bE & ~state.J;
        state.aA = state.bC & ~state.aA;
        state.aA = state.B ^ state.aA;
        state.av = state.aA ^ state.av;
        state.av = state.av | state.M;
        state.av = state.ca ^ state.av;
        // D takes the av chain and is not assigned again. The rest of the method masks L, h, T,
        // at, cq and others against it, while earlier reads of D used its incoming value.
        state.D = state.av ^ state.D;
        state.av = state.at & ~state.D;
        state.av = state.L ^ state.av;
        state.av = state.T | state.av;
        state.ca = state.cq & ~state.D;
        state.ca = state.cq ^ state.ca;
        state.aA = state.ca & ~state.T;
        state.cA = state.cA & state.D;
        state.cA = state.aU ^ state.cA;
        state.cA = state.L & state.cA;
        state.B = state.D | state.at;
        state.B = state.h ^ state.B;
        state.B = state.T & ~state.B;
        state.bA = state.D & ~state.bA;
        state.bA = state.bH ^ state.bA;
        state.bH = state.aX & ~state.D;
        state.bV = state.D | state.L;
        state.bV = state.L ^ state.bV;
        state.aA = state.bV ^ state.aA;
        state.bS = state.bV ^ state.bS;
        // In lanes where ab is 0, this and the similar ab-gated steps below (bg, aA, aY, bA, B,
        // bV, cq) give 0. The following XOR then leaves just its other operand, so here bS equals
        // aA in those lanes.
        state.bS = state.ab & ~state.bS;
        state.bS = state.aA ^ state.bS;
        state.bV = state.bV & ~state.T;
        state.aA = state.D | state.h;
        state.bg = state.T & ~state.aA;
        state.bg = state.aX ^ state.bg;
        state.bg = state.ab & state.bg;
        state.n = state.T & ~state.aA;
        state.n = state.bH ^ state.n;
        state.bg = state.n ^ state.bg;
        state.aA = state.T & ~state.aA;
        state.aA = state.L ^ state.aA;
        state.aA = state.ab & ~state.aA;
        state.aq = state.D | state.aq;
        state.aq = state.at ^ state.aq;
        state.bx = state.aq ^ state.bx;
        state.aA = state.bx ^ state.aA;
        state.bx = state.ct ^ state.D;
        state.bV = state.bx ^ state.bV;
        state.cC = state.cC & ~state.D;
        state.cC = state.aU ^ state.cC;
        state.cC = state.L & ~state.cC;
        state.aU = state.aQ & ~state.D;
        state.aU = state.cq ^ state.aU;
        state.aY = state.aU ^ state.aY;
        state.aY = state.ab & state.aY;
        state.av = state.aU ^ state.av;
        state.aQ = state.aQ & ~state.D;
        state.aQ = state.T & ~state.aQ;
        state.aQ = state.bx ^ state.aQ;
        state.bh = state.D & state.bh;
        state.bh = state.ar ^ state.bh;
        state.ar = state.T | state.D;
        state.aY = state.ar ^ state.aY;
        state.af = state.D | state.af;
        state.af = state.aJ ^ state.af;
        state.af = state.L & state.af;
        state.af = state.bh ^ state.af;
        state.aJ = state.D & state.aJ;
        state.aJ = state.au ^ state.aJ;
        state.aJ = state.L & ~state.aJ;
        state.aJ = state.bA ^ state.aJ;
        state.bA = state.cq & ~state.D;
        state.bA = state.ct ^ state.bA;
        state.bA = state.bA & ~state.T;
        state.bA = state.ca ^ state.bA;
        state.bA = state.ab & ~state.bA;
        state.bR = state.D & state.bR;
        state.bR = state.bY ^ state.bR;
        state.cC = state.bR ^ state.cC;
        state.ba = state.D & ~state.ba;
        state.ba = state.bJ ^ state.ba;
        state.cA = state.ba ^ state.cA;
        state.ba = state.at & ~state.D;
        state.ba = state.aX ^ state.ba;
        state.ba = state.ba & ~state.T;
        state.ba = state.bx ^ state.ba;
        state.bA = state.ba ^ state.bA;
        state.ct = state.D | state.ct;
        state.ct = state.at ^ state.ct;
        state.B = state.ct ^ state.B;
        state.B = state.ab & ~state.B;
        state.B = state.bV ^ state.B;
        state.bV = state.h & ~state.D;
        state.bV = state.h ^ state.bV;
        state.bV = state.bV & ~state.T;
        state.bV = state.D ^ state.bV;
        state.bV = state.ab & state.bV;
        state.bV = state.av ^ state.bV;
        state.cq = state.cq & ~state.D;
        state.cq = state.cq & state.T;
        state.cq = state.ab & ~state.cq;
        state.cq = state.aQ ^ state.cq;
        // aQ is reused for be & aP & ~bC, which feeds both the cD and aw chains. cD is cleared
        // where bK is 1, and the two chains are then XORed together into x.
        state.aQ = state.aP & ~state.bC;
        state.aQ = state.be & state.aQ;
        state.cD = state.aQ ^ state.cD;
        state.cD = state.cF | state.cD;
        state.cD = state.aV ^ state.cD;
        state.cD = state.cD & ~state.bK;
        state.aw = state.aQ ^ state.aw;
        state.aw = state.cF | state.aw;
        state.aw = state.aH ^ state.aw;
        state.cD = state.aw ^ state.cD;
        state.x = state.cD ^ state.x;
        // This is the last write: aN, which has held bY ^ f since it was set above, becomes H &
        // ~aN. Like every other field, it keeps this value into the next call.
        state.aN = state.H & ~state.aN;
    }
}
