package shape;

/** Stand-in for Material's MaterialShapeDrawable (its state's elevation overlay and parent elevation), used only by CompatUtils.updateElevationOffset. */
public class DelayProvider {
    public State state = new State();

    public void updateZ() {
    }

    /** Stand-in for the drawable's constant state. */
    public static class State {
        public Overlay overlay;
        public float parentElevation;
    }

    /** Stand-in for Material's ElevationOverlayProvider. */
    public static class Overlay {
        public boolean enabled;
    }
}
