/*
 * Turns connectivity broadcasts into onConnected or onDisconnected calls that subclasses
 * implement; onReceive is final, so subclasses cannot change the decision below.
 */
package com.brileria.grammar.test.free.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brileria.grammar.test.free.util.HttpUtils;

public abstract class StatusNetworkReceiver extends BroadcastReceiver {

    public interface onHandleStatusNetworkConnection {
        public void onHandleConnectNetwork(boolean isConnected);
    }

    @Override
    public final void onReceive(Context pContext, Intent intent) {
        ConnectivityManager conn = (ConnectivityManager) pContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conn.getActiveNetworkInfo();
        // When an active network exists, its availability decides; the else-if test is the
        // negation of the first, so it always matches when the first test fails.
        if (networkInfo != null) {
            if (networkInfo.isAvailable()) {
                onConnected();
            } else if (!networkInfo.isAvailable()) {
                onDisconnected();
            }
        } else {
            // When no active network is reported, HttpUtils.checkStatusNetwork gives the answer
            // instead.
            if (HttpUtils.checkStatusNetwork(pContext)) {
                onConnected();
            } else {
                onDisconnected();
            }
        }
    }

    protected abstract void onConnected();

    protected abstract void onDisconnected();
}
