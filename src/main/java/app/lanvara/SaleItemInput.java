/*
 * Reads the fields of a sale form from Android EditText widgets into typed values and checks the
 * required ones. Required fields such as units, purchase price and sold price go through validate
 * methods that set errorMessage and return false on bad input. Optional amounts such as expenses
 * and fees go through read methods that fall back to zero. The mode chosen at construction selects
 * a switch branch in every method, and in each method all branches run the same code.
 * validateSoldDate compares against purchaseDate, so readPurchaseDate should run before it.
 */
package app.lanvara;

import android.widget.EditText;

import java.math.BigDecimal;
import java.util.Date;

import app.report2.TableViews;
import app.util.DecimalParser;

public final class SaleItemInput {

    /**
     * Filled by validateUnits; keeps -1 after unparsable text.
     */
    public int units;
    public BigDecimal purchasePrice;
    public BigDecimal expenses;
    public Date purchaseDate;
    public BigDecimal soldPrice;
    public BigDecimal fees;
    public Date soldDate;
    /**
     * Commission, payment date and discount are set only by the constructor here.
     */
    public BigDecimal commission;
    public Date paymentDate;
    public BigDecimal discount;

    /**
     * Set by a failing validate method and not cleared by later successes.
     */
    public String errorMessage;
    /**
     * Selects the switch branch in each method; any value other than 0 and 1 takes the default
     * branch.
     */
    public final int mode;

    /**
     * Each branch sets the same defaults: zero amounts, empty message and dates set to the moment
     * of construction.
     */
    public SaleItemInput(int mode) {
        this.mode = mode;
        switch (mode) {
            case 0:
                units = 0;
                purchasePrice = BigDecimal.ZERO;
                expenses = BigDecimal.ZERO;
                purchaseDate = new Date();
                soldPrice = BigDecimal.ZERO;
                fees = BigDecimal.ZERO;
                soldDate = new Date();
                commission = BigDecimal.ZERO;
                paymentDate = new Date();
                discount = BigDecimal.ZERO;
                errorMessage = "";
                break;
            case 1:
                units = 0;
                purchasePrice = BigDecimal.ZERO;
                expenses = BigDecimal.ZERO;
                purchaseDate = new Date();
                soldPrice = BigDecimal.ZERO;
                fees = BigDecimal.ZERO;
                soldDate = new Date();
                commission = BigDecimal.ZERO;
                paymentDate = new Date();
                discount = BigDecimal.ZERO;
                errorMessage = "";
                break;
            default:
                units = 0;
                purchasePrice = BigDecimal.ZERO;
                expenses = BigDecimal.ZERO;
                purchaseDate = new Date();
                soldPrice = BigDecimal.ZERO;
                fees = BigDecimal.ZERO;
                soldDate = new Date();
                commission = BigDecimal.ZERO;
                paymentDate = new Date();
                discount = BigDecimal.ZERO;
                errorMessage = "";
                break;
        }
    }

