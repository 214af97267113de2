package service;

/** Stand-in for Play-services GoogleApiClient.ConnectionCallbacks, used only by CompatUtils' client-builder half. */
public interface ConnectedListener {
}
