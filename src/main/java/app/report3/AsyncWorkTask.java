/*
 * Runs one of three background jobs chosen by mode, then applies the result on the UI thread. Mode
 * 0 builds an HTML bank-rate report, writes it to a cache file and offers it through a share
 * chooser. Mode 1 fills derived amounts into a ShortRateSet and shows them in an inflated results
 * view. Any other mode builds a page URL from the WebHost's request and loads it into that host's
 * WebView. onPostExecute casts the value returned by doInBackground according to the same mode, so
 * the two switches must stay in step, and target must be the matching activity or host before
 * execute is called.
 */
package app.report3;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.internal.ads.ck;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.BankInterestRatesActivity;
import com.rennorix.financeindia.ui.POKVPActivity;

import app.model.ShortRateSet;
import app.model.Options;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.calc.EffectUtils;
import app.finance.CommonValues;
import app.format.CurrencyFormatter;
import app.web.WebHost;
import app.webrequest.ComputedAmounts;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

public final class AsyncWorkTask extends AsyncTask {
   /**
    * Cast to BankInterestRatesActivity, POKVPActivity or WebHost depending on mode, so a
    * mismatched pairing fails with ClassCastException.
    */
   public Object target;
   public final int mode;

   /**
    * Any mode other than 0 or 1 takes the WebHost path; 2 is used here.
    */
   public AsyncWorkTask(WebHost host) {
      super();
      this.mode = 2;
      this.target = host;
   }

   /**
    * Leaves target null, so the caller must assign it before execute.
    */
   public AsyncWorkTask(int mode) {
      super();
      this.mode = mode;
   }

   @Override
   public final Object doInBackground(Object[] vs) {
      switch(this.mode) {
         case 0:
            Options[] entries = (Options[])vs;
            ArrayList<Uri> uris = new ArrayList();
            StringBuilder report_html = new StringBuilder();
            // Only the first argument is rendered, and an empty array throws.
            Options entry = entries[0];
            report_html.append("<html><head><title>Bank Interest Rates (%)</title></head><body><h2 align=\"center\">Bank Interest Rates (%)</h2>");

            report_html.append(new StringBuilder().append("<h3 align=\"center\">").append(entry.bankName).append("</h3>").toString());
            report_html.append( "<h4 align=\"center\">" + entry.ageGroupTitle + "</h4>");
            report_html.append(" <table border=\"1\" align=\"center\" cellpadding=\"10\">" + " <tr>");
            // the table always has two header columns
            for(int column = 0; column < 2; column++) {
               report_html.append("<th>").append(ReportHtmlWriter.termRateHeaders[column]).append("</th>");
            }

            report_html.append("</tr>");
            // Each row contributes its first two cells to fill the two header columns, and any
            // further cells are dropped.
            for (String[] headRow: entry.interestRates) {
               report_html.append(new StringBuilder().append("<tr>").append("<td>").append(headRow[0]).append("</td>").toString());
               report_html.append("<td>" + headRow[1] + "</td>");
               report_html.append("</tr>");
            }

            report_html.append("</table>" + "<p>&nbsp;</p>" + "<p style=\"text-align: center;\"><strong>Note:</strong></p>");
            report_html.append(new StringBuilder().append("<p style=\"text-align: center;\">").append(entry.notesHtml).append("</p>").toString());
            ReportPages.appendFooter(report_html);
            // If the Uri is null the list stays empty, and onPostExecute then opens the chooser
            // without an attachment.
            Uri reportUri = CompatUtils.writeCacheFileAndGetUri((BankInterestRatesActivity)this.target, "bank_interest_rates_report.html", report_html.toString());
            if(reportUri != null) {
               uris.add(reportUri);
            }

            return uris;
         case 1:
            ShortRateSet[] rateSets = (ShortRateSet[])vs;
            BigDecimal zero = BigDecimal.ZERO;
            String[] labels = EffectUtils.labels;
            ShortRateSet argCarrier = rateSets[0];
            // The input object is mutated and returned. For example, a rateOne of 1000 gives
            // rateThree and rateFour of 1000, and rateTwo of 1000 times CommonValues.two.
            BigDecimal deposit = argCarrier.rateOne;
            argCarrier.rateTwo = deposit.multiply(CommonValues.two);
            argCarrier.rateThree = deposit;
            argCarrier.rateFour = deposit;
            return rateSets[0];
         default:
            Void[] unused = (Void[])vs;
            WebHost host = (WebHost)this.target;
            Uri.Builder uriBuilder = new Uri.Builder();
            uriBuilder.scheme("https://").appendEncodedPath((String)ck.d.u());
            ComputedAmounts request = host.request;
            uriBuilder.appendQueryParameter("query", (String)request.query);
            uriBuilder.appendQueryParameter("pubId", (String)request.pubId);
            uriBuilder.appendQueryParameter("mappver", (String)request.mappVersion);
            TreeMap amounts = (TreeMap)request.extraParams;
            // TreeMap iterates its keys in sorted order, so the extra parameters follow query,
            // pubId and mappver alphabetically and the URL is the same on every run.
            for (String sblock : (Set<String>)amounts.keySet()) {
               uriBuilder.appendQueryParameter(sblock, (String)amounts.get(sblock));
            }
            
            // the page URL is the base URL with the encoded query as its fragment
            Uri constructedUri = uriBuilder.build();
            String s = host.getBaseUrl();
            String sblock = constructedUri.getEncodedQuery();
            int nr = s.length();
            // The capacity is exact: the base length, one for '#', and the query length. A null
            // query counts as the four characters "null", which is also what append writes.
            StringBuilder sb = new StringBuilder(nr + 1 + String.valueOf((Object)sblock).length());
            sb.append(s).append("#").append(sblock);

            return sb.toString();
      }

   }

