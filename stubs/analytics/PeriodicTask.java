package analytics;

/** Stand-in for Play-services measurement's R8-renamed periodic upload component. */
public class PeriodicTask extends Component {
    public final UploadService service;
    public final int kind;

    public PeriodicTask(UploadService service, int kind) {
        this.service = service;
        this.kind = kind;
    }
}
