package analytics;

/** Stand-in for Play-services measurement's R8-renamed background job manager. */
public class BackgroundJobManager extends Component {
    public JobHandle jobHandle;
}
