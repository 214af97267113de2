package app.model;

/**
 * statementIndex and statementLevel start at 0 and statementTitle is empty. Each instance gets its
 * own row and note lists. Nothing here ties statementCount to the size of statementRows.
 */
public final class Statement2 {
    public int statementIndex = 0;
    public java.math.BigDecimal statementAmountB = java.math.BigDecimal.ZERO;
    public int statementCount;
    public java.math.BigDecimal statementAmountD = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal statementAmountE = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal statementAmountF = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal statementAmountG = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal statementAmountH = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal statementAmountI = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal statementAmountJ = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal statementAmountK = java.math.BigDecimal.ZERO;
    public int statementLevel;
    public String statementTitle = "";
    public java.math.BigDecimal statementAmountN = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal statementAmountO = java.math.BigDecimal.ZERO;
    public java.util.ArrayList statementRows = new java.util.ArrayList<>();
    public java.util.ArrayList statementNotes = new java.util.ArrayList<>();
}
