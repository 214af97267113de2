package app.menu;

/** Stand-in for AppCompat's R8-renamed MenuItemImpl, passed through only. */
public class ResultSink {
}
