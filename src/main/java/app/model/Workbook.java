/*
 * Gathers a large set of public, mutable fields: sub-objects such as a Registry, a Queue,
 * schedule, rate tables, pairs, bounds, balances, metrics, totals, a balance sheet and tiers,
 * along with two raw lists, BigDecimal amounts starting at zero and String labels starting empty.
 * Constructing a Workbook runs each field initializer once, in declaration order, so each Workbook
 * gets new instances of its sub-objects and lists. The class has no methods: callers fill and read
 * the fields directly, and nothing here recomputes a total when its parts change.
 */
package app.model;

public final class Workbook {
    /**
     * Field initializers run top to bottom when a Workbook is constructed, so registry is created
     * first and every later sub-object after it; if any of these constructors throws, no Workbook
     * is produced.
     */
    public Registry registry = new Registry();
    /**
     * None of the seeds below changes a starting value in the constructors shown. Schedule3,
     * RateTable and Balances keep their zero defaults, bounds (the personal details) starts with
     * empty texts, and Pair2(5) sets both ends to zero.
     */
    public Schedule3 schedule = new Schedule3(1);
    public Queue jobs = new Queue(4);
    /**
     * events, and periods below, are raw ArrayLists, so the compiler checks no element type, and a
     * wrong cast when reading an element fails only at runtime with ClassCastException.
     */
    public java.util.ArrayList events = new java.util.ArrayList<>();
    /**
     * pair here and pairs below are two separate objects, although they are built alike; setting
     * pair.first to 10 leaves pairs.first at 0.
     */
    public Pair2 pair = new Pair2(5);
    public PersonalDetails bounds = new PersonalDetails();
    /**
     * rateTable and rates below are two separate RateTable objects. lookupRate(5) on either
     * returns its rateB, which starts at zero, and a code such as 9 falls to the zero default.
     */
    public RateTable rateTable = new RateTable(2);
    public Balances balances = new Balances(3);
    public Metrics2 metrics = new Metrics2();
    public Totals3 totals = new Totals3(0);
    /**
     * balanceA through balanceAU are independent amounts starting at zero; no method here sums
     * them or derives one from another.
     */
    public java.math.BigDecimal balanceA = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceB = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceC = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceD = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceE = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceF = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceG = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceH = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceI = java.math.BigDecimal.ZERO;
    /**
     * caption, and labelA to labelD below, start as empty strings, not null.
     */
    public String caption = "";
    public java.math.BigDecimal balanceJ = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceK = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceL = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceM = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceN = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceO = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceP = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceQ = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceR = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceS = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceT = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceU = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceV = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceW = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceX = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceY = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceZ = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceAA = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceAB = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceAC = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceAD = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceAE = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceAF = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceAG = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceAH = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceAI = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceAJ = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceAK = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceAL = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceAM = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceAN = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceAO = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceAP = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceAQ = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceAR = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceAS = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceAT = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceAU = java.math.BigDecimal.ZERO;
    public String labelA = "";
    public String labelB = "";
    public String labelC = "";
    public String labelD = "";

    /**
     * The income, exemption, deduction and tax amounts from here on start at zero and are
     * independent. totalIncome, totalDeductions, netTaxableIncome and totalTax are not computed
     * here from their parts, so changing salaryIncome leaves every total unchanged.
     */
    public java.math.BigDecimal additionalTaxesTotal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal agricultureIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal agricultureTaxExemption = java.math.BigDecimal.ZERO;
    /**
     * balanceSheet and bounds2 are built with the arguments 0 and 4; bounds2 holds a
     * DiscountTiers, not a Bounds2, so its members are those of DiscountTiers.
     */
    public BalanceSheet balanceSheet = new BalanceSheet(0);
    public DiscountTiers bounds2 = new DiscountTiers(4);
    public java.math.BigDecimal businessIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal capitalGainsIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal cess = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal childrenEducationExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal conveyanceExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal donationsPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal equityLtcgIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal equityLtcgTax10 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal hraExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermCapitalLoss = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal lotteryTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltaExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgAt10Income = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgAt20Income = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgTax10 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgTax20 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netTaxableIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal npsDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal otherDeductions = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal otherSourcesIncome = java.math.BigDecimal.ZERO;
    public Pair2 pairs = new Pair2(5);
    public java.util.ArrayList periods = new java.util.ArrayList();
    public java.math.BigDecimal professionalTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal propertyIncome = java.math.BigDecimal.ZERO;
    /**
     * quotes holds a Bounds2, not a Quotes. Seed 4 sets lower and upper to zero, as every seed
     * does, and minValue and maxValue start at zero too.
     */
    public Bounds2 quotes = new Bounds2(4);
    public RateTable rates = new RateTable(2);
    public java.math.BigDecimal rentalPropertyLoss = java.math.BigDecimal.ZERO;
    public String resultDescription = "";
    public java.math.BigDecimal salaryIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal section80cDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermCapitalLoss = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermLanvaRa = java.math.BigDecimal.ZERO;
    /**
     * Each of the four slab label and tax pairs starts with an empty label and a zero tax; nothing
     * ties a label to its tax or sums the slab taxes into totalTax.
     */
    public String slab1Label = "";
    public java.math.BigDecimal slab1Tax = java.math.BigDecimal.ZERO;
    public String slab2Label = "";
    public java.math.BigDecimal slab2Tax = java.math.BigDecimal.ZERO;
    public String slab3Label = "";
    public java.math.BigDecimal slab3Tax = java.math.BigDecimal.ZERO;
    public String slab4Label = "";
    public java.math.BigDecimal slab4Tax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal standardDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal stcgTax15 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal surcharge = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxAfterAgricultureExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxRebate = java.math.BigDecimal.ZERO;
    /**
     * taxRefund and taxToBePaid start at zero and are set on their own; nothing here relates them
     * to totalTax or tdsDeducted.
     */
    public java.math.BigDecimal taxRefund = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxToBePaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal tdsDeducted = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalDeductions = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal uniformExemption = java.math.BigDecimal.ZERO;
}
