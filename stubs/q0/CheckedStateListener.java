package q0;

import app.widget.ChipCheckListener;

/** Stand-in for the same R8-merged single-selection chip listener as ChipCheckListener, under another name. */
public interface CheckedStateListener extends ChipCheckListener {
}
