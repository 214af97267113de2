/*
 * Routes callbacks from many unrelated sources (menu presenters, window insets, font loading,
 * permission results, chip groups, option pickers, network fetches and ad signal setup) to one
 * target object stored at construction. Each callback casts target to the type it needs, so an
 * instance works only for the callbacks that match the object it was built with, and any other
 * call throws ClassCastException. The kind field chooses the branch inside onOptionSelected and
 * onCheckedChanged(int). That ties each kind to one calculator screen, whose input forms or report
 * tables are swapped in place or whose sub-screens are started by intent. loadAd and
 * buildComponent never read kind.
 */
package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import coordinator.CoordinatorLayout;
import androidx.fragment.app.e0_2;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.s0_2;
import app.listeners.TargetHandler;

import view.behavior.LayoutParams;

import signals.CompositeFactory;
import signals.SignalGenerator;
import signals.SignalResult;
import signals.WithdrawalCalculationTask;

import com.google.android.gms.internal.ads.cs;
import com.google.android.gms.internal.ads.gj;
import com.google.android.gms.internal.ads.kj;
import com.google.android.gms.internal.ads.lk;
import com.google.android.gms.internal.ads.o51;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.BondFRSBActivity;
import com.rennorix.financeindia.ui.EPFActivity;
import com.rennorix.financeindia.ui.InflationActivity;
import com.rennorix.financeindia.ui.MahilaSammanActivity;
import com.rennorix.financeindia.ui.PLIAEAActivity;
import com.rennorix.financeindia.ui.PLICWLAActivity;
import com.rennorix.financeindia.ui.PLIChildActivity;
import com.rennorix.financeindia.ui.PLIJLAActivity;
import com.rennorix.financeindia.ui.PLIWLAActivity;
import com.rennorix.financeindia.ui.PPFActivity;
import com.rennorix.financeindia.ui.PPFFixedAmountActivity;
import com.rennorix.financeindia.ui.PPFInfoActivity;
import com.rennorix.financeindia.ui.PPFVariableMonthlyActivity;
import com.rennorix.financeindia.ui.RPLIAEAActivity;
import com.rennorix.financeindia.ui.RPLIActivity;
import com.rennorix.financeindia.ui.RPLIBonusActivity;
import com.rennorix.financeindia.ui.RPLICWLAActivity;
import com.rennorix.financeindia.ui.RPLIChildActivity;
import com.rennorix.financeindia.ui.RPLIEAActivity;
import com.rennorix.financeindia.ui.RPLIGPActivity;
import com.rennorix.financeindia.ui.RPLIOverviewActivity;
import com.rennorix.financeindia.ui.RPLIWLAActivity;

import compat.CompatDelegate;
import compat.ToolbarBar;

import measurement.Cache;
import measurement.MeasurementService;

import app.listeners.EpfClickListener;
import app.listeners.InflationInputModeClickListener;
import app.listeners.MixedCallbackHost;
import app.listeners.MultiRoleHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import menu.MenuCallback;
import menu.MessageToken;
import menu.PresenterCallback;

import holders.ProviderBundle;

import adrequest.AdRequestWrapper;

import insets.Index;
import insets.InsetsImpl;
import insets.InsetsListener;
import insets.InsetsSnapshot;

import tasks.LegacyTaxReportEmailTask;

import app.widget.ChipCheckListener;
import app.adapters.HostContext;

import callbacks.FeatureProvider;
import callbacks.ProviderResult;

import wiring.PairFactory;
import wiring.TripleFactory;

import app.callback.Listener;

import inject.ContextProvider;

import adflags.FlagStore;
import adutil.AdExecutors;
import adutil.AdLog;
import adruntime.AdRuntime;

import typeface.FontCallback;
import textdraw.TextDrawHelper;
import androidx.core.os.CancellationSignal;

import runtime.ExecutorSource;
import runtime.RuntimeComponent;
import scoping.CachedProvider;
import timing.IndexedFactory;
import textview.LinkedFactory;
import textview.TextViewHelper;

/**
 * One class implements every listener interface so a single instance, paired with a matching
 * target, can be handed to any of these sources; which methods are safe to call depends on the
 * constructor used and the target given, not on the interfaces listed.
 */
