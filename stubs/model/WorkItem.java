package model;

/** Stand-in for AndroidX WorkManager's WorkSpec (R8-renamed): the work's id. */
public class WorkItem {
    public final String id;

    public WorkItem(String id) {
        this.id = id;
    }
}
