package analytics;

/** Stand-in for Play-services measurement's R8-renamed heartbeat component. */
public class HeartbeatTask extends Component {
    public final UploadService service;

    public HeartbeatTask(UploadService service) {
        this.service = service;
    }
}
