package adrequest;

/** Stand-in for the Mobile Ads SDK ad request. */
public final class AdRequestWrapper {
    public final AdRequestBuilder builder;

    public AdRequestWrapper(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
