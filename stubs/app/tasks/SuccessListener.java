package app.tasks;

/** Stand-in for Play-services Tasks' OnSuccessListener (R8-renamed). */
public interface SuccessListener {
    void onSuccess(Object result);
}
