package analytics;

/** Stand-in for Play-services measurement's R8-renamed holder of the service connection. */
public class ServiceWrapper {
    public ServiceConnectionHelper helper;
}
