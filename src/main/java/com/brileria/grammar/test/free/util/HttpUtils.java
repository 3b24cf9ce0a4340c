/*
 * Tells whether the device has a connected network, checked before downloads and network tasks
 * run.
 */
package com.brileria.grammar.test.free.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class HttpUtils {

	/**
	 * True when a network is connected.
	 */
	public static boolean checkStatusNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		// No active network gives null, which counts as not connected.
		return networkInfo != null && networkInfo.isConnected();
	}
}
