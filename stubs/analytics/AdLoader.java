package analytics;

/** Stand-in for Play-services measurement's R8-renamed app-data parcel sent to the service. */
public class AdLoader {
}