    /**
     * Reads the item count as an int. Empty text, unparsable text and zero fail; any other
     * integer, including a negative one, passes.
     */
    public final boolean validateUnits(final EditText unitsTextView) {
        switch (mode) {
            case 0: {
                String strShares = unitsTextView.getText().toString();
                if (strShares.isEmpty()) {
                    errorMessage = "Enter Number of Items";
                    return false;
                } else {
                    int iShares = -1;
                    try {
                        iShares = Integer.parseInt(strShares);
                    } catch (NumberFormatException ignored) {
                    }
                    // units is written before the checks, so a failing call leaves -1 or 0 in the
                    // field.
                    units = iShares;
                    if (units == -1) {
                        errorMessage = "Enter Number of Items";
                        return false;
                    } else if (units == 0) {
                        errorMessage = "Number of Units should not be zero";
                        return false;
                    } else {
                        return true;
                    }
                }
            }
            case 1: {
                String strShares = unitsTextView.getText().toString();
                if (strShares.isEmpty()) {
                    errorMessage = "Enter Number of Items";
                    return false;
                } else {
                    int iShares = -1;
                    try {
                        iShares = Integer.parseInt(strShares);
                    } catch (NumberFormatException ignored) {
                    }
                    units = iShares;
                    if (units == -1) {
                        errorMessage = "Enter Number of Items";
                        return false;
                    } else if (units == 0) {
                        errorMessage = "Number of Units should not be zero";
                        return false;
                    } else {
                        return true;
                    }
                }
            }
            default: {
                String strShares = unitsTextView.getText().toString();
                if (strShares.isEmpty()) {
                    errorMessage = "Enter Number of Items";
                    return false;
                } else {
                    int iShares = -1;
                    try {
                        iShares = Integer.parseInt(strShares);
                    } catch (NumberFormatException ignored) {
                    }
                    units = iShares;
                    if (units == -1) {
                        errorMessage = "Enter Number of Items";
                        return false;
                    } else if (units == 0) {
                        errorMessage = "Number of Units should not be zero";
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }
    }

    /**
     * Stores whatever TableViews.readDate returns, without any check.
     */
    public final void readPurchaseDate(final EditText purchaseDateTextView) {
        Date purchaseDate = TableViews.readDate(purchaseDateTextView);
        switch (mode) {
            case 0:
                this.purchaseDate = purchaseDate;
                break;
            case 1:
                this.purchaseDate = purchaseDate;
                break;
            default:
                this.purchaseDate = purchaseDate;
                break;
        }
    }

    /**
     * Expenses are optional: empty text is read as "0", and text DecimalParser rejects also
     * becomes zero, so this never fails.
     */
    public final void readExpenses(final EditText expensesTextView) {
        switch (mode) {
            case 0: {
                String strExpenses = expensesTextView.getText().toString();
                if (strExpenses.isEmpty()) {
                    strExpenses = "0";
                }
                expenses = DecimalParser.parse(strExpenses);
                if (expenses == null) {
                    expenses = BigDecimal.ZERO;
                }
                break;
            }
            case 1: {
                String strExpenses = expensesTextView.getText().toString();
                if (strExpenses.isEmpty()) {
                    strExpenses = "0";
                }
                expenses = DecimalParser.parse(strExpenses);
                if (expenses == null) {
                    expenses = BigDecimal.ZERO;
                }
                break;
            }
            default: {
                String strExpenses = expensesTextView.getText().toString();
                if (strExpenses.isEmpty()) {
                    strExpenses = "0";
                }
                expenses = DecimalParser.parse(strExpenses);
                if (expenses == null) {
                    expenses = BigDecimal.ZERO;
                }
                break;
            }
        }
    }

    /**
     * The price must be present, parsable and non-zero; negative values pass.
     */
    public final boolean validatePurchasePrice(final EditText purchasePriceTextView) {
        switch (mode) {
            case 0: {
                String strPurchasePrice = purchasePriceTextView.getText().toString();
                if (strPurchasePrice.isEmpty()) {
                    errorMessage = "Enter Purchase Price";
                    return false;
                } else {
                    purchasePrice = DecimalParser.parse(strPurchasePrice);
                    if (purchasePrice == null) {
                        errorMessage = "Enter Purchase Price";
                        return false;
                    } else if (purchasePrice.compareTo(BigDecimal.ZERO) == 0) {
                        errorMessage = "Purchase Price should not be zero";
                        return false;
                    } else {
                        return true;
                    }
                }
            }
            case 1: {
                String strPurchasePrice = purchasePriceTextView.getText().toString();
                if (strPurchasePrice.isEmpty()) {
                    errorMessage = "Enter Purchase Price";
                    return false;
                } else {
                    purchasePrice = DecimalParser.parse(strPurchasePrice);
                    if (purchasePrice == null) {
                        errorMessage = "Enter Purchase Price";
                        return false;
                    } else if (purchasePrice.compareTo(BigDecimal.ZERO) == 0) {
                        errorMessage = "Purchase Price should not be zero";
                        return false;
                    } else {
                        return true;
                    }
                }
            }
            default: {
                String strPurchasePrice = purchasePriceTextView.getText().toString();
                if (strPurchasePrice.isEmpty()) {
                    errorMessage = "Enter Purchase Price";
                    return false;
                } else {
                    purchasePrice = DecimalParser.parse(strPurchasePrice);
                    if (purchasePrice == null) {
                        errorMessage = "Enter Purchase Price";
                        return false;
                    } else if (purchasePrice.compareTo(BigDecimal.ZERO) == 0) {
                        errorMessage = "Purchase Price should not be zero";
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }
    }


    /**
     * Date.before is strict, so a sold date equal to the purchase date passes. If readPurchaseDate
     * has not run, the comparison uses the construction time.
     */
    public final boolean validateSoldDate(final EditText soldDateTextView) {
        switch (mode) {
            case 0: {
                soldDate = TableViews.readDate(soldDateTextView);
                if (soldDate.before(purchaseDate)) {
                    errorMessage = "Sold date should not be before Purchase date";
                    return false;
                } else {
                    return true;
                }
            }
            case 1: {
                soldDate = TableViews.readDate(soldDateTextView);
                if (soldDate.before(purchaseDate)) {
                    errorMessage = "Sold date should not be before Purchase date";
                    return false;
                } else {
                    return true;
                }
            }
            default: {
                soldDate = TableViews.readDate(soldDateTextView);
                if (soldDate.before(purchaseDate)) {
                    errorMessage = "Sold date should not be before Purchase date";
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Fees follow the same rule as expenses: empty or unparsable text gives zero.
     */
    public final void readFees(final EditText feesTextView) {
        switch (mode) {
            case 0: {
                String strFees = feesTextView.getText().toString();
                if (strFees.isEmpty()) {
                    strFees = "0";
                }
                fees = DecimalParser.parse(strFees);
                if (fees == null) {
                    fees = BigDecimal.ZERO;
                }
                break;
            }
            case 1: {
                String strFees = feesTextView.getText().toString();
                if (strFees.isEmpty()) {
                    strFees = "0";
                }
                fees = DecimalParser.parse(strFees);
                if (fees == null) {
                    fees = BigDecimal.ZERO;
                }
                break;
            }
            default: {
                String strFees = feesTextView.getText().toString();
                if (strFees.isEmpty()) {
                    strFees = "0";
                }
                fees = DecimalParser.parse(strFees);
                if (fees == null) {
                    fees = BigDecimal.ZERO;
                }
                break;
            }
        }
    }


    /**
     * Any parsable price passes, including zero and negative values, unlike the purchase price.
     */
    public final boolean validateSoldPrice(final EditText soldPriceTextView) {
        switch (mode) {
            case 0: {
                String strSoldPrice = soldPriceTextView.getText().toString();
                if (strSoldPrice.isEmpty()) {
                    errorMessage = "Enter Sold Price";
                    return false;
                } else {
                    soldPrice = DecimalParser.parse(strSoldPrice);
                    // Unparsable text gives the same message as an empty field.
                    if (soldPrice == null) {
                        errorMessage = "Enter Sold Price";
                        return false;
                    } else {
                        return true;
                    }
                }
            }
            case 1: {
                String strSoldPrice = soldPriceTextView.getText().toString();
                if (strSoldPrice.isEmpty()) {
                    errorMessage = "Enter Sold Price";
                    return false;
                } else {
                    soldPrice = DecimalParser.parse(strSoldPrice);
                    if (soldPrice == null) {
                        errorMessage = "Enter Sold Price";
                        return false;
                    } else {
                        return true;
                    }
                }
            }
            default: {
                String strSoldPrice = soldPriceTextView.getText().toString();
                if (strSoldPrice.isEmpty()) {
                    errorMessage = "Enter Sold Price";
                    return false;
                } else {
                    soldPrice = DecimalParser.parse(strSoldPrice);
                    if (soldPrice == null) {
                        errorMessage = "Enter Sold Price";
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }
    }
}
