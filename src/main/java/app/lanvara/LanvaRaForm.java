/*
 * Reads the fields of a sale form from Android EditText widgets, checks them and stores each
 * parsed value in a public field of the same object. Three entry points handle a plain sale, a
 * sale with a fair market price and a sale with an improvement. Each one calls a shared run of
 * per-field helpers and stops at the first check that fails. A failing check writes a message to
 * errorMessage and returns false, while optional amounts fall back to zero instead of failing. The
 * purchase date has to be stored before any date check runs, because the later checks compare
 * against the dates already held in the fields.
 */
package app.lanvara;

import android.widget.EditText;

import java.math.BigDecimal;
import java.util.Date;

import app.util.DecimalParser;
import app.report2.TableViews;

/**
 * A mutable holder: the caller creates one, calls a validate method, then reads the public fields
 * on true or errorMessage on false.
 */
public final class LanvaRaForm {
    /**
     * Picks a branch in each helper's switch, but every branch (cases 0 to 4 and default) runs the
     * same code, so any int gives the same behaviour.
     */
    public final int type;
    /**
     * Only validateQuantity writes this; validateWithImprovement never calls it, so on that path
     * it keeps its previous value.
     */
    public double quantity;
    /**
     * Can be null after a failed validatePurchasePrice, because the parse result is stored before
     * it is checked.
     */
    public BigDecimal purchasePrice;
    public BigDecimal acquisitionCost;
    public Date purchaseDate;
    /**
     * Like purchasePrice, this is assigned inside the parse condition, so it is null after a
     * failed parse in validateSoldPrice.
     */
    public BigDecimal soldPrice;
    public BigDecimal saleExpenses;
    public Date soldDate;
    /**
     * Written only by validateWithImprovement; on the other paths it stays zero from the
     * constructor.
     */
    public BigDecimal improvementCost;
    public Date improvementDate;
    /**
     * Written only by validateWithFairMarketPrice; it becomes zero when the optional field is left
     * empty.
     */
    public BigDecimal fairMarketPrice;
    /**
     * Empty until a check fails. It is only written on failure and never cleared, so after a true
     * result it may still hold the text of an earlier failed call.
     */
    public String errorMessage;

    /**
     * Sets every amount to zero and every date to the current time, so fields read before
     * validation hold defined, non-null values.
     */
    public LanvaRaForm(int type) {
        this.type = type;
        quantity = 0;
        purchasePrice = BigDecimal.ZERO;
        acquisitionCost = BigDecimal.ZERO;
        // Each date field gets its own Date object, so the three fields do not share one mutable
        // instance.
        purchaseDate = new Date();
        soldPrice = BigDecimal.ZERO;
        saleExpenses = BigDecimal.ZERO;
        soldDate = new Date();
        improvementCost = BigDecimal.ZERO;
        improvementDate = new Date();
        fairMarketPrice = BigDecimal.ZERO;
        errorMessage = "";

    }

    /**
     * Checks a sale without improvement in form order: quantity, purchase price, optional
     * acquisition cost, purchase date, sold price, optional sale expenses, sold date. Only the
     * validate steps can end the method with false; the set steps never fail. Fields written
     * before a failing step keep their new values.
     */
    public boolean validateWithoutImprovement(EditText text3, EditText text4, EditText text6, EditText text7, EditText text10, EditText text11, EditText text12) {
        boolean valid;
        // The assignment inside the condition keeps the result in valid, so returning valid here
        // is the same as returning false.
        if ((valid = validateQuantity(text3)) == false)
            return valid;
        if ((valid = validatePurchasePrice(text4)) == false)
            return valid;
        // Runs only after the purchase price passes. An empty or unparseable acquisition cost
        // becomes zero instead of an error.
        setAcquisitionCost(text6);
        // Must run before validateSoldDate, which compares the sold date with the purchaseDate
        // stored here.
        setPurchaseDate(text7);
        if ((valid = validateSoldPrice(text10)) == false)
            return valid;
        setSaleExpenses(text11);
        // The last check. True follows only when the sold date is not earlier than the purchase
        // date read just above.
        if ((valid = validateSoldDate(text12)) == false)
            return valid;
        return true;
    }

