package app.model;

import app.finance.BankCatalog;

public final class Options {
    public int mode = 0;
    public int decimals = 0;
    public String title = "";
    public String note = "";
    public String currency = "";
    public String dateFormat = "";
    /**
     * Starts as the first group of BankCatalog.bankGroupsA; the array is shared, not copied.
     */
    public String[][] table = BankCatalog.bankGroupsA[0];
}
