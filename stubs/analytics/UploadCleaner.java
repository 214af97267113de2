package analytics;

/** Stand-in for Play-services measurement's R8-renamed upload cleaner. */
public class UploadCleaner extends Component {
    public final UploadService service;

    public UploadCleaner(UploadService service) {
        this.service = service;
    }
}
