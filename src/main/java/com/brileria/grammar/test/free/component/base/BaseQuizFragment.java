/*
 * Quiz fragment base with no footer view of its own. It routes clicks on the layout_footer view to
 * the pro-version screen and tracks whether the fragment is resumed.
 */
package com.brileria.grammar.test.free.component.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brileria.grammar.test.free.base.fragment.BaseFragment2;
import com.brileria.grammar.test.free.component.fragment.AboutProVersionFragment;
import com.brileria.grammar.test.free.v2.R;

public abstract class BaseQuizFragment extends BaseFragment2 implements
		View.OnClickListener {

	protected boolean isForeground = true;

	@Override
	protected View getViewFooter(LayoutInflater inflater, ViewGroup container) {
		return null;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.layout_footer) {
			goProVersion();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after the views exist. If no layout_footer is found, no click listener is set.
		View viewById = viewFooter.findViewById(R.id.layout_footer);
		
		if (viewById != null) {
			viewById.setOnClickListener(this);
		}
	}
	
	/**
	 * Subclasses may override this to change what a footer click does.
	 */
	protected void goProVersion() {
		switchFragment(AboutProVersionFragment.class);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		isForeground = true;
	}

	@Override
	public void onPause() {
		// isForeground turns true in onResume and false in onPause.
		isForeground = false;
		super.onPause();
	}

}
