package adrequest;

/** Stand-in for the Mobile Ads SDK ad request builder. */
public final class AdRequestBuilder {
    public final int kind;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
