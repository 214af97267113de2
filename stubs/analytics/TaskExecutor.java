package analytics;

/** Stand-in for Play-services measurement's R8-renamed worker executor. */
public class TaskExecutor extends Component {
    public void execute(Runnable task) {
        new Thread(task).start();
    }
}
