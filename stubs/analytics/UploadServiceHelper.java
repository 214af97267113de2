package analytics;

/** Stand-in for Play-services measurement's R8-renamed helper that starts uploads on its service. */
public class UploadServiceHelper {
    public final UploadService service;

    public UploadServiceHelper(UploadService service) {
        this.service = service;
    }
}
