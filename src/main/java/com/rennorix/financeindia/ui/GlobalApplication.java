/*
 * Prepares the process-wide application object. Before anything else runs, it installs secondary
 * dex files through MultiDexInstaller unless the VM already supports them. On create it starts the
 * shared ads setup and then obtains the Firebase Analytics instance. Ads start-up state lives in
 * the AdsSetupManager singleton and is guarded by its two locks, so the checks in onCreate decide
 * whether this call starts initialization or only queues a listener on one already running.
 */
package com.rennorix.financeindia.ui;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.cd0;
import com.google.android.gms.internal.ads.kj;
import com.google.android.gms.internal.ads.lk;
import com.google.android.gms.internal.ads.qp;
import com.google.firebase.analytics.FirebaseAnalytics;

import listeners.AdsInitializationListener;

import java.io.File;
import java.util.Objects;

import adsclient.AdsContextHelper;
import adsclient.AdsInitTask;
import adsclient.AdsRegistry;
import adsclient.AdsSetupManager;

import adsutil.AdsExecutors;
import adsutil.AdsLogger;

import multidex.MultiDexInstaller;

public class GlobalApplication extends Application {

	public boolean configured = false;
	public boolean adsInitialized = false;

	/**
	 * Returning early skips installation. Any exception inside the install path ends start-up with
	 * a RuntimeException that carries only the original message.
	 */
	@Override
	public final void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		Log.i("MultiDex", "Installing application");
		if (MultiDexInstaller.vmHasMultidexSupport) {
			Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
			return;
		}
		try {
			ApplicationInfo applicationInfo;
			// A RuntimeException here is handled like a null ApplicationInfo, so both cases reach
			// the same early return below.
			try {
				applicationInfo = getApplicationInfo();
			} catch (RuntimeException e) {
				Log.w("MultiDex",
						"Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
						e);
				applicationInfo = null;
			}
			if (applicationInfo == null) {
				Log.i("MultiDex",
						"No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
				return;
			}
			MultiDexInstaller.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
		} catch (Exception e) {
			Log.e("MultiDex", "MultiDex installation failure", e);
			throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
		}
		Log.i("MultiDex", "install done");
	}

	@Override
	public final void onCreate() {
		super.onCreate();

		AdsInitializationListener listener = new AdsInitializationListener();
		AdsSetupManager p = AdsSetupManager.getInstance();
		// Both breaks leave only this labeled block, so FirebaseAnalytics.getInstance below still
		// runs on every path.
		initialization:
		{
			synchronized (p.lock) {
				if (p.initializing) {
					p.initListeners.add(listener);
					break initialization;
				}
				if (p.initialized) {
					p.getInitializationStatus();
					break initialization;
				}
				// The flag is set while the lock is still held, so a concurrent caller sees
				// initializing and only queues its listener instead of starting a second setup.
				p.initializing = true;
				p.initListeners.add(listener);
			}
			synchronized (p.settingManagerLock) {
				try {
					p.prepareClient(this);
					p.client.addInitListener(new cd0(1, p));
					p.client.setAdapterCreator(new qp());
					Objects.requireNonNull(p.configuration);
					Objects.requireNonNull(p.configuration);
				} catch (RemoteException e) {
					AdsLogger.logException("MobileAdsSettingManager initialization failed", e);
				}
				kj.a(this);
				// Two switches, each paired with the same registry flag, pick the thread. The
				// background executor is used when the first pair is on. The default executor with
				// AdsInitTask mode 0 is used when only the second pair is on. Otherwise
				// startInitialization runs on the calling thread.
				if (!((Boolean) lk.a.u()).booleanValue() || !((Boolean) AdsRegistry.instance.flags.a(kj.Vb)).booleanValue()) {
					if (((Boolean) lk.b.u()).booleanValue() && ((Boolean) AdsRegistry.instance.flags.a(kj.Vb)).booleanValue()) {
						AdsExecutors.defaultExecutor.execute(new AdsInitTask(p, 0));
					} else {
						AdsLogger.logMessage("Initializing on calling thread");
						p.startInitialization();
					}
				} else {
					AdsLogger.logMessage("Initializing on bg thread");
					AdsExecutors.backgroundExecutor.execute(new AdsInitTask(p, 1));
				}

				new AdsContextHelper(this);
				new AdsContextHelper(this);
				new AdsContextHelper(this);
			}
		}
		FirebaseAnalytics.getInstance(this);
	}
}
