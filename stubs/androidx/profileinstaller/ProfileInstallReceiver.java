package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for AndroidX ProfileInstaller's ProfileInstallReceiver (the registry here does not serve
 * androidx.profileinstaller). Receives nothing here.
 */
public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
