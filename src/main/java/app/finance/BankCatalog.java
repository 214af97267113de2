/*
 * Describes a fixed list of deposit banks as five parallel arrays: bankNames, bankGroupsA,
 * bankGroupsB, sizeLabels and deadlines. The same position in each array refers to the same bank.
 * Every one of these arrays holds 44 entries. Adding, removing or reordering a bank therefore
 * means changing all five at that position, or an index lookup pairs a bank with another bank's
 * data. The two group arrays hold references to String[][] rate tables kept in DepositRateTables
 * and DepositRateTables2, one A table and one B table per bank.
 */
package app.finance;

import deposit.rates.DepositRateTables;
import deposit.rates.DepositRateTables2;

/**
 * Declared abstract and given only static fields, so it is read through the class name and not
 * instantiated directly. Table numbers in the group arrays do not follow bank position. Positions
 * 6 and 10 use tables 15/16 and 13/14, and positions 13 and 14 use 29/30 and 27/28. Position 33
 * takes tenureRates59/60 from the first class while its neighbours come from DepositRateTables2.
 * At every position the B table number is one above the A table number from the same class.
 */
public abstract class BankCatalog {

        /**
         * Only two section labels, Input and Info, where the other constant holders in this
         * package list four or five, so code looping over sections gets two entries here.
         */
        public static final String[] sections = { "Input", "Info" };

    // bank names

    public static final String[] bankNames = { "AU Small Finance Bank", "AXIS Bank", "Bandhan Bank",
            "Bank of Baroda", "Bank of India", "Bank of Maharashtra", "Canara Bank",
            "Capital Small Finance Bank", "Central Bank of India", "City Union Bank",
            "CSB Bank", "DCB Bank", "Dhanlaxmi Bank", "Equitas Small Finance Bank",
            "ESAF Small Finance Bank", "Federal Bank", "HDFC Bank", "ICICI Bank",
            "IDBI Bank", "IDFC FIRST Bank", "Indian Bank", "Indian Overseas Bank",
            "IndusInd Bank", "Jammu & Kashmir Bank", "Jana Small Finance Bank",
            "Karnataka Bank", "Karur Vysya Bank", "Kotak Mahindra Bank", "Nainital Bank",
            "Punjab & Sind Bank", "Punjab National Bank", "RBL Bank", "Shivalik Small Finance Bank",
            "Slice Small Finance Bank", "South Indian Bank", "State Bank of India",
            "Suryoday Small Finance Bank", "Tamilnad Mercantile Bank", "UCO Bank",
            "Ujjivan Small Finance Bank", "Union Bank of India", "Unity Small Finance Bank",
            "Utkarsh Small Finance Bank", "YES Bank" };

    // first rate table of each bank, in bankNames order

    public static final String[][][] bankGroupsA = {
        DepositRateTables.tenureRates1, DepositRateTables.tenureRates3, DepositRateTables.tenureRates5,
        DepositRateTables.tenureRates7, DepositRateTables.tenureRates9, DepositRateTables.tenureRates11,
        DepositRateTables.tenureRates15, DepositRateTables.tenureRates17, DepositRateTables.tenureRates19,
        DepositRateTables.tenureRates21, DepositRateTables.tenureRates13, DepositRateTables.tenureRates23,
        DepositRateTables.tenureRates25, DepositRateTables.tenureRates29, DepositRateTables.tenureRates27,
        DepositRateTables.tenureRates31, DepositRateTables.tenureRates33, DepositRateTables.tenureRates35,
        DepositRateTables.tenureRates37, DepositRateTables.tenureRates39, DepositRateTables.tenureRates41,
        DepositRateTables.tenureRates43, DepositRateTables.tenureRates45, DepositRateTables.tenureRates47,
        DepositRateTables.tenureRates49, DepositRateTables.tenureRates51, DepositRateTables.tenureRates53,
        DepositRateTables.tenureRates55, DepositRateTables.tenureRates57,
        DepositRateTables2.depositRateTable1, DepositRateTables2.depositRateTable3, DepositRateTables2.depositRateTable5,
        DepositRateTables2.depositRateTable7, DepositRateTables.tenureRates59, DepositRateTables2.depositRateTable9,
        DepositRateTables2.depositRateTable11, DepositRateTables2.depositRateTable13, DepositRateTables2.depositRateTable15,
        DepositRateTables2.depositRateTable17, DepositRateTables2.depositRateTable19, DepositRateTables2.depositRateTable21,
        DepositRateTables2.depositRateTable23, DepositRateTables2.depositRateTable25, DepositRateTables2.depositRateTable27};

    // second rate table of each bank, in bankNames order

