package async;

/** Stand-in for Play-services Tasks' R8-renamed listener holder: its lock and listener. */
public class TaskHolder {
    public final Object lock = new Object();
    public Object listener;
}
