package util;

import android.widget.TextView;
import app.util.DecimalParser;
import java.math.BigDecimal;

/**
 * Reads an amount field of an input form. An empty field counts as zero, and so does text that
 * is not a number, so the result is never null; grouping commas are allowed ("1,50,000").
 */
public final class AmountParser {

    private AmountParser() {
    }

    public static BigDecimal parse(TextView field) {
        BigDecimal value = DecimalParser.parse(field.getText().toString());
        return value == null ? BigDecimal.ZERO : value;
    }

    public static BigDecimal parseAmount(TextView field) {
        return parse(field);
    }

    public static BigDecimal fromField(TextView field) {
        return parse(field);
    }
}
