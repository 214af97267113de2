/*
 * Holds one large set of result values as public fields with no methods. The first block holds
 * generic helpers, a list, amounts and captions, and only the no-arg constructor fills it. A long
 * run of tax-report amounts, labels, lists and holder objects follows, and field initializers set
 * those. Java runs every field initializer before either constructor body, so that run starts at
 * zero, empty strings or new lists whichever constructor is used, while DetailedSummary(int)
 * leaves the first block null. Nothing here computes one field from another; callers read and
 * write fields directly and must keep related totals in step themselves.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class DetailedSummary {
    /**
     * registry, cache, queue, index, counter, stack, tree, matrix, table and quad are declared as
     * Object, so code that uses them must cast to the concrete type the no-arg constructor stores;
     * after DetailedSummary(int) each of them is null.
     */
    public Object registry;

    public Object cache;

    public Object queue;

    /**
     * A raw list: any element type can be added and reads need a cast. Only the no-arg constructor
     * creates it, so under DetailedSummary(int) it is null and an add call throws
     * NullPointerException.
     */
    public ArrayList lines;

    public Object index;

    public Object counter;

    public Object stack;

    public Object tree;

    public Object matrix;

    public Object table;

    public Object quad;

    /**
     * From gross down to banner, each field is set only in the no-arg constructor body and has no
     * initializer, so DetailedSummary(int) leaves all of them null.
     */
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
    /**
     * first through eighth and amountA through amountZ are plain named slots; the class gives them
     * no relation to each other or to the named amounts above.
     */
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
     * Builds a fresh helper object for each of the ten Object fields, then sets every BigDecimal
     * in the first block to zero and every String to an empty string. The fields declared after
     * this constructor already hold their initializer values when this body starts.
     */
    public DetailedSummary() {
        // Each call creates new helpers, so no two summaries receive the same helper instance.
        registry = new Registry();
        cache = new Cache(4);
        queue = new Queue(6);
        lines = new ArrayList<>();
        index = new Index(8);
        counter = new Counter(7);
        stack = new Stack(4);
        tree = new Tree(6);
        matrix = new Matrix(6);
        table = new Table(5);
        // Quad(6) reaches the default branch of Quad's switch like every other variant, so this
        // helper starts with first through fourth at zero. It is a different object from
        // taxPaidDetails, which is typed Quad but has no initializer and stays null.
        quad = new Quad(6);

        // One shared zero is enough because BigDecimal is immutable: an update such as gross =
        // gross.add(x) replaces the reference and leaves the other fields at zero. equals also
        // compares scale, so new BigDecimal("0.00").equals(BigDecimal.ZERO) is false while
        // compareTo returns 0; test these amounts with compareTo or signum.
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
        // label, and the caption, heading, footer and banner strings below, start empty rather
        // than null, so concatenating them or calling length works right after construction.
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

        spare = zero;
        caption = "";
        heading = "";
        footer = "";
        banner = "";
    }

    // Leaves every field unset.
    public DetailedSummary(int variant) {}

    /**
     * Everything from here to the end carries its own initializer, which Java runs before the body
     * of whichever constructor is called. So even DetailedSummary(int) yields zero amounts, empty
     * labels and new capitalGains and transactions lists for these fields; only the fields without
     * an initializer stay null.
     */
    public java.math.BigDecimal additionalTaxesTotal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal advanceTax = java.math.BigDecimal.ZERO;
    /**
     * Object fields with no initializer, such as agricultureDetails, businessDetails and
     * hraDetails, start null under both constructors; code must assign them before reading and
     * must cast when it does.
     */
    public Object agricultureDetails;
    public java.math.BigDecimal agricultureIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal agricultureTaxExempted = java.math.BigDecimal.ZERO;
    /**
     * amount1 to amount51 are declared in string order, so amount10 through amount19 come right
     * after amount1 and amount2 follows amount19; look them up by exact name rather than by
     * position.
     */
    public java.math.BigDecimal amount1 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount10 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount11 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount12 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount13 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount14 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount15 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount16 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount17 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount18 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount19 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount2 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount20 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount21 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount22 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount23 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount24 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount25 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount26 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount27 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount28 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount29 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount3 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount30 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount31 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount32 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount33 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount34 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount35 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount36 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount37 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount38 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount39 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount4 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount40 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount41 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount42 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount43 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount44 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount45 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount46 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount47 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount48 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount49 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount5 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount50 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount51 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount6 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount7 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount8 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount9 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal apsDeduction = java.math.BigDecimal.ZERO;
    /**
     * balances, bounds, discountTiers, pair, snapshotHolder and yearlyTotals are typed but
     * uninitialized, so each is null until assigned, whichever constructor ran.
     */
    public Balances balances;
    public Bounds2 bounds;
    public Object businessDetails;
    public java.math.BigDecimal businessIncome = java.math.BigDecimal.ZERO;
    /**
     * capitalGains gets a new raw list per instance, so adding to it works at once and never
     * reaches another summary's list; elements are unchecked and reads need a cast.
     */
    public java.util.ArrayList capitalGains = new java.util.ArrayList<>();
    public java.math.BigDecimal capitalGainsIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal chapterVIADeductions = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal childrenEducationExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal conveyanceExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal cryptoTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal deductionLimitBasic = java.math.BigDecimal.ZERO;
    public Object deductionSummary;
    public java.math.BigDecimal deductionTotal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal deductionsOther = java.math.BigDecimal.ZERO;
    public DiscountTiers discountTiers;
    public java.math.BigDecimal dividendIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal donationsPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal educationCess = java.math.BigDecimal.ZERO;
    /**
     * Unlike capitalGains and transactions, entries has no initializer and starts null, so it must
     * be given a list before anything is added.
     */
    public java.util.ArrayList entries;
    public java.math.BigDecimal excessLtcgTax = java.math.BigDecimal.ZERO;
    public Object exemptionDetails;
    /**
     * Each band or slab label pairs by name with a tax amount (fiveBandLabel with fiveBandTax,
     * slab1Label with slab1Tax and so on); both halves start empty or zero and are written
     * separately.
     */
    public String fiveBandLabel = "";
    public java.math.BigDecimal fiveBandTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal grossExemptions = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal grossIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal healthEducationCess = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal housePropertyLoss = java.math.BigDecimal.ZERO;
    public Object hraDetails;
    public java.math.BigDecimal hraExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal incomeAfterStandard = java.math.BigDecimal.ZERO;
    public Object incomeSummary;
    public java.math.BigDecimal interestIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interestLimitA = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interestLimitB = java.math.BigDecimal.ZERO;
    public Object interestSummary;
    /**
     * lanvaRaTax10, lanvaRaTax15 and lanvaRaTax20 are independent amounts; this class does not sum
     * them into totalLanvaRaTax, so whoever writes the parts must also write the total.
     */
    public java.math.BigDecimal lanvaRaTax10 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal lanvaRaTax15 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal lanvaRaTax20 = java.math.BigDecimal.ZERO;
    public Object ledger;
    public java.math.BigDecimal longTermGainsA = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermGainsB = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermGainsD = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermLanvaRa10 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermLanvaRa20 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermLanvaRaEquity = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermLossCarried = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermLossCarriedForward = java.math.BigDecimal.ZERO;
    public Object lossSummary;
    public java.math.BigDecimal lotteryTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal lowerSlabTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltaExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgEquityTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgTax10 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgTax20 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netTaxableIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal npsDeduction = java.math.BigDecimal.ZERO;
    public Object otherDeductionDetails;
    public java.math.BigDecimal otherDeductions = java.math.BigDecimal.ZERO;
    public Object otherIncomeDetails;
    public java.math.BigDecimal otherSourcesIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal otherTaxesPaid = java.math.BigDecimal.ZERO;
    public Pair2 pair;
    public Object personalDetails;
    public java.math.BigDecimal professionalTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal professionalTaxCapped = java.math.BigDecimal.ZERO;
    public Object propertyDetails;
    public java.math.BigDecimal propertyIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal rebateAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal refundAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal refundDue = java.math.BigDecimal.ZERO;
    public Object regimeOptions;
    public java.math.BigDecimal rentalPropertyLoss = java.math.BigDecimal.ZERO;
    public String resultsDescription = "";
    public Object salaryDetails;
    public java.math.BigDecimal salaryIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal section80CDeduction = java.math.BigDecimal.ZERO;
    public Object section80CDetails;
    public java.math.BigDecimal section80DDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal section80EDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal section80GDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal section80TTADeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal section89Relief = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal selfAssessmentTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal setOffTotal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermGainsA = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermLanvaRa = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermLossCarried = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermLossCarriedForward = java.math.BigDecimal.ZERO;
    public String slab1Label = "";
    public java.math.BigDecimal slab1Tax = java.math.BigDecimal.ZERO;
    public String slab2Label = "";
    public java.math.BigDecimal slab2Tax = java.math.BigDecimal.ZERO;
    public String slab3Label = "";
    public java.math.BigDecimal slab3Tax = java.math.BigDecimal.ZERO;
    public String slab4Label = "";
    public java.math.BigDecimal slab4Tax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal slabTax = java.math.BigDecimal.ZERO;
    public SnapshotHolder snapshotHolder;
    public java.math.BigDecimal standardDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal stcgTax = java.math.BigDecimal.ZERO;
    public String summaryText = "";
    public java.math.BigDecimal surcharge = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxAfterAgricultureExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxDeductedAtSource = java.math.BigDecimal.ZERO;
    public Object taxDeductions;
    public java.math.BigDecimal taxDifference = java.math.BigDecimal.ZERO;
    /**
     * taxPaidDetails is typed Quad yet has no initializer, so it is null until set; assigning new
     * Quad(n) with any n gives a Quad whose first through fourth and named amounts are all zero.
     */
    public Quad taxPaidDetails;
    public java.math.BigDecimal taxPayable = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxRebate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxRefund = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxToBePaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxableIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal tdsOnOtherIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal tdsPaid = java.math.BigDecimal.ZERO;
    /**
     * text1 to text5 start as empty strings, never null.
     */
    public String text1 = "";
    public String text2 = "";
    public String text3 = "";
    public String text4 = "";
    public String text5 = "";
    public String thirtyBandLabel = "";
    public java.math.BigDecimal thirtyBandTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalB = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalC = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalD = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalDeductions = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalE = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalExempt = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalExemptions = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalIncome = java.math.BigDecimal.ZERO;
    /**
     * Totals such as totalTax, totalIncome and totalDeductions are stored, not derived: nothing in
     * this class recomputes them when a component amount changes.
     */
    public java.math.BigDecimal totalLanvaRaTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalTax = java.math.BigDecimal.ZERO;
    public Object totals;
    /**
     * transactions, like capitalGains, is a new raw list for each instance under either
     * constructor.
     */
    public java.util.ArrayList transactions = new java.util.ArrayList<>();
    public String twentyBandLabel = "";
    public java.math.BigDecimal twentyBandTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal uniformExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal upperSlabTax = java.math.BigDecimal.ZERO;
    /**
     * yearlyTotals starts null like the other typed holders without an initializer.
     */
    public YearlyTotals yearlyTotals;
    public String zeroBandLabel = "";
    public java.math.BigDecimal zeroBandTax = java.math.BigDecimal.ZERO;

    // FY 2023-24 old regime (TaxMenuClickListener sets these, app.listeners.TaxReportTask fills them).
    public java.math.BigDecimal grossSalary = java.math.BigDecimal.ZERO;
    /**
     * This run sits beside earlier fields with related names, such as reliefUnderSection89 and
     * section89Relief, surcharge and netSurcharge, or agriculturalIncome and agricultureIncome.
     * Each is a separate field, so writing one leaves the other at its starting zero.
     */
    public java.math.BigDecimal incomeFromHouseProperty = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermCapitalGains = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermCapitalGains = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal businessProfit = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal incomeFromOtherSources = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxOnNormalIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxOnShortTermGains = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxOnLongTermGains = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxOnSpecialIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxBeforeRebate = java.math.BigDecimal.ZERO;
    /**
     * rebate87a, rebateAmount and taxRebate are three distinct fields; none mirrors another.
     */
    public java.math.BigDecimal rebate87a = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxAfterRebate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netSurcharge = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalTaxLiability = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal reliefUnderSection89 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netTaxLiability = java.math.BigDecimal.ZERO;
    /**
     * interest234a, interest234b, interest234c and lateFilingFee are not summed into
     * totalInterestAndFee here; with 100, 50, 25 and 1000 the caller must itself store 1175 there.
     */
    public java.math.BigDecimal interest234a = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interest234b = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interest234c = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal lateFilingFee = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalInterestAndFee = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal aggregateLiability = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal tdsOnSalary = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxCollectedAtSource = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalTaxesPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interestOnHousingLoan = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal employerPensionDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal houseLossSetOff = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal lossCarriedForward = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal grossTotalIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal agriculturalIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal marginalRelief = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal familyPensionDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal otherExemptionsTotal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal section80cTotal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal section80dTotal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal otherChapterViaTotal = java.math.BigDecimal.ZERO;
    /**
     * ageGroup and the summary and remarks strings start empty, so display code can append to or
     * print them without a null check.
     */
    public String ageGroup = "";
    public String slabSummary = "";
    public String surchargeSummary = "";
    public String rebateSummary = "";
    public String remarks = "";
}
