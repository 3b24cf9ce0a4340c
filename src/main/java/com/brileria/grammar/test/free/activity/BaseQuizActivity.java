package com.brileria.grammar.test.free.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.brileria.grammar.test.free.base.activity.BaseFragmentActivity;
import com.brileria.grammar.test.free.receiver.StatusNetworkReceiver;
import com.brileria.grammar.test.free.widget.dialog.DialogNetworkUnavaiable;

/**
 * Base for quiz screens. It shows a lost-network dialog whenever connectivity drops while the
 * activity is started. It also tracks whether the activity is in the foreground.
 */
public abstract class BaseQuizActivity extends BaseFragmentActivity {
	protected StatusNetworkReceiver statusNetworkReceiver = null;
	/**
	 * Starts as true. It turns true again in onResume and false in onStop.
	 */
	protected boolean isForeground = true;

	public StatusNetworkReceiver getStatusNetworkReceiver() {
		return statusNetworkReceiver;
	}

	public void setStatusNetworkReceiver(StatusNetworkReceiver statusNetworkReceiver) {
		this.statusNetworkReceiver = statusNetworkReceiver;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The receiver is built only once per activity instance and reused on each start. A
		// receiver passed in through the setter is used as given.
		if (statusNetworkReceiver == null) {
			statusNetworkReceiver = new StatusNetworkReceiver() {

				@Override
				protected void onDisconnected() {
					showDialogLostNetwork();
				}

				@Override
				protected void onConnected() {

				}
			};
		}
		// Registered on every onStart and unregistered in onStop. This keeps each registration
		// matched by exactly one unregistration.
		registerReceiver(statusNetworkReceiver,
				new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	protected void onResume() {
		super.onResume();
		isForeground = true;
	}

	@Override
	protected void onStop() {
		isForeground = false;
		super.onStop();
		unregisterReceiver(statusNetworkReceiver);
	}

	protected void showDialogLostNetwork() {
		DialogNetworkUnavaiable dialog = new DialogNetworkUnavaiable();
		dialog.show(BaseQuizActivity.this);
	}

	public boolean isForeground() {
		return isForeground;
	}

	public void setForeground(boolean isForeground) {
		this.isForeground = isForeground;
	}

}
