package app.tasks;

/** Stand-in for Play-services Tasks' OnFailureListener (R8-renamed). */
public interface FailureListener {
    void onFailure(Exception e);
}
