package scheduling;

import coroutine.EmptyContext;

/** Stand-in for kotlinx.coroutines' handleCoroutineException (R8-renamed): hands the error to the thread's handler. */
public final class ExceptionHandlers {
    private ExceptionHandlers() {
    }

    public static void handle(Throwable error, EmptyContext context) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
