package wrappers;

/** Stand-in for Play-services measurement's R8-renamed runnable holding the service wrapper. */
public class ReportDisplayTask {
    public Object serviceWrapper;
}
