package d7;

import x0.ProviderRequest;

/** Stand-in for an R8-renamed library lambda that resolves a CallbackToFutureAdapter request. */
public interface ProviderDelegate {
    Object handle(ProviderRequest providerRequest);
}