    /**
     * Runs the same sequence as validateWithoutImprovement, then the fair market price field
     * text25. isMandatory decides whether an empty field fails or counts as zero.
     */
    public boolean validateWithFairMarketPrice(EditText text3, EditText text4, EditText text6, EditText text7, EditText text10, EditText text11, EditText text12, EditText text25, boolean isMandatory) {
        boolean valid;
        if ((valid = validateQuantity(text3)) == false)
            return valid;
        if ((valid = validatePurchasePrice(text4)) == false)
            return valid;
        setAcquisitionCost(text6);
        setPurchaseDate(text7);
        if ((valid = validateSoldPrice(text10)) == false)
            return valid;
        setSaleExpenses(text11);
        if ((valid = validateSoldDate(text12)) == false)
            return valid;
        // Read only after every earlier check passes, so an invalid earlier field reports its own
        // message first.
        String fairMarketPriceString = text25.getText().toString();
        //fair market price may only be empty when it is not mandatory
        if(fairMarketPriceString.isEmpty()) {
            // Example: empty text with isMandatory false becomes "0", parses to zero and returns
            // true. Empty text with isMandatory true returns false without parsing.
            if(isMandatory) {
                errorMessage = "Enter Fair Market Price as on 31-Jan-2018";
                return false;
            } else {
                //set to zero
                fairMarketPriceString = "0";
            }
        }
        // A null from parseDecimal is treated as unreadable input. Non-empty text that fails to
        // parse is rejected even when the field is optional, unlike acquisition cost and sale
        // expenses, which fall back to zero.
        fairMarketPrice = DecimalParser.parseDecimal(fairMarketPriceString);
        if (null == fairMarketPrice) {
            errorMessage = "Enter Fair Market Price as on 31-Jan-2018";
            return false;
        }
        return true;
    }

    /**
     * Checks a sale with an improvement: purchase price, acquisition cost, purchase date, the
     * optional improvement cost and improvement date, then sold price, sale expenses and sold
     * date. Quantity is not read here.
     */
    public boolean validateWithImprovement(EditText text4, EditText text6, EditText text7, EditText text8, EditText text9, EditText text10, EditText text11, EditText text12) {
        boolean valid;
        if ((valid = validatePurchasePrice(text4)) == false)
            return valid;
        setAcquisitionCost(text6);
        setPurchaseDate(text7);
        // Improvement cost is optional: empty text becomes "0" and an unparseable value falls back
        // to zero, so this step never returns false.
        String improvementCostString = text8.getText().toString();
        if(improvementCostString.isEmpty()) {
            improvementCostString = "0";
        }
        improvementCost = DecimalParser.parseDecimal(improvementCostString);
        if(null == improvementCost) {
            improvementCost = BigDecimal.ZERO;
        }
        // The result is used at once by before and after, so readDate is expected to return a
        // non-null Date.
        improvementDate = TableViews.readDate(text9);
        // compared with the sold date currently held, before the sold date field is read
        if (improvementDate.before(purchaseDate) || improvementDate.after(soldDate)) {
            // Date.before and Date.after are strict, so dates equal to either bound pass. For
            // example, an improvement on the purchase date itself is accepted, while one a day
            // earlier is rejected.
            errorMessage = "Improvement date should be between Purchase date and Sold date";
            return false;
        }
        // Sold price and sold date are reached only after the improvement date passes.
        // validateSoldDate then compares the newly read sold date with purchaseDate.
        if ((valid = validateSoldPrice(text10)) == false)
            return valid;
        setSaleExpenses(text11);
        if ((valid = validateSoldDate(text12)) == false)
            return valid;
        return true;
    }