public final class UiEventHandler implements androidx.activity.result.c_2, CancellationSignal.OnCancelListener, InsetsListener, o51, FontCallback, PresenterCallback, MenuCallback, Cache, FeatureProvider, ProviderResult, ChipCheckListener, HostContext, ChipGroup.OnCheckedStateChangeListener {
    /**
     * Volatile, so a reference written on one thread is visible to readers on other threads
     * without locking.
     */
    public static volatile UiEventHandler cachedInstance;
    // Selects which callback role this instance serves.
    public final int kind;
    /**
     * Holds the object whose type each callback assumes. Examples are a CoordinatorLayout for
     * insets, a HashSet for snapshotSet, a Context for buildComponent and an activity for the chip
     * and option callbacks. It is public and mutable, so reassigning it redirects every later
     * callback.
     */
    public Object target;
    /** Kind 12: the PPF extension opening balance (a BigDecimal) that PpfDatabase.loadExtnSummary reads. */
    public Object amount;

    /**
     * Kind 0 starts with an empty HashSet, the only target type snapshotSet accepts.
     */
    public UiEventHandler() {
        this.kind = 0;
        this.target = new HashSet();
    }

    /**
     * Kind 7 wraps the given TextView in a TextViewHelper and uses that as target.
     */
    public UiEventHandler(TextView textView) {
        this.kind = 7;
        this.target = new TextViewHelper(textView);
    }

    /**
     * Leaves target null. Until it is assigned, buildComponent throws IllegalStateException, and
     * most other callbacks throw NullPointerException once they touch it.
     */
    public UiEventHandler(int i) {
        this.kind = i;
    }

    /**
     * Kind and target must agree. For example, kind 26 expects a PPFActivity, kind 18 an
     * EPFActivity and kind 19 an InflationActivity; otherwise the casts in the dispatch methods
     * fail.
     */
    public UiEventHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Starts an ad load for the given request and reports to listener. The request is either
     * handed to a background executor or built directly on the caller's thread.
     */
    public static void loadAd(Context context, AdRequestWrapper adRequestWrapper, Listener listener) {
        kj.a(context);
        // This value and the FlagStore entry below must both be true to take the background path;
        // if either is false, execution falls through to the inline load.
        if (((Boolean) lk.j.u()).booleanValue()) {
            gj flag = kj.Wb;
            if (((Boolean) FlagStore.instance.flags.read(flag)).booleanValue()) {
                // The task receives the context, request, listener and code 3; returning right
                // after submitting it keeps a call from also taking the inline path.
                AdExecutors.background.execute(new WithdrawalCalculationTask(context, adRequestWrapper, listener, 3));
                return;
            }
        }
        // Inline path, reached when either check above is false; it is given the request's builder
        // rather than the wrapper itself.
        new cs(context, 0, adRequestWrapper.builder).r(listener);
    }

    @Override
    public final boolean onMenuItemSelected(MessageToken menuBuilder, MenuItem menuItem) {
        // Returns false for every item, handling no selection itself.
        return false;
    }

    /**
     * Forwards the close to the CompatDelegate target; the closeAll flag is ignored, so partial
     * and full closes are treated alike.
     */
    @Override
    public final void onCloseMenu(MessageToken menuBuilder, boolean closeAll) {
        ((CompatDelegate) this.target).closeMenu(menuBuilder);
    }

