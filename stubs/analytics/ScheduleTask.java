package analytics;

/** Stand-in for Play-services measurement's R8-renamed upload scheduler with its last-run time. */
public class ScheduleTask extends Component {
    public final UploadService service;
    public final TimestampRecord lastRun = new TimestampRecord();

    public ScheduleTask(UploadService service) {
        this.service = service;
    }
}
