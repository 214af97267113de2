package connection;

/** Stand-in for Play-services' internal connection callbacks type, used only by CompatUtils' client-builder half. */
public interface ConnectionListener {
}
