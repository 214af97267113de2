package service;

import java.util.Set;

import common.ServiceAccessor;

/**
 * Stand-in for a Play-services Api.Client: what CompatUtils' client-builder half returns, and the
 * calls GoogleApiManager's connect step (ReportCallback's default case) makes on it.
 */
public abstract class ServiceClient {
    public abstract boolean requiresSignIn();

    public abstract Set getScopes();

    public abstract void getRemoteService(ServiceAccessor accessor, Set scopes);

    public abstract void disconnect(String reason);
}
