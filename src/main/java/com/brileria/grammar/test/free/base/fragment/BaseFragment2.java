package com.brileria.grammar.test.free.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brileria.grammar.test.free.base.activity.BaseFragmentActivity;

/**
 * A screen that switches screens through its activity and is asked first about back presses
 * while it is shown.
 */
public abstract class BaseFragment2 extends BaseFragment implements BaseFragmentActivity.IOnBackPressListener {

	@Override
	public void onResume() {
		super.onResume();
		getBaseActivity().setOnBackPressListener(this);
	}

	public void switchFragment(Class<? extends Fragment> fragmentClass) {
		getBaseActivity().switchFragment(fragmentClass);
	}

	public void switchFragment(Class<? extends Fragment> fragmentClass, Bundle bundle) {
		getBaseActivity().switchFragment(fragmentClass, bundle);
	}

	@Override
	public boolean onBackPress() {
		return false;
	}
}
