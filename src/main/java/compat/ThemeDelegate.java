package compat;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Sets the app-wide night mode (AppCompatDelegate modes: 1 no, 2 yes, -1 follow system, 3 auto
 * battery) for every activity created after the call.
 */
public final class ThemeDelegate {

    public static void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
