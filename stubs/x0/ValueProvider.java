package x0;

/**
 * Stand-in for the R8-merged library provider roles the merged holder declares under one name:
 * a javax.inject-style get() and AndroidX concurrent-futures' CallbackToFutureAdapter.Resolver.
 */
public interface ValueProvider {
    Object get();

    Object attach(ProviderRequest providerRequest);
}
