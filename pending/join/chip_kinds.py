import os
root=os.path.join(os.path.dirname(os.path.abspath(__file__)),'..','..','src','main','java')+'/'
p=root+'androidx/fragment/app/v_2.java'
s=open(p).read()
if 'case 18:' not in s:
    old='''    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        switch (this.kind) {
'''
    new=old+'''            case 18: {
                // 54EC bonds graph: the percentage or the trend chart.
                Bond54ECActivity activity = (Bond54ECActivity) this.w;
                if (checkedId == R.id.chipGraphPercentage) {
                    activity.graphLayout.removeAllViews();
                    activity.graphLayout.addView(activity.graphPercentageLayout);
                } else if (checkedId == R.id.chipGraphTrend) {
                    activity.graphLayout.removeAllViews();
                    activity.graphLayout.addView(activity.graphTrendLayout);
                } else {
                    activity.graphPercentageChip.setChecked(true);
                }
                return;
            }
'''
    assert old in s; s=s.replace(old,new)
    for imp in ['import com.rennorix.financeindia.R;\n','import com.rennorix.financeindia.ui.Bond54ECActivity;\n']:
        if imp not in s: s=s.replace('import app.adapters.HostContext;\n','import app.adapters.HostContext;\n'+imp,1)
    open(p,'w').write(s)
p=root+'content/ContentItem.java'
s=open(p).read()
if 'case 17:' not in s:
    old='''    public void onCheckedChanged(ChipGroup group, int checkedId) {
        switch (this.kind) {
'''
    new=old+'''            case 17: {
                // 54EC bonds report: the yearly or the monthly table.
                Bond54ECActivity activity = (Bond54ECActivity) this.target;
                if (checkedId == R.id.chipReportYear) {
                    activity.reportLayout.removeAllViews();
                    activity.reportLayout.addView(activity.reportYearTable);
                } else if (checkedId == R.id.chipReportMonth) {
                    activity.reportLayout.removeAllViews();
                    activity.reportLayout.addView(activity.reportMonthTable);
                } else {
                    activity.reportYearChip.setChecked(true);
                }
                break;
            }
'''
    assert old in s; s=s.replace(old,new)
    hdr='import com.google.android.material.chip.ChipGroup;\n'
    for imp in ['import com.rennorix.financeindia.R;\n','import com.rennorix.financeindia.ui.Bond54ECActivity;\n']:
        if imp not in s: s=s.replace(hdr,imp+hdr,1)
    open(p,'w').write(s)

# PM-SYM: ContentItem 26 (report chips), v_2 27 (graph chips)
p=root+'androidx/fragment/app/v_2.java'
s=open(p).read()
if 'case 27:' not in s.split('onCheckedChanged(ChipGroup group, int checkedId)')[1]:
    old='''    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        switch (this.kind) {
'''
    new=old+'''            case 27: {
                // PM-SYM graph: the percentage or the trend chart.
                PMSYMActivity activity = (PMSYMActivity) this.w;
                if (checkedId == R.id.chipGraphPercentage) {
                    activity.graphLayout.removeAllViews();
                    activity.graphLayout.addView(activity.percentageLayout);
                } else if (checkedId == R.id.chipGraphTrend) {
                    activity.graphLayout.removeAllViews();
                    activity.graphLayout.addView(activity.trendLayout);
                } else {
                    activity.percentageChip.setChecked(true);
                }
                return;
            }
'''
    s=s.replace(old,new)
    for imp in ['import com.rennorix.financeindia.R;\n','import com.rennorix.financeindia.ui.PMSYMActivity;\n']:
        if imp not in s: s=s.replace('import app.adapters.HostContext;\n','import app.adapters.HostContext;\n'+imp,1)
    open(p,'w').write(s)
p=root+'content/ContentItem.java'
s=open(p).read()
if 'case 26:' not in s:
    old='''    public void onCheckedChanged(ChipGroup group, int checkedId) {
        switch (this.kind) {
'''
    new=old+'''            case 26: {
                // PM-SYM report: one of the two yearly or two monthly tables.
                PMSYMActivity activity = (PMSYMActivity) this.target;
                if (checkedId == R.id.chipReportYear1) {
                    activity.reportLayout.removeAllViews();
                    activity.reportLayout.addView(activity.yearTable1);
                } else if (checkedId == R.id.chipReportYear2) {
                    activity.reportLayout.removeAllViews();
                    activity.reportLayout.addView(activity.yearTable2);
                } else if (checkedId == R.id.chipReportMonth1) {
                    activity.reportLayout.removeAllViews();
                    activity.reportLayout.addView(activity.monthTable1);
                } else if (checkedId == R.id.chipReportMonth2) {
                    activity.reportLayout.removeAllViews();
                    activity.reportLayout.addView(activity.monthTable2);
                } else {
                    activity.yearChip1.setChecked(true);
                }
                break;
            }
'''
    s=s.replace(old,new)
    hdr='import com.google.android.material.chip.ChipGroup;\n'
    for imp in ['import com.rennorix.financeindia.R;\n','import com.rennorix.financeindia.ui.PMSYMActivity;\n']:
        if imp not in s: s=s.replace(hdr,imp+hdr,1)
    open(p,'w').write(s)
