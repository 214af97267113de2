package app.profile;

/** Stand-in for AndroidX ProfileInstaller's DiagnosticsCallback (R8-renamed). */
public interface InstallListener {
    void onInstallResult(int code, Object data);

    void logCompressed();
}
