/*
 * Reads and validates purchase and sale inputs from Android EditText widgets into decimal and date
 * fields. Each validate method parses its widget and stores the result. On failure it sets
 * errorMessage and returns false, so errorMessage is only meaningful after a false result. The
 * read methods never fail, because empty or unparsable text becomes zero. validateSoldDate casts
 * purchaseDate to Date and compares against it, so purchaseDate must hold a Date first; after the
 * int constructor it is null.
 */
package app.model;

import android.widget.EditText;

import app.report2.TableViews;
import app.util.DecimalParser;

import java.math.BigDecimal;
import java.util.Date;

public final class PurchaseForm {
    public String errorMessage;
    public int mode;
    public BigDecimal purchasePrice;
    public BigDecimal repairCost;
    /**
     * The three date fields are typed Object but are given java.util.Date values, which
     * validateSoldDate casts back to Date.
     */
    public Object purchaseDate;
    public BigDecimal soldPrice;
    public BigDecimal sellingCost;
    public Object soldDate;
    public BigDecimal fees;
    public Object closeDate;

    /**
     * Sets zero amounts, mode 0, an empty errorMessage and current-time dates, so validateSoldDate
     * can run before any date has been read.
     */
    public PurchaseForm() {
        this.mode = 0;
        this.purchasePrice = BigDecimal.ZERO;
        this.repairCost = BigDecimal.ZERO;
        this.purchaseDate = new Date();
        this.soldPrice = BigDecimal.ZERO;
        this.sellingCost = BigDecimal.ZERO;
        this.soldDate = new Date();
        this.fees = BigDecimal.ZERO;
        this.closeDate = new Date();
        this.errorMessage = "";
    }

    // Leaves every field at its default value.
    public PurchaseForm(int ignored) {
    }

    public void readRepairCost(EditText editText) {
        String input = editText.getText().toString();
        // Empty input counts as zero rather than an error, so the repair cost is optional.
        if (input.isEmpty()) {
            input = "0";
        }
        BigDecimal parsed = DecimalParser.parseDecimal(input);
        this.repairCost = parsed;
        // A parse failure also falls back to zero, so this method never leaves repairCost null.
        if (parsed == null) {
            this.repairCost = BigDecimal.ZERO;
        }
    }

    public boolean validatePurchasePrice(EditText editText) {
        String input = editText.getText().toString();
        if (input.isEmpty()) {
            this.errorMessage = "Enter Purchase Price";
            return false;
        }
        BigDecimal parsed = DecimalParser.parseDecimal(input);
        // purchasePrice is stored before the checks, so after a false result it may hold null or
        // zero.
        this.purchasePrice = parsed;
        if (parsed == null) {
            this.errorMessage = "Enter Purchase Price";
            return false;
        } else if (parsed.compareTo(BigDecimal.ZERO) != 0) {
            return true;
        } else {
            this.errorMessage = "Purchase Price should not be zero";
            return false;
        }
    }

    public boolean validateSoldDate(EditText editText) {
        Date readDate = TableViews.readDate(editText);
        this.soldDate = readDate;
        // Equal dates pass: only a sold date strictly before the purchase date fails. soldDate is
        // stored either way.
        if (!readDate.before((Date) this.purchaseDate)) {
            return true;
        }
        this.errorMessage = "Sold date should not be before Purchase date";
        return false;
    }

    public void readSellingCost(EditText editText) {
        String input = editText.getText().toString();
        if (input.isEmpty()) {
            input = "0";
        }
        BigDecimal parsed = DecimalParser.parseDecimal(input);
        this.sellingCost = parsed;
        if (parsed == null) {
            this.sellingCost = BigDecimal.ZERO;
        }
    }

    public boolean validateSoldPrice(EditText editText) {
        String input = editText.getText().toString();
        if (input.isEmpty()) {
            this.errorMessage = "Enter Sold Price";
            return false;
        }
        BigDecimal parsed = DecimalParser.parseDecimal(input);
        this.soldPrice = parsed;
        // Zero is accepted here, unlike the purchase price; only empty or unparsable text fails.
        if (parsed != null) {
            return true;
        }
        this.errorMessage = "Enter Sold Price";
        return false;
    }
}
