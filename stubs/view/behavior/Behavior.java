package view.behavior;

/** Stand-in for AndroidX CoordinatorLayout.Behavior (R8-renamed): told when its layout params take it. */
public abstract class Behavior {
    public void attach(LayoutParams params) {
    }
}
