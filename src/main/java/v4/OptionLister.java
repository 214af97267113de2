package v4;

import java.util.ArrayList;

/**
 * Builds the choices of a policy's term spinner from a premium-rate table whose rows are
 * { entry age, maturity age, rate, term }.
 */
public final class OptionLister {

    private OptionLister() {
    }

    /**
     * The terms of the rows for one entry age, in table order, as "N Years" (the listeners read
     * the number back with split(" ")[0]). An age with no rows gives an empty list.
     */
    public static ArrayList<String> termsFor(String age, String[][] rows) {
        ArrayList<String> terms = new ArrayList<>();
        for (String[] row : rows) {
            if (row[0].equals(age)) {
                terms.add(row[3] + " Years");
            }
        }
        return terms;
    }

    public static ArrayList<String> buildTermOptions(String age, String[][] rows) {
        return termsFor(age, rows);
    }
}
