package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Amounts start at BigDecimal.ZERO and counts at 0. orderTotal and orderBalance are not derived
 * here from items, tax or payments, and each instance owns its raw lists.
 */
public final class OrderRecord {
    public int orderId = 0;
    public BigDecimal orderTotal = BigDecimal.ZERO;
    public int itemCount = 0;
    public BigDecimal orderTax = BigDecimal.ZERO;
    public BigDecimal orderShipping = BigDecimal.ZERO;
    public BigDecimal orderDiscount = BigDecimal.ZERO;
    public BigDecimal orderFee = BigDecimal.ZERO;
    public int orderStatus = 0;
    public String orderNote = "";
    public BigDecimal orderBalance = BigDecimal.ZERO;
    public BigDecimal orderDeposit = BigDecimal.ZERO;
    public ArrayList orderItems = new ArrayList<>();
    public ArrayList orderPayments = new ArrayList<>();
}
