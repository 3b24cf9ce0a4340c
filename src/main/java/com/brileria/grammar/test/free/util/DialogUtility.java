package com.brileria.grammar.test.free.util;

import android.app.AlertDialog;
import android.content.Context;

import com.brileria.grammar.test.free.v2.R;

public class DialogUtility {

	/**
	 * A message box whose OK button closes it.
	 */
	public static void alert(Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.ok, null).show();
	}
}
