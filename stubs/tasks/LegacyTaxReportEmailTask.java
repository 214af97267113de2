package tasks;

/** Stand-in for Google datatransport's R8-renamed work-initializer; nothing is scheduled. */
public class LegacyTaxReportEmailTask {
    public LegacyTaxReportEmailTask(Object executor, Object store, Object scheduler, Object guard) {
    }
}
