package exec;

import java.util.concurrent.Executor;

/** Stand-in for Play-services Tasks' immediate executor (R8-renamed): runs each command on the calling thread. */
public final class InlineExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
