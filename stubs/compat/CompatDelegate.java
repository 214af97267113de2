package compat;

import android.view.Window;

import menu.MessageToken;

/** Stand-in for AppCompat's R8-renamed AppCompatDelegateImpl: its window and menu close. */
public class CompatDelegate {
    public Window window;

    public void closeMenu(MessageToken menu) {
    }
}
