package s3;

/** Stand-in for the Mobile Ads SDK full-screen content callback wrapper. */
public final class t_2 {
    public final Object callback;

    public t_2(Object callback) {
        this.callback = callback;
    }
}
