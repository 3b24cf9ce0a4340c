/*
 * Screen that starts the app with the SplashScreen fragment and reports the start and end of app
 * use to LogTracker, paired across onCreate and onDestroy.
 */
package com.brileria.grammar.test.free;

import android.os.Bundle;

import com.brileria.grammar.test.free.activity.BaseQuizActivity;
import com.brileria.grammar.test.free.base.fragment.BaseFragment;
import com.brileria.grammar.test.free.component.fragment.SplashScreen;
import com.brileria.grammar.test.free.util.LogTracker;

public class MainActivity extends BaseQuizActivity {

	@Override
	protected Class<? extends BaseFragment> getFragment() {
		return SplashScreen.class;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogTracker.startUsingApp();
	}

	@Override
	protected void onDestroy() {
		// Logged before super.onDestroy(), so the stop call comes while the activity is still
		// intact, mirroring the start call made after super.onCreate().
		LogTracker.stopUsingApp();
		super.onDestroy();
	}

}
