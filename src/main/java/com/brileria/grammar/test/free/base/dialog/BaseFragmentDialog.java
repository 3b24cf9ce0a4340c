package com.brileria.grammar.test.free.base.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brileria.grammar.test.free.base.activity.BaseFragmentActivity;

/**
 * Dialog whose content is inflated from getViewContentID() and handed, with its dialog, to
 * onCreateDialog(Dialog, View).
 */
public abstract class BaseFragmentDialog extends DialogFragment {

	protected abstract int getViewContentID();

	protected abstract void onCreateDialog(Dialog dialog, View viewDialog);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// DialogFragment has made the dialog by now and sets this view as its content.
		View viewDialog = inflater.inflate(getViewContentID(), container, false);
		onCreateDialog(getDialog(), viewDialog);
		return viewDialog;
	}

	/**
	 * Dismisses the dialog without the state check of dismiss(): closing the Dialog makes
	 * DialogFragment.onDismiss remove this fragment allowing state loss.
	 */
	public void dismissAllowingStateLoss() {
		if (getDialog() != null) {
			getDialog().dismiss();
		}
	}

	/**
	 * Commits allowing state loss, so a dialog that comes while the activity is stopped does not
	 * crash it.
	 */
	public void show(BaseFragmentActivity activity) {
		activity.getSupportFragmentManager().beginTransaction().add(this, getClass().getSimpleName())
				.commitAllowingStateLoss();
	}
}
