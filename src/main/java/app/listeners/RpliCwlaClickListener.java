/*
 * Drives the RPLICWLAActivity form. Mode 0 resets it. Mode 1 checks the sum assured and, if it is
 * in range, starts a CwlaReportTask with a new InvoiceRecord. Mode 2 or any other mode runs a
 * CwlaReportTask built from the activity on the activity's infoPresenter record. Only the sum
 * assured is typed; age, conversion choice and term are read from spinner positions and items.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.finance.RateTable;
import app.model.InvoiceRecord;
import app.util.DecimalParser;
import app.report3.CwlaReportTask;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.RPLICWLAActivity;

import java.math.BigDecimal;

public final class RpliCwlaClickListener
  implements View.OnClickListener
{
  public final int mode;
  public final RPLICWLAActivity target;

  public RpliCwlaClickListener(RPLICWLAActivity paramRPLICWLAActivity, int paramInt)
  {
    this.mode = paramInt;
    this.target = paramRPLICWLAActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    int mode = this.mode;
    String str1 = "";
    RPLICWLAActivity localRPLICWLAActivity = this.target;
    switch (mode)
    {
    case 0:
      localRPLICWLAActivity.resetForm();
      localRPLICWLAActivity.spinnerAge.setSelection(0);
      localRPLICWLAActivity.sumAssuredInput.setText("");
      localRPLICWLAActivity.sumAssuredInput.setError(null);
      localRPLICWLAActivity.convertToEaSpinner.setSelection(0);
      // The term label goes back to the text_rpli_cwla_term_wla string resource.
      localRPLICWLAActivity.availableTermText.setText(localRPLICWLAActivity.getText(R.string.text_rpli_cwla_term_wla));
      localRPLICWLAActivity.spinnerTerm.setSelection(0);
      return;
    case 1:
    {
      localRPLICWLAActivity.resetForm();

      BigDecimal localBigDecimal = BigDecimal.ZERO;
      EditText localEditText = localRPLICWLAActivity.sumAssuredInput;
      String str9 = localEditText.getText().toString();

      boolean bl;
      if (!str9.isEmpty() && (localBigDecimal = DecimalParser.parse(str9)) != null)
      {
        // An amount below minAmount or above maxAmount is rejected; both bounds themselves pass,
        // because compareTo returns -1 or 1 only for amounts strictly smaller or larger.
        if (localBigDecimal.compareTo(RateTable.minAmount) == -1)
        {
          str1 = "Sum Assured amount should be at least Rs. 10,000";
          bl = false;
        }
        else if (localBigDecimal.compareTo(RateTable.maxAmount) != 1)
        {
          bl = true;
        }
        else
        {
          str1 = "Sum Assured amount should not exceed Rs. 10 Lakhs";
          bl = false;
        }
      }
      else
      {
        bl = false;
        str1 = "Enter Sum Assured Amount";
      }

      if (!bl)
      {
        localEditText.setError(str1);
      }
      // bl is true only when the amount parsed and lies in range; all six controls are disabled
      // before the task starts.
      if (bl)
      {
        localRPLICWLAActivity.buttonCalculate.setEnabled(false);
        localRPLICWLAActivity.buttonReset.setEnabled(false);
        localRPLICWLAActivity.chipReportYear.setEnabled(false);
        localRPLICWLAActivity.chipReportMonth.setEnabled(false);
        localRPLICWLAActivity.chipGraphPercentage.setEnabled(false);
        localRPLICWLAActivity.chipGraphTrend.setEnabled(false);

        InvoiceRecord invoiceRecord = new InvoiceRecord();
        // Age is the spinner position plus 19, so position 0 means 19 and position 5 means 24. The
        // term set below takes the first word of the selected item, so "15 years" gives 15, which
        // needs the term spinner to have a selection.
        invoiceRecord.invoiceNumber = (localRPLICWLAActivity.spinnerAge.getSelectedItemPosition() + 19);
        invoiceRecord.subtotal = localBigDecimal;
        // The first conversion choice gives paid false, and every other position gives true.
        if (localRPLICWLAActivity.convertToEaSpinner.getSelectedItemPosition() == 0) {
          invoiceRecord.paid = false;
        } else {
          invoiceRecord.paid = true;
        }
        // The term spinner items read like "<n> years"
        invoiceRecord.lineCount = Integer.parseInt(localRPLICWLAActivity.spinnerTerm
          .getSelectedItem().toString().split(" ")[0]);
        CwlaReportTask cwlaReportTask = new CwlaReportTask(3);
        cwlaReportTask.activity = localRPLICWLAActivity;
        cwlaReportTask.execute(new InvoiceRecord[] { invoiceRecord });
      }
      return;
    }
    case 2:
    default:
      // Unlike mode 1, this task is built from the activity and given infoPresenter, and nothing
      // in the form is read or checked.
      new CwlaReportTask(localRPLICWLAActivity).execute(new InvoiceRecord[] { localRPLICWLAActivity.infoPresenter });
      return;
    }
  }
}
