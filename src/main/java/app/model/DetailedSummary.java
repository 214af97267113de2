package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Mutable holder of helper objects, amounts and captions; callers read and write the public fields
 * directly.
 */
public final class DetailedSummary {
    public Object registry;

    public Object cache;

    public Object queue;

    public ArrayList lines;

    public Object index;

    public Object counter;

    public Object stack;

    public Object tree;

    public Object matrix;

    public Object table;

    public Object quad;

    public BigDecimal gross;
    public BigDecimal net;
    public BigDecimal tax;
    public BigDecimal fee;
    public BigDecimal discount;
    public BigDecimal credit;
    public BigDecimal debit;
    public BigDecimal balance;
    public BigDecimal reserve;
    public String label;
    public BigDecimal open;
    public BigDecimal close;
    public BigDecimal high;
    public BigDecimal low;
    public BigDecimal volume;
    public BigDecimal change;
    public BigDecimal average;
    public BigDecimal first;
    public BigDecimal second;
    public BigDecimal third;
    public BigDecimal fourth;
    public BigDecimal fifth;
    public BigDecimal sixth;
    public BigDecimal seventh;
    public BigDecimal eighth;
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
    public BigDecimal amountU;
    public BigDecimal amountV;
    public BigDecimal amountW;
    public BigDecimal amountX;
    public BigDecimal amountY;
    public BigDecimal amountZ;
    public BigDecimal spare;
    public String caption;
    public String heading;
    public String footer;
    public String banner;

    /**
     * After this constructor no field is null: helpers are built first, then amounts are zeroed
     * and text fields are set to empty strings.
     */
    public DetailedSummary() {
        // Every instance gets fresh helper objects, so two summaries never share them.
        registry = new Registry();
        cache = new Cache(4);
        queue = new Queue(6);
        // Raw list, so the element type isn't checked when lines are added.
        lines = new ArrayList<>();
        index = new Index(8);
        counter = new Counter(7);
        stack = new Stack(4);
        tree = new Tree(6);
        matrix = new Matrix(6);
        table = new Table(5);
        quad = new Quad(6);

        // Sharing ZERO across fields is fine because BigDecimal is immutable. Arithmetic returns
        // new values, so updating one field leaves the others at zero.
        BigDecimal zero = BigDecimal.ZERO;
        gross = zero;
        net = zero;
        tax = zero;
        fee = zero;
        discount = zero;
        credit = zero;
        debit = zero;
        balance = zero;
        reserve = zero;
        label = "";

        open = zero;
        close = zero;
        high = zero;
        low = zero;
        volume = zero;
        change = zero;
        average = zero;

        first = zero;
        second = zero;
        third = zero;
        fourth = zero;
        fifth = zero;
        sixth = zero;
        seventh = zero;
        eighth = zero;

        amountA = zero;
        amountB = zero;
        amountC = zero;
        amountD = zero;
        amountE = zero;
        amountF = zero;
        amountG = zero;
        amountH = zero;
        amountI = zero;
        amountJ = zero;
        amountK = zero;
        amountL = zero;
        amountM = zero;
        amountN = zero;
        amountO = zero;
        amountP = zero;
        amountQ = zero;
        amountR = zero;
        amountS = zero;
        amountT = zero;
        amountU = zero;
        amountV = zero;
        amountW = zero;
        amountX = zero;
        amountY = zero;
        amountZ = zero;

        // spare starts at zero like every other amount, so it can be summed without a null check.
        spare = zero;
        caption = "";
        heading = "";
        footer = "";
        banner = "";
    }

    // Leaves every field unset.
    public DetailedSummary(int variant) {}
}
