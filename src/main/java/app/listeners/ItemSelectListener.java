/*
 * One item-selected listener serves spinners on several different screens. The mode given to the
 * constructor picks the branch and the type the target is cast to, so a mode paired with the wrong
 * target fails with a ClassCastException. Most branches either rebuild a term spinner's adapter
 * from the rows of a static table that match the chosen age, swap the single table shown in a
 * layout, or enable and disable inputs. Ages come from the position turned into text and are
 * matched against the table's first column by string equality. Clearing the selection does
 * nothing.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.preference.DropDownPreference;

import app.finance.AgeFactorTable;
import app.finance.AgeRateTable;
import app.finance.BenefitScheduleTable;
import app.finance.RateScheduleTable;
import app.finance.TermRateTable;
import app.finance.YearRateTable;
import app.popup.DropDownPopup;
import app.popup.PopupHost;

import com.rennorix.financeindia.ui.PLIJLAActivity;
import com.rennorix.financeindia.ui.PLIWLAActivity;
import com.rennorix.financeindia.ui.POFDActivity;
import com.rennorix.financeindia.ui.POInterestRatesActivity;
import com.rennorix.financeindia.ui.PPFFixedAmountActivity;
import com.rennorix.financeindia.ui.RPLIAEAActivity;
import com.rennorix.financeindia.ui.RPLIChildActivity;
import com.rennorix.financeindia.ui.RPLIEAActivity;
import com.rennorix.financeindia.ui.RPLIWLAActivity;
import com.rennorix.financeindia.ui.UPSActivity;

import v4.OptionLister;

import java.util.ArrayList;

public final class ItemSelectListener
  implements AdapterView.OnItemSelectedListener
{
  /**
   * Branch selector fixed at construction; unlike the click listeners, this constructor takes it
   * as the first argument, before the target.
   */
  public final int mode;
  /**
   * Held as Object and cast in each branch to the screen, PopupHost or DropDownPreference that the
   * mode expects.
   */
  public final Object target;

  public ItemSelectListener(int classID, Object paramObject)
  {
    this.mode = classID;
    this.target = paramObject;
  }

  @Override
  public void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    switch (this.mode)
    {
      // Position 0 stands for age 21 here, so position 4 asks OptionLister for the terms of "25"
      // in RateScheduleTable.scheduleRows.
      case 0:
      {
        // Term choices depend on the selected entry age
        ArrayList<String> arrayList6 = OptionLister.termsFor(String.valueOf(paramInt + 21), RateScheduleTable.scheduleRows);
        PLIJLAActivity pLIJLAActivity = (PLIJLAActivity)this.target;
        ArrayAdapter<String> arrayAdapter6 = new ArrayAdapter<>(pLIJLAActivity,
          android.R.layout.simple_spinner_dropdown_item, arrayList6);
        // A new adapter replaces the term list on every age change, so the term choices follow the
        // current age.
        pLIJLAActivity.termSpinner.setAdapter(arrayAdapter6);
        return;
      }
      case 1:
      {
        // Ages start at 19 in this branch: position 0 looks up "19" in
        // BenefitScheduleTable.scheduleRows.
        ArrayList<String> arrayList18 = OptionLister.termsFor(String.valueOf(paramInt + 19), BenefitScheduleTable.scheduleRows);
        PLIWLAActivity pLIWLAActivity = (PLIWLAActivity)this.target;
        ArrayAdapter<String> arrayAdapter18 = new ArrayAdapter<>(pLIWLAActivity,
          android.R.layout.simple_spinner_dropdown_item, arrayList18);
        pLIWLAActivity.termSpinner.setAdapter(arrayAdapter18);
        return;
      }
      case 2:
      {
        final POFDActivity pofdActivity = (POFDActivity)this.target;
        // Positions 0 to 3 each set a rate hint; any other position keeps the current hint. Only
        // the hint changes, never an entered rate.
        switch (paramInt)
        {
          default:
            return;
          case 0:
            pofdActivity.interestRateEditText.setHint("6.9% currently");
            return;
          case 1:
            pofdActivity.interestRateEditText.setHint("7.0% currently");
            return;
          case 2:
            pofdActivity.interestRateEditText.setHint("7.1% currently");
            return;
          case 3:
            pofdActivity.interestRateEditText.setHint("7.5% currently");
            return;
        }
      }
      case 3:
      {
        POInterestRatesActivity poInterestRatesActivity = (POInterestRatesActivity)this.target;
        // Positions 0 to 14 each clear historyLayout and add the matching section table, and any
        // other position leaves the layout as it is. Removing first keeps exactly one table shown,
        // and it detaches a table added earlier, since addView throws if the view still has a
        // parent.
        switch (paramInt)
        {
          case 0:
            poInterestRatesActivity.historyLayout.removeAllViews();
            poInterestRatesActivity.historyLayout.addView(poInterestRatesActivity.sectionTable1);
            break;
          case 1:
            poInterestRatesActivity.historyLayout.removeAllViews();
            poInterestRatesActivity.historyLayout.addView(poInterestRatesActivity.sectionTable2);
            break;
          case 2:
            poInterestRatesActivity.historyLayout.removeAllViews();
            poInterestRatesActivity.historyLayout.addView(poInterestRatesActivity.sectionTable3);
            break;
          case 3:
            poInterestRatesActivity.historyLayout.removeAllViews();
            poInterestRatesActivity.historyLayout.addView(poInterestRatesActivity.sectionTable4);
            break;
          case 4:
            poInterestRatesActivity.historyLayout.removeAllViews();
            poInterestRatesActivity.historyLayout.addView(poInterestRatesActivity.sectionTable5);
            break;
          case 5:
            poInterestRatesActivity.historyLayout.removeAllViews();
            poInterestRatesActivity.historyLayout.addView(poInterestRatesActivity.sectionTable6);
            break;
          case 6:
            poInterestRatesActivity.historyLayout.removeAllViews();
            poInterestRatesActivity.historyLayout.addView(poInterestRatesActivity.sectionTable7);
            break;
          case 7:
            poInterestRatesActivity.historyLayout.removeAllViews();
            poInterestRatesActivity.historyLayout.addView(poInterestRatesActivity.sectionTable8);
            break;
          case 8:
            poInterestRatesActivity.historyLayout.removeAllViews();
            poInterestRatesActivity.historyLayout.addView(poInterestRatesActivity.sectionTable9);
            break;
          case 9:
            poInterestRatesActivity.historyLayout.removeAllViews();
            poInterestRatesActivity.historyLayout.addView(poInterestRatesActivity.sectionTable10);
            break;
          case 10:
            poInterestRatesActivity.historyLayout.removeAllViews();
            poInterestRatesActivity.historyLayout.addView(poInterestRatesActivity.sectionTable11);
            break;
          case 11:
            poInterestRatesActivity.historyLayout.removeAllViews();
            poInterestRatesActivity.historyLayout.addView(poInterestRatesActivity.sectionTable12);
            break;
          case 12:
            poInterestRatesActivity.historyLayout.removeAllViews();
            poInterestRatesActivity.historyLayout.addView(poInterestRatesActivity.sectionTable13);
            break;
          case 13:
            poInterestRatesActivity.historyLayout.removeAllViews();
            poInterestRatesActivity.historyLayout.addView(poInterestRatesActivity.sectionTable14);
            break;
          case 14:
            poInterestRatesActivity.historyLayout.removeAllViews();
            poInterestRatesActivity.historyLayout.addView(poInterestRatesActivity.sectionTable15);
            break;
          default:
            break;
        }
        return;
      }
      case 4:
      {
        PPFFixedAmountActivity ppfFixedAmountActivity = (PPFFixedAmountActivity)this.target;
        // Position 0 enables the extension deposit amount and its frequency spinner, position 1
        // disables both, and other positions change nothing.
        switch (paramInt)
        {
          case 0:
            ppfFixedAmountActivity.extnDepositInput.setEnabled(true);
            ppfFixedAmountActivity.extnDepositFrequencySpinner.setEnabled(true);
            break;
          case 1:
            ppfFixedAmountActivity.extnDepositInput.setEnabled(false);
            ppfFixedAmountActivity.extnDepositFrequencySpinner.setEnabled(false);
            break;
        }
        return;
      }
      case 5:
      {
        // Ages start at 19; each row whose first column equals the age adds its second column as a
        // term, so with position 6 a row starting "25", "10" adds "10 years". With no matching row
        // the spinner gets an empty list.
        RPLIAEAActivity rpliaeaavty = (RPLIAEAActivity)this.target;
        String age7 = String.valueOf(paramInt + 19);
        ArrayList<String> arrayList7 = new ArrayList<>();
        // Collect the terms listed for the selected age
        for (String[] row : YearRateTable.rateTable)
        {
          if (row[0].equals(age7))
          {
            arrayList7.add(row[1] + " years");
          }
        }
        ArrayAdapter<String> arrayAdapter7 = new ArrayAdapter<>(rpliaeaavty, android.R.layout.simple_spinner_dropdown_item, arrayList7);
        rpliaeaavty.spinnerTerm.setAdapter(arrayAdapter7);
        return;
      }
      case 6:
      {
        RPLIChildActivity rpliChildActivity = (RPLIChildActivity)this.target;
        // Ages here start at 5, not 19, and the term is taken from the third column of
        // TermRateTable.termTable rather than the second.
        String age12 = String.valueOf(paramInt + 5);
        ArrayList<String> arrayList12 = new ArrayList<>();
        for (String[] row : TermRateTable.termTable)
        {
          if (row[0].equals(age12))
          {
            arrayList12.add(row[2] + " years");
          }
        }
        ArrayAdapter<String> arrayAdapter12 = new ArrayAdapter<>(rpliChildActivity,
          android.R.layout.simple_spinner_dropdown_item,
          arrayList12);
        rpliChildActivity.termSpinner.setAdapter(arrayAdapter12);
        return;
      }
      case 7:
      {
        RPLIEAActivity rpliEAActivity = (RPLIEAActivity)this.target;
        // Age is the position plus 19, and the term comes from the third column of
        // AgeRateTable.termTable; no match leaves the term spinner empty.
        String age13 = String.valueOf(paramInt + 19);
        ArrayList<String> arrayList13 = new ArrayList<>();
        for (String[] row : AgeRateTable.termTable)
        {
          if (row[0].equals(age13))
          {
            arrayList13.add(row[2] + " years");
          }
        }
        ArrayAdapter<String> arrayAdapter13 = new ArrayAdapter<>(rpliEAActivity, android.R.layout.simple_spinner_dropdown_item, arrayList13);
        rpliEAActivity.termSpinner.setAdapter(arrayAdapter13);
        return;
      }
      case 8:
      {
        RPLIWLAActivity rpliWLAActivity = (RPLIWLAActivity)this.target;
        // Same lookup as the branch above, against AgeFactorTable.ageFactorRows: position plus 19
        // for the age, third column for the term.
        String age15 = String.valueOf(paramInt + 19);
        ArrayList<String> arrayList15 = new ArrayList<>();
        for (String[] row : AgeFactorTable.ageFactorRows)
        {
          if (row[0].equals(age15))
          {
            arrayList15.add(row[2] + " years");
          }
        }
        ArrayAdapter<String> arrayAdapter15 = new ArrayAdapter<>(rpliWLAActivity,
          android.R.layout.simple_spinner_dropdown_item,
          arrayList15);
        rpliWLAActivity.termSpinner.setAdapter(arrayAdapter15);
        return;
      }
      case 9:
      {
        UPSActivity upsActivity = (UPSActivity)this.target;
        // Positions 0 to 3 replace whatever reportLayout holds with the matching report table; a
        // position outside that range leaves it as it is.
        switch (paramInt)
        {
          case 0:
            upsActivity.reportLayout.removeAllViews();
            upsActivity.reportLayout.addView(upsActivity.reportTableOne);
            break;
          case 1:
            upsActivity.reportLayout.removeAllViews();
            upsActivity.reportLayout.addView(upsActivity.reportTableTwo);
            break;
          case 2:
            upsActivity.reportLayout.removeAllViews();
            upsActivity.reportLayout.addView(upsActivity.reportTableThree);
            break;
          case 3:
            upsActivity.reportLayout.removeAllViews();
            upsActivity.reportLayout.addView(upsActivity.reportTableFour);
            break;
        }
        return;
      }
      case 10:
        // -1 is AdapterView.INVALID_POSITION; for any real position the host's popup, if there is
        // one, shows its list selection again.
        if (paramInt != -1)
        {
          DropDownPopup localDropDownPopup = ((PopupHost)this.target).popup;
          if (localDropDownPopup != null)
          {
            localDropDownPopup.setListSelectionHidden(false);
          }
        }
        return;
      default:
      {
        // Entry values are looked up by position, so entryValues must line up with the spinner's
        // items; a position past its end throws.
        DropDownPreference dropDownPreference = (DropDownPreference)this.target;
        // Negative positions are skipped because they cannot index entryValues. The listener call and setValue run
        // only when the picked string differs from value, so picking that same value again does
        // nothing.
        if (paramInt >= 0)
        {
          String str = dropDownPreference.entryValues[paramInt].toString();
          if (!str.equals(dropDownPreference.value))
          {
            if (dropDownPreference.callChangeListener(str))
              dropDownPreference.setValue(str);
          }
        }
        return;
      }
    }
  }

  /**
   * Clearing the selection leaves every screen, adapter and preference as it was.
   */
  @Override
  public void onNothingSelected(AdapterView paramAdapterView)
  {
  }
}