    /**
     * Reads the item count from text3 into quantity. Empty text, a parse result of -1 (the value
     * this code treats as unreadable) and zero each fail. Example: "2.5" stores 2.5 and returns
     * true, while "0" stores 0 and fails with the zero-units message.
     */
    public final boolean validateQuantity(EditText text3) {
        boolean valid;
        // All six branches run identical code, so type does not change how quantity is checked.
        switch (type) {
            case 0:
                String q = text3.getText().toString();
                if (q.isEmpty()) {
                    valid = false;
                    errorMessage = "Enter Number of Items";
                } else {
                    // quantity is written before the checks below, so it holds the parsed value,
                    // including -1 or zero, even when the method returns false.
                    quantity = DecimalParser.parseDouble(q);
                    // An exact double comparison: only a result of exactly -1 is reported as
                    // unreadable input.
                    if(quantity == -1d) {
                        valid = false;
                        errorMessage = "Enter Number of Items";

                    } else if(quantity == 0d) {
                        valid = false;
                        errorMessage = "Number of Units should not be zero";
                    } else {
                        valid = true;
                    }
                }
                break;
            case 1:
                q = text3.getText().toString();
                if (q.isEmpty()) {
                    valid = false;
                    errorMessage = "Enter Number of Items";
                } else {
                    quantity = DecimalParser.parseDouble(q);
                    if(quantity == -1d) {
                        valid = false;
                        errorMessage = "Enter Number of Items";

                    } else if(quantity == 0d) {
                        valid = false;
                        errorMessage = "Number of Units should not be zero";
                    } else {
                        valid = true;
                    }
                }
                break;
            case 2:
                q = text3.getText().toString();
                if (q.isEmpty()) {
                    valid = false;
                    errorMessage = "Enter Number of Items";
                } else {
                    quantity = DecimalParser.parseDouble(q);
                    if(quantity == -1d) {
                        valid = false;
                        errorMessage = "Enter Number of Items";

                    } else if(quantity == 0d) {
                        valid = false;
                        errorMessage = "Number of Units should not be zero";
                    } else {
                        valid = true;
                    }
                }
                break;
            case 3:
                q = text3.getText().toString();
                if (q.isEmpty()) {
                    valid = false;
                    errorMessage = "Enter Number of Items";
                } else {
                    quantity = DecimalParser.parseDouble(q);
                    if(quantity == -1d) {
                        valid = false;
                        errorMessage = "Enter Number of Items";

                    } else if(quantity == 0d) {
                        valid = false;
                        errorMessage = "Number of Units should not be zero";
                    } else {
                        valid = true;
                    }
                }
                break;
            case 4:
                q = text3.getText().toString();
                if (q.isEmpty()) {
                    valid = false;
                    errorMessage = "Enter Number of Items";
                } else {
                    quantity = DecimalParser.parseDouble(q);
                    if(quantity == -1d) {
                        valid = false;
                        errorMessage = "Enter Number of Items";

                    } else if(quantity == 0d) {
                        valid = false;
                        errorMessage = "Number of Units should not be zero";
                    } else {
                        valid = true;
                    }
                }
                break;
            default:
                q = text3.getText().toString();
                if (q.isEmpty()) {
                    valid = false;
                    errorMessage = "Enter Number of Items";
                } else {
                    quantity = DecimalParser.parseDouble(q);
                    if(quantity == -1d) {
                        valid = false;
                        errorMessage = "Enter Number of Items";

                    } else if(quantity == 0d) {
                        valid = false;
                        errorMessage = "Number of Units should not be zero";
                    } else {
                        valid = true;
                    }
                }
                break;
        }


        return valid;
    }

