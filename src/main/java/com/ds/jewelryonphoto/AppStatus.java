/*
 * Reports whether the device has a connected active network, using ConnectivityManager.
 */
package com.ds.jewelryonphoto;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 
 * AppStatus 
 * 
 * Tells whether the device has a connected network
 * 
 */
public class AppStatus {

	Context context;

	/**
	 * Returns a fresh instance per call that holds the application context, not the caller's.
	 */
	public static AppStatus getInstance(Context ctx) {
		AppStatus status = new AppStatus();
		status.context = ctx.getApplicationContext();
		return status;
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null, which counts as offline.
		return info != null && info.isConnected();
	}
}
