package com.brileria.grammar.test.free.base.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.brileria.grammar.test.free.base.fragment.BaseFragment;
import com.brileria.grammar.test.free.util.Constant;
import com.brileria.grammar.test.free.v2.R;

/**
 * Hosts one screen (fragment) at a time in container_fragment. Each switched-to screen goes on the
 * back stack under its class name, so switching to a class already there returns to that instance.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

	public interface IOnBackPressListener {
		boolean onBackPress();
	}

	private final BaseFragmentActivityData data = new BaseFragmentActivityData(null);

	/** The first screen. */
	protected abstract Class<? extends BaseFragment> getFragment();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_screen);
		// A restored activity gets its fragments back from the saved state.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container_fragment, Fragment.instantiate(this, getFragment().getName()))
					.commit();
		}
	}

	public void setTempObject(Object tempObject) {
		data.tempObject = tempObject;
	}

	public Object getTempObjectAndClear() {
		Object tempObject = data.tempObject;
		data.tempObject = null;
		return tempObject;
	}

	/**
	 * Null when the slot holds an object of another type; the slot is cleared either way.
	 */
	public <T> T getTempObjectAndClear(Class<T> type) {
		Object tempObject = getTempObjectAndClear();
		return type.isInstance(tempObject) ? type.cast(tempObject) : null;
	}

	public void setOnBackPressListener(IOnBackPressListener listener) {
		data.onbackPressListener = listener;
	}

	public void switchFragment(Class<? extends Fragment> fragmentClass) {
		switchFragment(fragmentClass, null);
	}

	/**
	 * Goes back to the instance of fragmentClass on the back stack, which keeps its fields, or
	 * else shows a new instance with bundle as its arguments.
	 */
	public void switchFragment(Class<? extends Fragment> fragmentClass, Bundle bundle) {
		FragmentManager manager = getSupportFragmentManager();
		int instanceId = findInstanceFragment(fragmentClass);
		if (instanceId != Constant.UNKNOW_INSTANCE_FRAGMENT) {
			manager.popBackStack(instanceId, 0);
			return;
		}
		manager.beginTransaction()
				.replace(R.id.container_fragment, Fragment.instantiate(this, fragmentClass.getName(), bundle))
				.addToBackStack(fragmentClass.getName()).commit();
	}

	private int findInstanceFragment(Class<? extends Fragment> fragmentClass) {
		FragmentManager manager = getSupportFragmentManager();
		for (int i = manager.getBackStackEntryCount() - 1; i >= 0; i--) {
			FragmentManager.BackStackEntry entry = manager.getBackStackEntryAt(i);
			if (fragmentClass.getName().equals(entry.getName())) {
				return entry.getId();
			}
		}
		return Constant.UNKNOW_INSTANCE_FRAGMENT;
	}

	@Override
	public void onBackPressed() {
		// The shown screen is asked first; true consumes the press.
		if (data.onbackPressListener != null && data.onbackPressListener.onBackPress()) {
			return;
		}
		super.onBackPressed();
	}
}
