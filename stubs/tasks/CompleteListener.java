package tasks;

/** Stand-in for Play-services Tasks' OnCompleteListener (R8-renamed). */
public interface CompleteListener {
    void onComplete(TaskImpl task);
}
