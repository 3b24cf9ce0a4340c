/*
 * Quiz fragment base whose header hook returns null, so no header view is supplied.
 */
package com.brileria.grammar.test.free.component.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseQuizNoHaveHeaderFragment extends BaseQuizFragment {
	@Override
	protected final View getViewHeader(LayoutInflater inflater, ViewGroup container) {
		return null;
	}
}
