package d3;

import android.view.View;

/** Stand-in for AndroidX's R8-renamed accessibility view command (perform on a view). */
public interface DurationRecorder {
    boolean perform(View view);
}
