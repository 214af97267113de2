package service;

/** Stand-in for Play-services GoogleApiClient.OnConnectionFailedListener, used only by CompatUtils' client-builder half. */
public interface FailedListener {
}
