/*
 * Stores a value on a View under tagKey. At or above the SDK level in minSdk, the subclass's
 * setTagValue does the work. Below it, the current tag is compared with the new value through
 * isTagChanged, and on a change an InstallListener delegate is installed, the tag is written and
 * Index is notified with length. The no-argument constructor creates the shared Pool once.
 */
package accessibility;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;

import pool.Pool;

import delegates.CompatDelegate;
import delegates.Index;
import delegates.InstallListener;

public abstract class AccessibilityViewHelper {
    public Object buffer;
    public int length;
    public int minSdk;
    public int tagKey;

    public AccessibilityViewHelper() {
        if (Pool.instance == null) {
            Pool.instance = new Pool(5);
        }
    }

    public void setAccessibilityTag(View view, Object obj) {
        if (Build.VERSION.SDK_INT >= this.minSdk) {
            setTagValue(view, obj);
            return;
        }
        Object tagValue;
        if (Build.VERSION.SDK_INT >= this.minSdk) {
            tagValue = getTagValue(view);
        } else {
            // The old tag counts only if it is an instance of the Class held in buffer; otherwise
            // null goes to isTagChanged.
            Object tag = view.getTag(this.tagKey);
            tagValue = ((Class)this.buffer).isInstance(tag) ? tag : null;
        }
        if (isTagChanged(tagValue, obj)) {
            View.AccessibilityDelegate accessibilityDelegate = Index.getAccessibilityDelegate(view);
            // Reuses the listener of an existing CompatDelegate, wraps any other delegate, or
            // creates a fresh one when no delegate is set.
            InstallListener compat = accessibilityDelegate == null ? null :
                    (accessibilityDelegate instanceof CompatDelegate ? ((CompatDelegate)accessibilityDelegate).installListener : new InstallListener(accessibilityDelegate));
            if (compat == null) {
                compat = new InstallListener();
            }
            Index.setAccessibilityDelegate(view, compat);
            view.setTag(this.tagKey, obj);
            Index.notifyStateChanged(view, this.length);
        }
    }

    public abstract Object getTagValue(View view);

    public abstract boolean isTagChanged(Object oldValue, Object newValue);

    public abstract void setTagValue(View view, Object obj);

    /**
     * Reads a short at byte offset minSdk + i of the ByteBuffer held in buffer; any i not below
     * length gives 0.
     */
    public int readShort(int i) {
        return i < this.length ? ((ByteBuffer)this.buffer).getShort(this.minSdk + i) : 0;
    }

    // Leaves the shared pool untouched.
    public AccessibilityViewHelper(int i) {
    }
}