    /**
     * Reads the sold date from text12 into soldDate and fails only when it is strictly earlier
     * than purchaseDate, so a sale on the purchase day passes. purchaseDate should already be set
     * by setPurchaseDate; otherwise the comparison uses the time of construction.
     */
    public final boolean validateSoldDate(EditText text12) {
        boolean valid = true;
        switch (type) {
            case 0:
                // soldDate is overwritten even when the check below fails, so the rejected date
                // stays in the field.
                soldDate = TableViews.readDate(text12);
                if (soldDate.before(purchaseDate)) {
                    errorMessage = "Sold date should not be before Purchase date";
                    valid = false;
                }
                break;
            case 1:
                soldDate = TableViews.readDate(text12);
                if (soldDate.before(purchaseDate)) {
                    errorMessage = "Sold date should not be before Purchase date";
                    valid = false;
                }
                break;
            case 2:
                soldDate = TableViews.readDate(text12);
                if (soldDate.before(purchaseDate)) {
                    errorMessage = "Sold date should not be before Purchase date";
                    valid = false;
                }
                break;
            case 3:
                soldDate = TableViews.readDate(text12);
                if (soldDate.before(purchaseDate)) {
                    errorMessage = "Sold date should not be before Purchase date";
                    valid = false;
                }
                break;
            case 4:
                soldDate = TableViews.readDate(text12);
                if (soldDate.before(purchaseDate)) {
                    errorMessage = "Sold date should not be before Purchase date";
                    valid = false;
                }
                break;
            default:
                soldDate = TableViews.readDate(text12);
                if (soldDate.before(purchaseDate)) {
                    errorMessage = "Sold date should not be before Purchase date";
                    valid = false;
                }
                break;
        }
        return valid;
    }

    /**
     * Reads the sold price from text10. Empty text and text for which parseDecimal returns null
     * both fail with the same message. Unlike the purchase price, zero is accepted: "0" stores
     * zero and returns true.
     */
    public final boolean validateSoldPrice(EditText text10) {
        boolean valid;
        switch (type) {
            case 0:
                // The assignment to soldPrice sits in the else-if condition, so for empty text
                // soldPrice keeps its old value.
                String sp = text10.getText().toString();
                if (sp.isEmpty()) {
                    valid = false;
                    errorMessage = "Enter Sold Price";
                } else if (null == (soldPrice = DecimalParser.parseDecimal(sp))) {
                    valid = false;
                    errorMessage = "Enter Sold Price";
                } else {
                    valid = true;
                }
                break;
            case 1:
                sp = text10.getText().toString();
                if (sp.isEmpty()) {
                    valid = false;
                    errorMessage = "Enter Sold Price";
                } else if (null == (soldPrice = DecimalParser.parseDecimal(sp))) {
                    valid = false;
                    errorMessage = "Enter Sold Price";
                } else {
                    valid = true;
                }
                break;
            case 2:
                sp = text10.getText().toString();
                if (sp.isEmpty()) {
                    valid = false;
                    errorMessage = "Enter Sold Price";
                } else if (null == (soldPrice = DecimalParser.parseDecimal(sp))) {
                    valid = false;
                    errorMessage = "Enter Sold Price";
                } else {
                    valid = true;
                }
                break;
            case 3:
                sp = text10.getText().toString();
                if (sp.isEmpty()) {
                    valid = false;
                    errorMessage = "Enter Sold Price";
                } else if (null == (soldPrice = DecimalParser.parseDecimal(sp))) {
                    valid = false;
                    errorMessage = "Enter Sold Price";
                } else {
                    valid = true;
                }
                break;
            case 4:
                sp = text10.getText().toString();
                if (sp.isEmpty()) {
                    valid = false;
                    errorMessage = "Enter Sold Price";
                } else if (null == (soldPrice = DecimalParser.parseDecimal(sp))) {
                    valid = false;
                    errorMessage = "Enter Sold Price";
                } else {
                    valid = true;
                }
                break;
            default:
                sp = text10.getText().toString();
                if (sp.isEmpty()) {
                    valid = false;
                    errorMessage = "Enter Sold Price";
                } else if (null == (soldPrice = DecimalParser.parseDecimal(sp))) {
                    valid = false;
                    errorMessage = "Enter Sold Price";
                } else {
                    valid = true;
                }
                break;
        }
        return valid;
    }

