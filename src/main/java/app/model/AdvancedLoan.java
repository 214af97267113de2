/*
 * Groups the public, mutable state of one loan calculation together with a second set of amount,
 * list and counter fields; the type defines no methods, so any code holding an instance reads and
 * writes the fields directly. The constructor gives the first block its zero amounts, empty lists,
 * timestamps and fresh helper objects, while the loan block below the constructor is set by field
 * initialisers. Java runs those initialisers before the constructor body, so both blocks are ready
 * when construction returns. Dates, term counts, loan type and two helper references are left
 * unset in the loan block.
 */
package app.model;

import app.model.LoanSettings;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

/**
 * Every BigDecimal starts at ZERO and every list starts empty; holdingCount, tradeCount and
 * orderCount are never assigned, so they keep the int default 0.
 */
public final class AdvancedLoan {
    /**
     * Raw ArrayList fields carry no element type, so the compiler checks nothing that is added and
     * readers must cast each element.
     */
    public ArrayList filledOrders;
    public BigDecimal equity;
    public BigDecimal marginUsed;
    public ArrayList events;
    public int sequence;
    public ArrayList trades;
    public BigDecimal withdrawals;
    public int holdingCount;
    public MoratoriumPeriod store;
    public ArrayList orders;
    public ArrayList watchlist;
    public BigDecimal marketValue;
    public ArrayList holdings;
    public BigDecimal costBasis;
    public BigDecimal exposure;
    public BigDecimal volatility;
    public BigDecimal value;
    public BigDecimal unrealized;
    public BigDecimal fees;
    public BigDecimal gain;
    public int tradeCount;
    public int orderCount;
    public BigDecimal taxes;
    public BigDecimal cash;
    public BigDecimal deposits;
    public BigDecimal realized;
    public ArrayList pendingOrders;
    public ArrayList cancelledOrders;
    public Date lastUpdated;
    public BigDecimal risk;
    public ArrayList logs;
    public BigDecimal beta;
    public BigDecimal netFlow;
    public Date updated;
    public int revision;
    public ArrayList closedPositions;
    public LoanSettings helper;
    public BigDecimal loss;
    public ArrayList alerts;
    public BigDecimal dividends;
    public BigDecimal cost;
    public int precisionDigits;
    public AdvancedLoan() {
        // BigDecimal is immutable, so all these fields may point at the same ZERO; an update
        // assigns a new reference to one field and never alters the others.
        this.cash = BigDecimal.ZERO;
        this.equity = BigDecimal.ZERO;
        // updated and lastUpdated are separate Date objects taken at different moments, so they
        // need not be equal.
        this.updated = new Date();
        this.holdings = new ArrayList();
        this.trades = new ArrayList();
        this.orders = new ArrayList();
        this.watchlist = new ArrayList();
        this.alerts = new ArrayList();
        // Each instance gets its own store and its own LoanSettings, which no other AdvancedLoan
        // shares.
        this.store = new MoratoriumPeriod();
        this.events = new ArrayList();
        this.logs = new ArrayList();
        this.helper = new LoanSettings();
        this.dividends = BigDecimal.ZERO;
        // precisionDigits defaults to 2, the only non-zero number set here.
        this.precisionDigits = 2;
        this.cost = BigDecimal.ZERO;
        this.value = BigDecimal.ZERO;
        this.gain = BigDecimal.ZERO;
        this.loss = BigDecimal.ZERO;
        this.volatility = BigDecimal.ZERO;
        this.beta = BigDecimal.ZERO;
        this.marginUsed = BigDecimal.ZERO;
        this.exposure = BigDecimal.ZERO;
        this.risk = BigDecimal.ZERO;
        this.lastUpdated = new Date();
        // sequence and revision both start at 0 and are independent counters.
        this.sequence = 0;
        this.revision = 0;
        this.fees = BigDecimal.ZERO;
        this.taxes = BigDecimal.ZERO;
        this.marketValue = BigDecimal.ZERO;
        this.costBasis = BigDecimal.ZERO;
        this.unrealized = BigDecimal.ZERO;
        this.realized = BigDecimal.ZERO;
        this.deposits = BigDecimal.ZERO;
        this.withdrawals = BigDecimal.ZERO;
        this.netFlow = BigDecimal.ZERO;
        this.pendingOrders = new ArrayList();
        this.filledOrders = new ArrayList();
        new ArrayList();
        this.cancelledOrders = new ArrayList();
        this.closedPositions = new ArrayList();
    }

    /**
     * These initialisers run before the constructor body even though they appear after it, so the
     * loan fields already hold ZERO or an empty list when the constructor starts.
     */
    public java.math.BigDecimal accountBalance = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountDeposited = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountWithdrawn = java.math.BigDecimal.ZERO;
    public java.util.ArrayList balancesWithoutExtras = new java.util.ArrayList<>();
    public java.math.BigDecimal emi = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal emiPaid = java.math.BigDecimal.ZERO;
    /**
     * endDate and startDate have no initialiser and stay null until assigned, unlike updated and
     * lastUpdated.
     */
    public Date endDate;
    public java.math.BigDecimal expensesPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal expensesPercent = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal extraRepaymentsPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal extraRepaymentsPercent = java.math.BigDecimal.ZERO;
    public java.util.ArrayList extraRepaymentsRandom = new java.util.ArrayList<>();
    public java.util.ArrayList extraRepaymentsRegular = new java.util.ArrayList<>();
    public java.math.BigDecimal interestPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interestPercent = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interestRate = java.math.BigDecimal.ZERO;
    public java.util.ArrayList interestRateChanges = new java.util.ArrayList<>();
    public java.math.BigDecimal interestReducedBy = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal loanAmount = java.math.BigDecimal.ZERO;
    /**
     * loanSettings stays null after construction; the constructor creates a LoanSettings only for
     * helper, so the two are not the same object.
     */
    public LoanSettings loanSettings;
    /**
     * loanType and termType are plain ints with default 0, so a value of 0 cannot be told apart
     * from a type never set.
     */
    public int loanType;
    public java.math.BigDecimal maxEmi = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal maxRate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal minEmi = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal minRate = java.math.BigDecimal.ZERO;
    public java.util.ArrayList miscLoanRandom = new java.util.ArrayList<>();
    public java.util.ArrayList miscLoanRegular = new java.util.ArrayList<>();
    /**
     * monthlyRows, periodRows and yearlyRows are separate empty lists, so filling one leaves the
     * others as they were.
     */
    public java.util.ArrayList monthlyRows = new java.util.ArrayList<>();
    /**
     * monthsTaken, term, termInMonths and termReducedBy start at 0; nothing in this class ties
     * termInMonths to term, so each must be set on its own.
     */
    public int monthsTaken;
    /**
     * moratoriumPeriod also starts null and is distinct from store, the MoratoriumPeriod that the
     * constructor creates.
     */
    public MoratoriumPeriod moratoriumPeriod;
    public java.util.ArrayList offsetAccountsRandom = new java.util.ArrayList<>();
    public java.util.ArrayList offsetAccountsRegular = new java.util.ArrayList<>();
    public java.util.ArrayList periodRows = new java.util.ArrayList<>();
    public java.math.BigDecimal principalPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal principalPercent = java.math.BigDecimal.ZERO;
    public Date startDate;
    public int term;
    public int termInMonths;
    public int termReducedBy;
    public int termType;
    public java.math.BigDecimal totalRepaymentsPaid = java.math.BigDecimal.ZERO;
    public java.util.ArrayList yearlyRows = new java.util.ArrayList<>();
}