    /**
     * Stores new insets on the CoordinatorLayout target and relays it out only when they differ
     * from the stored ones. The same insets object is returned on both paths, so nothing here
     * consumes them.
     */
    @Override
    public final InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        InsetsImpl impl = insets.impl;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // Objects.equals also handles a null stored value, so the first non-null insets always
        // count as a change.
        if (!Objects.equals(coordinatorLayout.I, insets)) {
            coordinatorLayout.I = insets;
            int i = 0;
            // Example: a top inset of 24 sets the flag true, while 0 sets it false.
            boolean hasTopInset = insets.topInset() > 0;
            coordinatorLayout.J = hasTopInset;
            // A view marked willNotDraw skips its own onDraw, so drawing is turned off only when
            // there is neither a top inset nor a background; either one keeps it on.
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            // Children are walked only while the insets are not consumed.
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                while (true) {
                    if (i >= childCount) {
                        break;
                    }
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = Index.viewMap;
                    // Only a child that fits system windows and whose layout params carry a
                    // behavior can end the walk early, and only if impl then reports consumed.
                    // Every other child is simply skipped. The cast assumes each such child uses
                    // this LayoutParams type.
                    if (childAt.getFitsSystemWindows()) {
                        if (((LayoutParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                            break;
                        }
                    }
                    i++;
                }
            }
            // Runs on every change of stored insets, whether or not children were walked, so the
            // new top-inset flag and draw setting take effect.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    public final Set snapshotSet() {
        Set unmodifiableSet;
        // Requires a HashSet target, as set by the no-argument constructor.
        HashSet hashSet = (HashSet) this.target;
        synchronized (hashSet) {
            // Collections.unmodifiableSet wraps rather than copies, so later changes to the set
            // show through the returned view. The lock covers only the wrapping, not later reads
            // through the view.
            unmodifiableSet = Collections.unmodifiableSet(hashSet);
        }
        return unmodifiableSet;
    }

    /**
     * Receives a map from permission name to granted flag and turns it into the parallel name and
     * result arrays that a permission-result callback takes.
     */
    @Override
    public final void d(Object obj) {
        Map map = (Map) obj;
        h0_2 fragmentManager = (h0_2) this.target;
        // Names and results are both drawn from the same map in its own iteration order, so index
        // k in each refers to the same entry.
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList arrayList = new ArrayList(map.values());
        int[] grantResults = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            // Granted maps to 0 and denied to -1, the values of PackageManager.PERMISSION_GRANTED
            // and PERMISSION_DENIED. For example, {CAMERA=true, RECORD_AUDIO=false} gives [0, -1].
            grantResults[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
        }
        // pollFirst removes and returns the head element, or gives null when there is none, so
        // each delivered result uses up at most one pending entry.
        e0_2 request = (e0_2) fragmentManager.C.pollFirst();
        if (request != null) {
            String str = request.v;
            // When the lookup by the request's v value returns null, a warning is logged; when it
            // succeeds, the method also returns here without further steps.
            if (fragmentManager.c.e(str) == null) {
                Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + str);
                return;
            }
            return;
        }
        // Reached only when nothing was pending; the message names this handler, since no request
        // exists to name.
        Log.w("FragmentManager", "No permissions were requested for " + this);
    }

    /**
     * Passes the fetch result through unchanged to the MeasurementService target.
     */
    @Override
    public final void onFetched(String name, int status, Throwable error, byte[] body, Map headers) {
        ((MeasurementService) this.target).handleFetch(name, status, error, body, headers);
    }

    @Override
    public final void onOptionSelected(int i) {
        // Kind 26 means the target is a PPFActivity; every other kind falls to the RPLIActivity
        // branch, so kind must match the screen that registered this listener.
        switch (this.kind) {
            case 26:
                PPFActivity ppfActivity = (PPFActivity) this.target;
                int ppfMode = PPFActivity.MODE;
                // Option 1 opens the fixed-amount screen, 2 the variable-monthly screen and 3 the
                // info screen; any other number does nothing. Trace for i = 2: the first test
                // fails, i != 2 is false, so the else branch starts the variable-monthly screen.
                if (i == 1) {
                    ppfActivity.startActivity(new Intent(ppfActivity, PPFFixedAmountActivity.class));
                    return;
                } else if (i != 2) {
                    if (i != 3) {
                        return;
                    }
                    ppfActivity.startActivity(new Intent(ppfActivity, PPFInfoActivity.class));
                    return;
                } else {
                    ppfActivity.startActivity(new Intent(ppfActivity, PPFVariableMonthlyActivity.class));
                    return;
                }
            default:
                RPLIActivity rpliActivity = (RPLIActivity) this.target;
                int rpliMode = RPLIActivity.defaultCode;
                // Options 1, 3 to 8, and 10 each start one screen from the RPLIActivity target; 2,
                // 9 and any other value return without navigating.
                switch (i) {
                    case 1:
                        rpliActivity.startActivity(new Intent(rpliActivity, RPLIOverviewActivity.class));
                        return;
                    case 2:
                        return;
                    case 3:
                        rpliActivity.startActivity(new Intent(rpliActivity, RPLIWLAActivity.class));
                        return;
                    case 4:
                        rpliActivity.startActivity(new Intent(rpliActivity, RPLIEAActivity.class));
                        return;
                    case 5:
                        rpliActivity.startActivity(new Intent(rpliActivity, RPLICWLAActivity.class));
                        return;
                    case 6:
                        rpliActivity.startActivity(new Intent(rpliActivity, RPLIAEAActivity.class));
                        return;
                    case 7:
                        rpliActivity.startActivity(new Intent(rpliActivity, RPLIGPActivity.class));
                        return;
                    case 8:
                        rpliActivity.startActivity(new Intent(rpliActivity, RPLIChildActivity.class));
                        return;
                    case 9:
                    default:
                        return;
                    case 10:
                        rpliActivity.startActivity(new Intent(rpliActivity, RPLIBonusActivity.class));
                        return;
                }
        }
    }

