package app.webrequest;

/** Stand-in for the Mobile Ads SDK's R8-renamed ad-query request parameters. */
public class ComputedAmounts {
    public Object query;
    public Object pubId;
    public Object mappVersion;
    public Object extraParams;
}
