package com.google.android.material.behavior;

/**
 * Reaches SwipeDismissBehavior's package-private swipe direction, which the behavior's own
 * accessibility action reads; R8 had merged that action into app.listeners.MultiRoleHolder.
 */
public final class SwipeDismissSteps {
    private SwipeDismissSteps() {
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