    /**
     * Reads optional sale expenses from text11. Empty text becomes "0" and a null parse result
     * becomes zero, so saleExpenses is never left null and the method has no failure path.
     */
    public final void setSaleExpenses(EditText text11) {
        switch (type) {
            case 0:
                String se = text11.getText().toString();
                if (se.isEmpty())
                    se = "0";
                // Example: "" is replaced with "0" and parsed to zero; text for which parseDecimal
                // returns null is then replaced by BigDecimal.ZERO.
                saleExpenses = DecimalParser.parseDecimal(se);
                if (null == saleExpenses)
                    saleExpenses = BigDecimal.ZERO;
                break;
            case 1:
                se = text11.getText().toString();
                if (se.isEmpty())
                    se = "0";
                saleExpenses = DecimalParser.parseDecimal(se);
                if (null == saleExpenses)
                    saleExpenses = BigDecimal.ZERO;
                break;
            case 2:
                se = text11.getText().toString();
                if (se.isEmpty())
                    se = "0";
                saleExpenses = DecimalParser.parseDecimal(se);
                if (null == saleExpenses)
                    saleExpenses = BigDecimal.ZERO;
                break;
            case 3:
                se = text11.getText().toString();
                if (se.isEmpty())
                    se = "0";
                saleExpenses = DecimalParser.parseDecimal(se);
                if (null == saleExpenses)
                    saleExpenses = BigDecimal.ZERO;
                break;
            case 4:
                se = text11.getText().toString();
                if (se.isEmpty())
                    se = "0";
                saleExpenses = DecimalParser.parseDecimal(se);
                if (null == saleExpenses)
                    saleExpenses = BigDecimal.ZERO;
                break;
            default:
                se = text11.getText().toString();
                if (se.isEmpty())
                    se = "0";
                saleExpenses = DecimalParser.parseDecimal(se);
                if (null == saleExpenses)
                    saleExpenses = BigDecimal.ZERO;
                break;

        }
    }

    /**
     * Reads the purchase price from text4. Empty, unparseable and zero values fail; the first two
     * share one message. Zero is tested with compareTo rather than equals, so "0.00" counts as
     * zero despite its scale of two.
     */
    public final boolean validatePurchasePrice(EditText text4) {
        boolean valid;
        switch (type) {
            case 0:
                // As in validateSoldPrice, purchasePrice is assigned inside the condition, so it
                // keeps its old value for empty text and becomes null when parsing fails.
                String pp = text4.getText().toString();
                if (pp.isEmpty()) {
                    valid = false;
                    errorMessage = "Enter Purchase Price";
                } else if (null == (purchasePrice = DecimalParser.parseDecimal(pp))) {
                    valid = false;
                    errorMessage = "Enter Purchase Price";
                } else if (0 == purchasePrice.compareTo(BigDecimal.ZERO)) {
                    valid = false;
                    errorMessage = "Purchase Price should not be zero";
                } else {
                    valid = true;
                }
                break;
            case 1:
                pp = text4.getText().toString();
                if (pp.isEmpty()) {
                    valid = false;
                    errorMessage = "Enter Purchase Price";
                } else if (null == (purchasePrice = DecimalParser.parseDecimal(pp))) {
                    valid = false;
                    errorMessage = "Enter Purchase Price";
                } else if (0 == purchasePrice.compareTo(BigDecimal.ZERO)) {
                    valid = false;
                    errorMessage = "Purchase Price should not be zero";
                } else {
                    valid = true;
                }
                break;
            case 2:
                pp = text4.getText().toString();
                if (pp.isEmpty()) {
                    valid = false;
                    errorMessage = "Enter Purchase Price";
                } else if (null == (purchasePrice = DecimalParser.parseDecimal(pp))) {
                    valid = false;
                    errorMessage = "Enter Purchase Price";
                } else if (0 == purchasePrice.compareTo(BigDecimal.ZERO)) {
                    valid = false;
                    errorMessage = "Purchase Price should not be zero";
                } else {
                    valid = true;
                }
                break;
            case 3:
                pp = text4.getText().toString();
                if (pp.isEmpty()) {
                    valid = false;
                    errorMessage = "Enter Purchase Price";
                } else if (null == (purchasePrice = DecimalParser.parseDecimal(pp))) {
                    valid = false;
                    errorMessage = "Enter Purchase Price";
                } else if (0 == purchasePrice.compareTo(BigDecimal.ZERO)) {
                    valid = false;
                    errorMessage = "Purchase Price should not be zero";
                } else {
                    valid = true;
                }
                break;
            case 4:
                pp = text4.getText().toString();
                if (pp.isEmpty()) {
                    valid = false;
                    errorMessage = "Enter Purchase Price";
                } else if (null == (purchasePrice = DecimalParser.parseDecimal(pp))) {
                    valid = false;
                    errorMessage = "Enter Purchase Price";
                } else if (0 == purchasePrice.compareTo(BigDecimal.ZERO)) {
                    valid = false;
                    errorMessage = "Purchase Price should not be zero";
                } else {
                    valid = true;
                }
                break;
            default:
                pp = text4.getText().toString();
                if (pp.isEmpty()) {
                    valid = false;
                    errorMessage = "Enter Purchase Price";
                } else if (null == (purchasePrice = DecimalParser.parseDecimal(pp))) {
                    valid = false;
                    errorMessage = "Enter Purchase Price";
                } else if (0 == purchasePrice.compareTo(BigDecimal.ZERO)) {
                    valid = false;
                    errorMessage = "Purchase Price should not be zero";
                } else {
                    valid = true;
                }
                break;

        }

        return valid;
    }