    @Override
    public final void onCheckedChanged(int i) {
        // In every branch the two known chip ids replace the container's content with a prebuilt
        // view or a freshly inflated form, and any other id re-checks a default chip instead.
        switch (this.kind) {
            case 17:
                BondFRSBActivity bondActivity = (BondFRSBActivity) this.target;
                // Year shows the yearly table and month the monthly one. removeAllViews runs first
                // so only one table is shown, and so re-adding a table does not break the rule
                // that a view has only one parent.
                if (i == R.id.chipReportYear) {
                    bondActivity.reportLayout.removeAllViews();
                    bondActivity.reportLayout.addView(bondActivity.reportYearTable);
                    return;
                } else if (i != R.id.chipReportMonth) {
                    bondActivity.reportYearChip.setChecked(true);
                    return;
                } else {
                    bondActivity.reportLayout.removeAllViews();
                    bondActivity.reportLayout.addView(bondActivity.reportMonthTable);
                    return;
                }
            // The VPF and EPF chips each inflate their own input form into the container. Every
            // field and button reference is then rebound to the new views, because the old views
            // were just removed.
            case 18:
                EPFActivity epfActivity = (EPFActivity) this.target;
                if (i == R.id.chipVPF) {
                    epfActivity.inputModeContainer.removeAllViews();
                    // Inflated with attachToRoot false so layout params come from the container
                    // while the view is added explicitly on the next line.
                    View inflate3 = epfActivity.getLayoutInflater().inflate(R.layout.layout_epf_input_mode_vpf, epfActivity.inputModeContainer, false);
                    epfActivity.inputModeContainer.addView(inflate3);
                    epfActivity.ageInput = (EditText) inflate3.findViewById(R.id.editEPFEmployeeAge);
                    epfActivity.pfBalanceInput = (EditText) inflate3.findViewById(R.id.editEPFCurrentPFBalance);
                    epfActivity.epsBalanceInput = (EditText) inflate3.findViewById(R.id.editEPFCurrentEPSBalance);
                    epfActivity.basicDaInput = (EditText) inflate3.findViewById(R.id.editEPFMonthlyBasicDA);
                    epfActivity.basicDaIncreaseInput = (EditText) inflate3.findViewById(R.id.editEPFMonthlyBasicDAYearlyIncrease);
                    epfActivity.basicDaIncreaseTypeSpinner = (Spinner) inflate3.findViewById(R.id.spinnerEPFMonthlyBasicDAYearlyIncreaseType);
                    // Only the VPF form has the start-age and percentage fields; the EPF branch
                    // does not reassign these two references, so they keep whatever the VPF branch
                    // last set.
                    epfActivity.vpfStartAgeInput = (EditText) inflate3.findViewById(R.id.editEPFVPFContributionStartAge);
                    epfActivity.vpfPercentageInput = (EditText) inflate3.findViewById(R.id.editEPFVPFContributionPercentage);
                    epfActivity.interestRateInput = (EditText) inflate3.findViewById(R.id.editEPFAnnualInterestRate);
                    epfActivity.retirementAgeInput = (EditText) inflate3.findViewById(R.id.editEPFRetirementAge);
                    epfActivity.contributionLimitSpinner = (Spinner) inflate3.findViewById(R.id.spinnerEPFLimitOnContribution);
                    MaterialButton materialButton5 = (MaterialButton) inflate3.findViewById(R.id.buttonEPFReset);
                    epfActivity.resetButton = materialButton5;
                    // Both branches pass codes 0 (reset) and 1 (calculate); calculate reads the
                    // checked mode chip.
                    materialButton5.setOnClickListener(new EpfClickListener(epfActivity, 0));
                    MaterialButton materialButton6 = (MaterialButton) inflate3.findViewById(R.id.buttonEPFCalculate);
                    epfActivity.calculateButton = materialButton6;
                    materialButton6.setOnClickListener(new EpfClickListener(epfActivity, 1));
                    // Called after every reference is rebound, so it clears the newly shown views
                    // rather than the removed ones.
                    epfActivity.resetInputs();
                    // The report type list follows the mode too: VPF report types here, EPF report
                    // types in the other branch.
                    epfActivity.reportTypeSpinner.setAdapter(new ArrayAdapter(epfActivity, android.R.layout.simple_spinner_dropdown_item, EPFActivity.VPF_REPORT_TYPES));
                    return;
                } else if (i != R.id.chipEPF) {
                    epfActivity.epfModeChip.setChecked(true);
                    return;
                } else {
                    epfActivity.inputModeContainer.removeAllViews();
                    View inflate4 = epfActivity.getLayoutInflater().inflate(R.layout.layout_epf_input_mode_epf, epfActivity.inputModeContainer, false);
                    epfActivity.inputModeContainer.addView(inflate4);
                    epfActivity.ageInput = (EditText) inflate4.findViewById(R.id.editEPFEmployeeAge);
                    epfActivity.pfBalanceInput = (EditText) inflate4.findViewById(R.id.editEPFCurrentPFBalance);
                    epfActivity.epsBalanceInput = (EditText) inflate4.findViewById(R.id.editEPFCurrentEPSBalance);
                    epfActivity.basicDaInput = (EditText) inflate4.findViewById(R.id.editEPFMonthlyBasicDA);
                    epfActivity.basicDaIncreaseInput = (EditText) inflate4.findViewById(R.id.editEPFMonthlyBasicDAYearlyIncrease);
                    epfActivity.basicDaIncreaseTypeSpinner = (Spinner) inflate4.findViewById(R.id.spinnerEPFMonthlyBasicDAYearlyIncreaseType);
                    epfActivity.interestRateInput = (EditText) inflate4.findViewById(R.id.editEPFAnnualInterestRate);
                    epfActivity.retirementAgeInput = (EditText) inflate4.findViewById(R.id.editEPFRetirementAge);
                    epfActivity.contributionLimitSpinner = (Spinner) inflate4.findViewById(R.id.spinnerEPFLimitOnContribution);
                    MaterialButton materialButton7 = (MaterialButton) inflate4.findViewById(R.id.buttonEPFReset);
                    epfActivity.resetButton = materialButton7;
                    materialButton7.setOnClickListener(new EpfClickListener(epfActivity, 0));
                    MaterialButton materialButton8 = (MaterialButton) inflate4.findViewById(R.id.buttonEPFCalculate);
                    epfActivity.calculateButton = materialButton8;
                    materialButton8.setOnClickListener(new EpfClickListener(epfActivity, 1));
                    epfActivity.resetInputs();
                    epfActivity.reportTypeSpinner.setAdapter(new ArrayAdapter(epfActivity, android.R.layout.simple_spinner_dropdown_item, EPFActivity.EPF_REPORT_TYPES));
                    return;
                }
            // The generic and historic chips inflate different forms. Their buttons get listeners
            // built on this handler, not the activity, with codes 0 and 1 for generic and 2 and 3
            // for historic, so one listener class can tell all four buttons apart.
            case 19:
                InflationActivity inflationActivity = (InflationActivity) this.target;
                if (i == R.id.chipGeneric) {
                    inflationActivity.inputModeLayout.removeAllViews();
                    View inflate = inflationActivity.getLayoutInflater().inflate(R.layout.layout_inflation_input_generic, inflationActivity.inputModeLayout, false);
                    inflationActivity.inputModeLayout.addView(inflate);
                    inflationActivity.currentCostInput = (EditText) inflate.findViewById(R.id.editCurrentCost);
                    inflationActivity.inflationRateInput = (EditText) inflate.findViewById(R.id.editAnnualInflationRate);
                    inflationActivity.termInput = (EditText) inflate.findViewById(R.id.editTermYears);
                    MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.buttonReset);
                    inflationActivity.resetButton = materialButton;
                    materialButton.setOnClickListener(new InflationInputModeClickListener(this, 0));
                    MaterialButton materialButton2 = (MaterialButton) inflate.findViewById(R.id.buttonCalculate);
                    inflationActivity.calculateButton = materialButton2;
                    materialButton2.setOnClickListener(new InflationInputModeClickListener(this, 1));
                    inflationActivity.resetInputs();
                    return;
                } else if (i != R.id.chipHistoric) {
                    inflationActivity.chipGeneric.setChecked(true);
                    return;
                } else {
                    inflationActivity.inputModeLayout.removeAllViews();
                    View inflate2 = inflationActivity.getLayoutInflater().inflate(R.layout.layout_inflation_input_historic, inflationActivity.inputModeLayout, false);
                    inflationActivity.inputModeLayout.addView(inflate2);
                    // The historic form binds start and end year spinners and a start-year cost
                    // field; the generic cost, rate and term references are not reassigned in this
                    // branch.
                    inflationActivity.startYearSpinner = (Spinner) inflate2.findViewById(R.id.spinnerStartYear);
                    inflationActivity.startCostInput = (EditText) inflate2.findViewById(R.id.editCostStartYear);
                    inflationActivity.endYearSpinner = (Spinner) inflate2.findViewById(R.id.spinnerEndYear);
                    MaterialButton materialButton3 = (MaterialButton) inflate2.findViewById(R.id.buttonReset);
                    inflationActivity.resetButton = materialButton3;
                    materialButton3.setOnClickListener(new InflationInputModeClickListener(this, 2));
                    MaterialButton materialButton4 = (MaterialButton) inflate2.findViewById(R.id.buttonCalculate);
                    inflationActivity.calculateButton = materialButton4;
                    materialButton4.setOnClickListener(new InflationInputModeClickListener(this, 3));
                    // Resets after rebinding, as in the generic branch, so the new views are the
                    // ones cleared.
                    inflationActivity.resetInputs();
                    return;
                }
            // Cases 21, 22, 24 and 28 follow the same year/month pattern as case 17, each swapping
            // its own pair of views.
            case 21:
                PLIAEAActivity pliAeaActivity = (PLIAEAActivity) this.target;
                if (i == R.id.chipReportYear) {
                    pliAeaActivity.reportLayout.removeAllViews();
                    pliAeaActivity.reportLayout.addView(pliAeaActivity.yearlyReportTable);
                    return;
                } else if (i != R.id.chipReportMonth) {
                    pliAeaActivity.reportYearChip.setChecked(true);
                    return;
                } else {
                    pliAeaActivity.reportLayout.removeAllViews();
                    pliAeaActivity.reportLayout.addView(pliAeaActivity.monthlyReportTable);
                    return;
                }
            case 22:
                PLICWLAActivity pliCwlaActivity = (PLICWLAActivity) this.target;
                if (i == R.id.chipReportYear) {
                    pliCwlaActivity.reportLayout.removeAllViews();
                    pliCwlaActivity.reportLayout.addView(pliCwlaActivity.yearlyReportTable);
                    return;
                } else if (i != R.id.chipReportMonth) {
                    pliCwlaActivity.reportYearChip.setChecked(true);
                    return;
                } else {
                    pliCwlaActivity.reportLayout.removeAllViews();
                    pliCwlaActivity.reportLayout.addView(pliCwlaActivity.monthlyReportTable);
                    return;
                }
            // Trend and percentage chips swap the graph container's content. Here, in case 25 and
            // in the default branch, an unknown id re-checks the percentage chip rather than the
            // trend chip.
            case 23:
                PLIChildActivity pliChildActivity = (PLIChildActivity) this.target;
                if (i == R.id.chipGraphTrend) {
                    pliChildActivity.graphLayout.removeAllViews();
                    pliChildActivity.graphLayout.addView(pliChildActivity.infoRootLayout);
                    return;
                } else if (i != R.id.chipGraphPercentage) {
                    pliChildActivity.graphPercentageChip.setChecked(true);
                    return;
                } else {
                    pliChildActivity.graphLayout.removeAllViews();
                    pliChildActivity.graphLayout.addView(pliChildActivity.infoContentLayout);
                    return;
                }
            case 24:
                PLIJLAActivity pliJlaActivity = (PLIJLAActivity) this.target;
                if (i == R.id.chipReportYear) {
                    pliJlaActivity.reportLayout.removeAllViews();
                    pliJlaActivity.reportLayout.addView(pliJlaActivity.reportTable);
                    return;
                } else if (i != R.id.chipReportMonth) {
                    pliJlaActivity.reportYearChip.setChecked(true);
                    return;
                } else {
                    pliJlaActivity.reportLayout.removeAllViews();
                    pliJlaActivity.reportLayout.addView(pliJlaActivity.graphTable);
                    return;
                }
            case 25:
                PLIWLAActivity pliWlaActivity = (PLIWLAActivity) this.target;
                if (i == R.id.chipGraphTrend) {
                    pliWlaActivity.graphLayout.removeAllViews();
                    pliWlaActivity.graphLayout.addView(pliWlaActivity.infoLayout);
                    return;
                } else if (i != R.id.chipGraphPercentage) {
                    pliWlaActivity.graphPercentageChip.setChecked(true);
                    return;
                } else {
                    pliWlaActivity.graphLayout.removeAllViews();
                    pliWlaActivity.graphLayout.addView(pliWlaActivity.graphContentLayout);
                    return;
                }
            case 28:
                RPLIChildActivity rpliChildActivity = (RPLIChildActivity) this.target;
                if (i == R.id.chipReportYear) {
                    rpliChildActivity.reportLayout.removeAllViews();
                    rpliChildActivity.reportLayout.addView(rpliChildActivity.tableA);
                    return;
                } else if (i != R.id.chipReportMonth) {
                    rpliChildActivity.reportYearChip.setChecked(true);
                    return;
                } else {
                    rpliChildActivity.reportLayout.removeAllViews();
                    rpliChildActivity.reportLayout.addView(rpliChildActivity.tableB);
                    return;
                }
            // Any kind not matched above lands here, so target must then be an RPLIEAActivity.
            default:
                RPLIEAActivity rpliEaActivity = (RPLIEAActivity) this.target;
                if (i == R.id.chipGraphTrend) {
                    rpliEaActivity.graphLayout.removeAllViews();
                    rpliEaActivity.graphLayout.addView(rpliEaActivity.infoContainer);
                    return;
                } else if (i != R.id.chipGraphPercentage) {
                    rpliEaActivity.graphPercentageChip.setChecked(true);
                    return;
                } else {
                    rpliEaActivity.graphLayout.removeAllViews();
                    rpliEaActivity.graphLayout.addView(rpliEaActivity.infoContentLayout);
                    return;
                }
        }
    }

    @Override
    public final void onFontResolved(Typeface typeface) {
        TextDrawHelper helper = (TextDrawHelper) this.target;
        // Recalculation, passing false, runs only when applyTypeface returns true; otherwise the
        // resolved typeface causes no further work.
        if (helper.applyTypeface(typeface)) {
            helper.recalculate(false);
        }
    }

    /**
     * Ignores kind and always casts target to MahilaSammanActivity.
     */
    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, List<Integer> arrayList) {
        MahilaSammanActivity mahilaSammanActivity = (MahilaSammanActivity) this.target;
        // An empty list re-checks the year chip so one report choice stays selected.
        if (arrayList.size() == 0) {
            mahilaSammanActivity.yearChip.setChecked(true);
            return;
        }
        // Only the first checked id is used; an id matching neither chip leaves the layout
        // unchanged.
        int intValue = ((Integer) arrayList.get(0)).intValue();
        if (mahilaSammanActivity.yearChip.getId() == intValue) {
            mahilaSammanActivity.reportLayout.removeAllViews();
            mahilaSammanActivity.reportLayout.addView(mahilaSammanActivity.reportTable);
        } else if (mahilaSammanActivity.monthChip.getId() == intValue) {
            mahilaSammanActivity.reportLayout.removeAllViews();
            mahilaSammanActivity.reportLayout.addView(mahilaSammanActivity.summaryTable);
        }
    }

    /**
     * Notifies the window callback of the CompatDelegate target that a menu opened, with feature
     * id 108.
     */
    @Override
    public final boolean onOpenSubMenu(MessageToken menuBuilder) {
        Window.Callback callback = ((CompatDelegate) this.target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menuBuilder);
            return true;
        }
        // Returns true whether or not a callback exists, so the sub-menu counts as handled either
        // way.
        return true;
    }

    @Override
    public final void onMenuModeChange(MessageToken menuBuilder) {
        ToolbarBar toolbarBar = (ToolbarBar) this.target;
        // With the overflow showing, the panel is reported closed. Otherwise it is reported open
        // only when onPreparePanel returns true, so a callback that declines preparation gets no
        // open event.
        boolean overflowShowing = toolbarBar.toolbarWrapper.toolbar.isOverflowMenuShowing();
        Window.Callback callback = toolbarBar.windowCallback;
        if (overflowShowing) {
            callback.onPanelClosed(108, menuBuilder);
        } else if (callback.onPreparePanel(0, null, menuBuilder)) {
            callback.onMenuOpened(108, menuBuilder);
        }
    }

    // Wires the component's providers, caching the shared ones.
    public final RuntimeComponent buildComponent() {
        Context context = (Context) this.target;
        // Fails fast with an IllegalStateException naming Context when no target was set.
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        // Each call builds a new component and provider graph. Each provider is stored on the
        // component before later steps read it back from that field.
        RuntimeComponent component = new RuntimeComponent();
        // CachedProvider wraps the executor, registry, database, store and runtime providers; the
        // context and schema holders are used unwrapped.
        component.executorProvider = CachedProvider.of(ExecutorSource.INSTANCE);
        TargetHandler contextFactory = new TargetHandler(6, context);
        component.contextProvider = contextFactory;
        TargetHandler creationFactory = new TargetHandler(4, contextFactory);
        component.registryProvider = CachedProvider.of(new PairFactory(contextFactory, 5, creationFactory));
        TargetHandler contextRef = component.contextProvider;
        // The schema holder reads the context through the field just set; the cast back to
        // MultiRoleHolder two steps later relies on this assignment.
        component.schemaProvider = new MultiRoleHolder(3, contextRef);
        ContextProvider databaseProvider = CachedProvider.of(new MixedCallbackHost(2, contextRef));
        MultiRoleHolder schema = (MultiRoleHolder) component.schemaProvider;
        // The store combines the schema and the cached database provider, and the same provider is
        // reused in several later slots, including the bundle's store, guard and metrics.
        ContextProvider storeProvider = CachedProvider.of(new LinkedFactory(schema, 11, databaseProvider));
        component.storeProvider = storeProvider;
        IndexedFactory indexedFactory = new IndexedFactory(7);
        TargetHandler contextRef2 = component.contextProvider;
        TripleFactory schedulerSource = new TripleFactory(contextRef2, storeProvider, indexedFactory, 10);
        ContextProvider executor = component.executorProvider;
        ContextProvider registry = component.registryProvider;
        CompositeFactory compositeFactory = new CompositeFactory(executor, registry, schedulerSource, storeProvider, storeProvider);
        // The bundle receives the same provider instances as the composite factory, so both share
        // one store, registry and executor.
        ProviderBundle bundle = new ProviderBundle(0);
        bundle.contextProvider = contextRef2;
        bundle.registryProvider = registry;
        bundle.storeProvider = storeProvider;
        bundle.schedulerProvider = schedulerSource;
        bundle.executorProvider = executor;
        bundle.guardProvider = storeProvider;
        bundle.metricsProvider = storeProvider;
        LegacyTaxReportEmailTask legacyTaxReportEmailTask = new LegacyTaxReportEmailTask(executor, storeProvider, schedulerSource, storeProvider);
        // The runtime provider combines the composite factory, the bundle and the email task, and
        // is wrapped in CachedProvider like the other shared pieces.
        component.runtimeProvider = CachedProvider.of(new TripleFactory(compositeFactory, bundle, legacyTaxReportEmailTask, 5));
        return component;
    }

    /**
     * Forwards cancellation to the target.
     */
    @Override
    public final void onCancel() {
        ((s0_2) this.target).a();
    }

    @Override
    public final void p(Object obj) {
        // Success path of the web view setup for signal collection. After logging, the "sgs" event
        // is recorded and the generator marked initialized only when the flag is on.
        SignalResult result = (SignalResult) obj;
        AdLog.info("Initialized webview successfully for SDKCore.");
        gj flag = kj.ya;
        FlagStore store = FlagStore.instance;
        if (((Boolean) store.flags.read(flag)).booleanValue()) {
            SignalGenerator generator = (SignalGenerator) this.target;
            // The last pair carries the generator's current request count as a decimal string,
            // read without changing it.
            Pair[] pairArr = {new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(generator.requestCount.get()))};
            Context context = generator.context;
            y3_2.T(context, "sgs", pairArr);
            // initialized is set only inside this flag check, so with the flag off it stays false
            // even after success.
            generator.initialized.set(true);
        }
    }

    @Override
    public final void y(Throwable error) {
        // Failure path: reports the error, records an "sgf" event carrying the error message, logs
        // a warning, then may retry.
        AdRuntime.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        SignalGenerator generator = (SignalGenerator) this.target;
        // getMessage can return null, in which case the reason pair holds null.
        Pair[] pairArr = {new Pair("sgf_reason", error.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(generator.requestCount.get()))};
        Context context = generator.context;
        y3_2.T(context, "sgf", pairArr);
        AdLog.warn("Failed to initialize webview for loading SDKCore. ", error);
        gj flag = kj.ya;
        FlagStore store = FlagStore.instance;
        // A retry needs the flag on, the generator not yet initialized, and the pre-increment
        // count below the configured limit. Because of short-circuiting, the count grows only when
        // the first two checks pass. Example with limit 3 and count 0: failures retry at counts 0,
        // 1 and 2. The fourth failure sees 3, stops, and leaves the count at 4.
        if (((Boolean) store.flags.read(flag)).booleanValue() && !generator.initialized.get() && generator.requestCount.getAndIncrement() < ((Integer) store.flags.read(kj.za)).intValue()) {
            generator.initWebView();
        }
    }
}
