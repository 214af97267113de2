package analytics;

/** Stand-in for Play-services measurement's R8-renamed upload service callback. */
public class UploadCallback {
    public final UploadService service;

    public UploadCallback(UploadService service) {
        this.service = service;
    }
}
