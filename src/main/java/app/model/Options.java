/*
 * Mutable selection state whose interestRates starts as the first group in
 * BankCatalog.bankGroupsA, referring to that array rather than a copy of it.
 */
package app.model;

import app.finance.BankCatalog;

public final class Options {
    public int ageGroup = 0;
    public int bankIndex = 0;
    public String bankName = "";
    public String notes = "";
    public String ageGroupTitle = "";
    public String notesHtml = "";
    public String[][] interestRates = BankCatalog.bankGroupsA[0];
}
