package api;

import java.util.Set;

import common.ServiceAccessor;

/** Stand-in for Play-services' Api.Client (R8-renamed): the calls GoogleApiManager's connect step makes. */
public interface ApiClient {
    boolean requiresSignIn();

    Set getScopes();

    void getRemoteService(ServiceAccessor accessor, Set scopes);

    void disconnect(String reason);
}
