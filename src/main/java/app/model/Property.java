/*
 * Mutable record of one property or asset holding, covering purchase, improvement, financing,
 * rental and sale figures. Every decimal starts at zero, strings start empty and flags start
 * false. Each Date field starts at the moment of construction rather than null, so an unset date
 * cannot be told apart from the current time.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Date;

public final class Property {
    public String financialYear = "";
    public int assetTypeIndex = 0;
    public String assetType = "";
    /**
     * noOfUnits is a double, unlike the int units field below, so it can hold a fractional
     * quantity.
     */
    public double noOfUnits = 0;
    public java.math.BigDecimal purchaseExpenses = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal improvementPrice = java.math.BigDecimal.ZERO;
    public java.util.Date improvementDate = new java.util.Date();
    /**
     * soldPrice and soldDate are separate from salePrice and saleDate below, so writing one pair
     * leaves the other unchanged.
     */
    public java.math.BigDecimal soldPrice = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal soldExpenses = java.math.BigDecimal.ZERO;
    public java.util.Date soldDate = new java.util.Date();
    public int bedrooms = 0;
    public int yearBuilt = 0;
    public int units = 0;
    public int holdMonths = 0;
    public boolean sold = false;
    public boolean financed = false;
    public String address = "";
    public String type = "";
    public String notes = "";
    public BigDecimal purchasePrice = BigDecimal.ZERO;
    public BigDecimal salePrice = BigDecimal.ZERO;
    public BigDecimal loanAmount = BigDecimal.ZERO;
    public BigDecimal downPayment = BigDecimal.ZERO;
    public BigDecimal closingCosts = BigDecimal.ZERO;
    public BigDecimal taxes = BigDecimal.ZERO;
    public BigDecimal rate = BigDecimal.ZERO;
    public BigDecimal fees = BigDecimal.ZERO;
    public BigDecimal rent = BigDecimal.ZERO;
    public BigDecimal expenses = BigDecimal.ZERO;
    public BigDecimal income = BigDecimal.ZERO;
    public BigDecimal noi = BigDecimal.ZERO;
    public BigDecimal cashFlow = BigDecimal.ZERO;
    public Date purchaseDate = new Date();
    public Date saleDate = new Date();
    public Date lastPaymentDate = new Date();
}
