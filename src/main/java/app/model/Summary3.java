package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Mutable holder of amounts, notes and helper objects; callers read and write the public fields
 * directly, with no checks.
 */
public final class Summary3 {
    public BigDecimal base;
    public BigDecimal gross;
    public BigDecimal discount;
    public BigDecimal fee;
    public BigDecimal tax;
    public BigDecimal total;
    public BigDecimal credit;
    public BigDecimal margin;
    public BigDecimal rate;
    public String label;
    public BigDecimal minimum;
    public BigDecimal maximum;
        public BigDecimal start;
    public BigDecimal end;
    public BigDecimal first;
    public BigDecimal second;
    public BigDecimal third;
    public BigDecimal fourth;
    public BigDecimal fifth;
        public BigDecimal sixth;
    public BigDecimal seventh;
    public BigDecimal eighth;
    public BigDecimal ninth;
    public BigDecimal tenth;
    public BigDecimal eleventh;
        public BigDecimal amountA;
    public BigDecimal amountB;
    public BigDecimal amountC;
    public BigDecimal amountD;
    public BigDecimal amountE;
    public BigDecimal amountF;
        public BigDecimal amountG;
    public BigDecimal amountH;
    public BigDecimal amountI;
    public BigDecimal amountJ;
    public BigDecimal amountK;
    public BigDecimal amountL;
        public BigDecimal amountM;
    public BigDecimal amountN;
    public BigDecimal amountO;
    public BigDecimal amountP;
    public BigDecimal amountQ;
    public BigDecimal amountR;
        public BigDecimal amountS;
    public BigDecimal amountT;
    public String noteV;
    public String noteW;
    public String noteX;
    public String noteY;
    public String noteZ;
            public String note0;
    public Object extra;

    public Object registry;

    public Object cache;

    public Object queue;

    public ArrayList entries;

    public Object index;

    public Object counter;

    public Object computedAmounts;
        public Object matrix;

    public Object table;
    public Object quad;

    /**
     * After this constructor no field is null: helpers are built, amounts start at zero and notes
     * at empty strings, so sums can run without null checks.
     */
    public Summary3() {
        // Each instance builds its own helper objects, so none are shared between summaries.
        registry = new Registry();
        cache = new Cache(3);
        queue = new Queue(5);
        // Raw list, so the element type isn't checked when entries are added.
        entries = new ArrayList<>();
        index = new Index(7);
        counter = new Counter(6);
        computedAmounts = new calculation.ComputedAmounts(2);
        matrix = new Matrix(5);
        table = new Table(4);
        quad = new Quad(5);
        // One shared ZERO is enough because BigDecimal is immutable; assigning a new value to one
        // field leaves the others at zero.
        BigDecimal zeroAmount = BigDecimal.ZERO;
            base = zeroAmount;
        gross = zeroAmount;
        discount = zeroAmount;
        fee = zeroAmount;
        tax = zeroAmount;
        total = zeroAmount;
            credit = zeroAmount;
        margin = zeroAmount;
        rate = zeroAmount;
        label = "";
        minimum = zeroAmount;
        maximum = zeroAmount;
            start = zeroAmount;
        end = zeroAmount;
        first = zeroAmount;
        second = zeroAmount;
        third = zeroAmount;
        fourth = zeroAmount;
        fifth = zeroAmount;
            sixth = zeroAmount;
        seventh = zeroAmount;
        eighth = zeroAmount;
        ninth = zeroAmount;
        tenth = zeroAmount;
        eleventh = zeroAmount;
            amountA = zeroAmount;
        amountB = zeroAmount;
        amountC = zeroAmount;
        amountD = zeroAmount;
        amountE = zeroAmount;
        amountF = zeroAmount;
            amountG = zeroAmount;
        amountH = zeroAmount;
        amountI = zeroAmount;
        amountJ = zeroAmount;
        amountK = zeroAmount;
        amountL = zeroAmount;
            amountM = zeroAmount;
        amountN = zeroAmount;
        amountO = zeroAmount;
        amountP = zeroAmount;
        amountQ = zeroAmount;
        amountR = zeroAmount;
            amountS = zeroAmount;
        amountT = zeroAmount;
        noteV = "";
        noteW = "";
        noteX = "";
        noteY = "";
        noteZ = "";
            note0 = "";
        // extra is declared Object but starts as a String rather than null.
        extra = "";
    }

    // Leaves every field unset.
    public Summary3(int variant) {}
}
