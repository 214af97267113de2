package l5;

/** Stand-in for Play-services' R8-renamed OnCompleteListener. */
public interface CountDownListener {
    void onComplete(CompletionEvent completionEvent);
}
