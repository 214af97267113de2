package holders;

/** Stand-in for Google datatransport's R8-renamed provider bundle. */
public class ProviderBundle {
    public final int kind;
    public Object contextProvider;
    public Object registryProvider;
    public Object storeProvider;
    public Object schedulerProvider;
    public Object executorProvider;
    public Object guardProvider;
    public Object metricsProvider;

    public ProviderBundle(int kind) {
        this.kind = kind;
    }
}
