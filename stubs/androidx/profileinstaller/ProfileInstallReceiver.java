package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for AndroidX ProfileInstaller's ProfileInstallReceiver (androidx.profileinstaller is not on
 * the class path); drop it when the dependency is added. Receives nothing here.
 */
public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
