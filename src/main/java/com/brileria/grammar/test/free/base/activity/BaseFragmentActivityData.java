package com.brileria.grammar.test.free.base.activity;

/**
 * Holds an activity's back-press listener together with a free-form temporary object.
 */
public class BaseFragmentActivityData {
	public BaseFragmentActivity.IOnBackPressListener onbackPressListener;
	public Object tempObject;

	public BaseFragmentActivityData(BaseFragmentActivity.IOnBackPressListener onbackPressListener) {
		this.onbackPressListener = onbackPressListener;
	}
}
