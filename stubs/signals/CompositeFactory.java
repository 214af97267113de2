package signals;

/** Stand-in for Google datatransport's R8-renamed scheduler factory. */
public class CompositeFactory {
    public final Object[] providers;

    public CompositeFactory(Object executor, Object registry, Object scheduler, Object store, Object guard) {
        this.providers = new Object[]{executor, registry, scheduler, store, guard};
    }
}
