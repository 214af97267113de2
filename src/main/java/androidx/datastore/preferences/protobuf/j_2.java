package androidx.datastore.preferences.protobuf;

/**
 * Moratorium period of one saved loan, as kept in table_loan_moratorium_period: a period length,
 * its type, whether interest is paid during it (1 = paid) and the loan's name.
 */
public final class j_2 {
    public int a = 0;
    public int b = 0;
    public int c = 0;
    public String d_2 = "";
}
