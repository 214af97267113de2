package app.report.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import app.calc.EffectUtils;

import java.io.File;
import java.nio.file.Files;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An income tax report as the tax report tasks write it: amount rows put through EffectUtils'
 * row chain (Indian grouping, "Rs. " builders), rendered the way IncomeTaxReportTask renders
 * them, saved with CompatUtils into the cache folder under its FileProvider Uri.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportHelpersHtmlReportTest {

    @Test
    public void incomeRowsGoIntoACachedHtmlReport() throws Exception {
        LinkedHashMap<String, String> rows = new LinkedHashMap<>();
        rows.put("Header7", "Income Details");
        StringBuilder next = EffectUtils.putAmount("Income from Property", "Rs. ",
                EffectUtils.putAmount("Income from Salary", "Rs. ", new StringBuilder("Rs. "), new BigDecimal("1250000"), rows),
                new BigDecimal("240000.5"), rows);
        EffectUtils.putTotal(new BigDecimal("1490000.5"), next, rows, "Total Income (A)");
        EffectUtils.putAmountAndDivider(new BigDecimal("12500"), rows, "Tax Rebate under Section 87A (H)", "Divider8", "Divider");

        assertEquals("Rs. 12,50,000.00", rows.get("Income from Salary"));
        assertEquals("Rs. 2,40,000.50", rows.get("Income from Property"));
        assertEquals("Rs. 14,90,000.50", rows.get("Total Income (A)"));
        assertEquals("12,500.00", rows.get("Tax Rebate under Section 87A (H)"));

        StringBuilder html = new StringBuilder("<html><body><table border=\"1\" align=\"center\">");
        for (Map.Entry<String, String> row : rows.entrySet()) {
            if (row.getKey().contains("Header")) {
                EffectUtils.appendConcat("<tr> <th colspan=2>", row.getValue(), "</th> </tr>", html);
            } else if (row.getKey().contains("Divider")) {
                html.append("<tr> <td colspan=2> &nbsp; </td>  </tr>");
            } else {
                html.append("<tr>");
                html.append("<td align=\"right\">" + row.getKey() + "</td>");
                EffectUtils.appendConcatenated("<td align=\"right\">", row.getValue(), "</td>", "</tr>", html);
            }
        }
        html.append("</table></body></html>");

        Application context = RuntimeEnvironment.getApplication();
        Uri uri = CompatUtils.saveHtmlFile(context, "income_report.html", html.toString());

        assertNotNull(uri);
        assertEquals("com.rennorix.financeindia.fileprovider", uri.getAuthority());
        assertEquals("/reports/income_report.html", uri.getPath());
        String written = new String(Files.readAllBytes(new File(context.getCacheDir(), "income_report.html").toPath()));
        assertEquals(html.toString(), written);
        assertTrue(written.contains("<td align=\"right\">Total Income (A)</td><td align=\"right\">Rs. 14,90,000.50</td></tr>"));
    }
}
