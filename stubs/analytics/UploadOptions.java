package analytics;

/** Stand-in for Play-services measurement's R8-renamed upload service options. */
public class UploadOptions {
}