    public static final String[][][] bankGroupsB = {
        DepositRateTables.tenureRates2, DepositRateTables.tenureRates4, DepositRateTables.tenureRates6,
        DepositRateTables.tenureRates8, DepositRateTables.tenureRates10, DepositRateTables.tenureRates12,
        DepositRateTables.tenureRates16, DepositRateTables.tenureRates18, DepositRateTables.tenureRates20,
        DepositRateTables.tenureRates22, DepositRateTables.tenureRates14, DepositRateTables.tenureRates24,
        DepositRateTables.tenureRates26, DepositRateTables.tenureRates30, DepositRateTables.tenureRates28,
        DepositRateTables.tenureRates32, DepositRateTables.tenureRates34, DepositRateTables.tenureRates36,
        DepositRateTables.tenureRates38, DepositRateTables.tenureRates40, DepositRateTables.tenureRates42,
        DepositRateTables.tenureRates44, DepositRateTables.tenureRates46, DepositRateTables.tenureRates48,
        DepositRateTables.tenureRates50, DepositRateTables.tenureRates52, DepositRateTables.tenureRates54,
        DepositRateTables.tenureRates56, DepositRateTables.tenureRates58,
        DepositRateTables2.depositRateTable2, DepositRateTables2.depositRateTable4, DepositRateTables2.depositRateTable6,
        DepositRateTables2.depositRateTable8, DepositRateTables.tenureRates60, DepositRateTables2.depositRateTable10,
        DepositRateTables2.depositRateTable12, DepositRateTables2.depositRateTable14, DepositRateTables2.depositRateTable16,
        DepositRateTables2.depositRateTable18, DepositRateTables2.depositRateTable20, DepositRateTables2.depositRateTable22,
        DepositRateTables2.depositRateTable24, DepositRateTables2.depositRateTable26, DepositRateTables2.depositRateTable28};

    /**
     * Per-bank amount wording, one entry per bankNames position, 44 in all. Most entries read 3
     * Crore, positions 4, 7, 10, 14, 28, 34, 36 and 37 read 2 Crore, and position 33 alone reads 5
     * Crore, so an edit to the bank list must shift these by hand. The strings in deadlines below
     * follow the same position order in a two-digit day, three-letter month, four-digit year form
     * (dd-MMM-yyyy). They are plain text and need parsing before any date comparison.
     */
    public static final String[] sizeLabels = { "less than Rs. 3 Crore", "less than Rs. 3 Crore", "less than Rs. 3 Crore",
            "less than Rs. 3 Crore", "less than Rs. 2 Crore", "less than Rs. 3 Crore",
            "less than Rs. 3 Crore", "less than Rs. 2 Crore", "less than Rs. 3 Crore",
            "less than Rs. 3 Crore", "less than Rs. 2 Crore", "less than Rs. 3 Crore",
            "less than Rs. 3 Crore", "less than Rs. 3 Crore", "less than Rs. 2 Crore",
            "less than Rs. 3 Crore", "less than Rs. 3 Crore", "less than Rs. 3 Crore",
            "less than Rs. 3 Crore", "less than Rs. 3 Crore", "less than Rs. 3 Crore",
            "less than Rs. 3 Crore", "less than Rs. 3 Crore", "less than Rs. 3 Crore",
            "less than Rs. 3 Crore", "less than Rs. 3 Crore", "less than Rs. 3 Crore",
            "less than Rs. 3 Crore", "less than Rs. 2 Crore", "less than Rs. 3 Crore",
            "less than Rs. 3 Crore", "less than Rs. 3 Crore", "less than Rs. 3 Crore",
            "less than Rs. 5 Crore", "less than Rs. 2 Crore", "less than Rs. 3 Crore",
            "less than Rs. 2 Crore", "less than Rs. 2 Crore", "less than Rs. 3 Crore",
            "less than Rs. 3 Crore", "less than Rs. 3 Crore", "less than Rs. 3 Crore",
            "less than Rs. 3 Crore", "less than Rs. 3 Crore" };

    // one date per bank, in bankNames order

    public static final String[] deadlines = { "23-Apr-2026", "25-Apr-2026", "25-Mar-2026",
            "05-Jan-2026", "02-Mar-2026", "23-Apr-2026", "17-Mar-2026", "29-Apr-2026",
            "10-Dec-2025", "15-Apr-2026", "06-Apr-2026", "19-Mar-2026", "26-Mar-2026",
            "02-Mar-2026", "01-May-2026", "12-Mar-2026", "06-Mar-2026", "30-Apr-2026",
            "23-Feb-2026", "18-Apr-2026", "03-Mar-2026", "15-Dec-2025", "25-Sep-2025",
            "11-Feb-2026", "11-Apr-2026", "11-Apr-2026", "06-Apr-2026", "22-Apr-2026",
            "10-Apr-2026", "16-Feb-2026", "24-Feb-2026", "24-Sep-2025", "27-Feb-2026",
            "17-Sep-2025", "09-Apr-2026", "15-Dec-2025", "29-Mar-2026", "10-Apr-2026",
            "01-Apr-2026", "05-Aug-2025", "20-Apr-2026", "09-Feb-2026", "01-Dec-2025",
            "05-Mar-2026"	 };
}
