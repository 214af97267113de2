package async;

/** Stand-in for a Play-services Tasks listener under an R8 name that is told without a value. */
public interface SuccessListener {
    void notifySuccess();
}