    /**
     * Stores the date read from text7 with no check of its own. The order checks come later, in
     * validateSoldDate and the improvement date check, which both compare against this value.
     */
    public final void setPurchaseDate(EditText text7) {
        switch (type) {
            case 0:
                purchaseDate = TableViews.readDate(text7);
                break;
            case 1:
                purchaseDate = TableViews.readDate(text7);
                break;
            case 2:
                purchaseDate = TableViews.readDate(text7);
                break;
            case 3:
                purchaseDate = TableViews.readDate(text7);
                break;
            case 4:
                purchaseDate = TableViews.readDate(text7);
                break;
            default:
                purchaseDate = TableViews.readDate(text7);
                break;

        }
    }

    /**
     * Reads the optional acquisition cost from text6 with the same zero fallback as
     * setSaleExpenses. acquisitionCost is never null after this runs, and the calling validators
     * never stop here.
     */
    public final void setAcquisitionCost(EditText text6) {
        switch (type) {
            case 0:
                String ac = text6.getText().toString();
                if (ac.isEmpty())
                    ac = "0";
                acquisitionCost = DecimalParser.parseDecimal(ac);
                if (null == acquisitionCost)
                    acquisitionCost = BigDecimal.ZERO;
                break;
            case 1:
                ac = text6.getText().toString();
                if (ac.isEmpty())
                    ac = "0";
                acquisitionCost = DecimalParser.parseDecimal(ac);
                if (null == acquisitionCost)
                    acquisitionCost = BigDecimal.ZERO;
                break;
            case 2:
                ac = text6.getText().toString();
                if (ac.isEmpty())
                    ac = "0";
                acquisitionCost = DecimalParser.parseDecimal(ac);
                if (null == acquisitionCost)
                    acquisitionCost = BigDecimal.ZERO;
                break;
            case 3:
                ac = text6.getText().toString();
                if (ac.isEmpty())
                    ac = "0";
                acquisitionCost = DecimalParser.parseDecimal(ac);
                if (null == acquisitionCost)
                    acquisitionCost = BigDecimal.ZERO;
                break;
            case 4:
                ac = text6.getText().toString();
                if (ac.isEmpty())
                    ac = "0";
                acquisitionCost = DecimalParser.parseDecimal(ac);
                if (null == acquisitionCost)
                    acquisitionCost = BigDecimal.ZERO;
                break;
            default:
                ac = text6.getText().toString();
                if (ac.isEmpty())
                    ac = "0";
                acquisitionCost = DecimalParser.parseDecimal(ac);
                if (null == acquisitionCost)
                    acquisitionCost = BigDecimal.ZERO;
                break;

        }
    }
}