   @Override
   public final void onPostExecute(Object result) {
      final int taskMode = this.mode;
      String url;
      switch(taskMode) {
      case 0:
         ArrayList uris = (ArrayList)result;
         BankInterestRatesActivity activity = (BankInterestRatesActivity)this.target;
         Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
         intent.setType("text/plain");
         intent.putExtra("android.intent.extra.SUBJECT", "Bank Interest Rates (%) Report");
         if (uris.size() != 0) {
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY. Every app that can handle the send
            // intent gets read and write permission (flag 3) on the report Uri, so it can open the
            // cached file.
            Iterator resolved = activity.getPackageManager().queryIntentActivities(intent, 65536).iterator();

            while(resolved.hasNext()) {
               ResolveInfo info = (ResolveInfo)resolved.next();
               activity.grantUriPermission(info.activityInfo.packageName, (Uri)uris.get(0), 3);
            }
         }

         activity.startActivity(Intent.createChooser(intent, "Choose an Email App"));
         break;
      case 1:
         ShortRateSet rates = (ShortRateSet)result;
         POKVPActivity kvpActivity = (POKVPActivity)this.target;
         // The view is inflated with attachToRoot false and then added explicitly, so each run
         // appends another results block.
         View resultsView = kvpActivity.getLayoutInflater().inflate(R.layout.layout_po_kvp_results, kvpActivity.resultsLayout, false);
         kvpActivity.resultsLayout.addView(resultsView);
         TextView tvMaturity = (TextView)resultsView.findViewById(R.id.textMaturityAmount);
         TextView tvDeposits = (TextView)resultsView.findViewById(R.id.textTotalDeposits);
         TextView tvInterest = (TextView)resultsView.findViewById(R.id.textTotalInterest);
         tvMaturity.setText(CurrencyFormatter.format(rates.rateTwo));
         tvDeposits.setText(CurrencyFormatter.format(rates.rateThree));
         tvInterest.setText(CurrencyFormatter.format(rates.rateFour));
         i4_2.loadBanner(resultsView.findViewById(R.id.adViewMediumRect));
         // Both buttons are enabled only here, after the results are shown.
         kvpActivity.calculateButton.setEnabled(true);
         kvpActivity.resetButton.setEnabled(true);
         break;
      default:
         WebView webView = ((WebHost)this.target).webView;
         url = (String)result;
         // Loading is skipped when the host has no WebView or no URL was produced.
         if (webView == null || url == null) {
            return;
         }

         webView.loadUrl(url);
         break;
      }
   }
}
