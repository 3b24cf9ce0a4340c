/*
 * Reuses the notification dialog but restyles its buttons: the left one red with white text, the
 * right one grey with a resource colour.
 */
package com.brileria.grammar.test.free.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import com.brileria.grammar.test.free.v2.R;

public class DialogLimitQuiz extends DialogNotification {
	
	@Override
	protected void onCreateDialog(Dialog dialog, View viewDialog) {
		// super runs first because it finds the buttons. The null checks cover a layout that lacks
		// them.
		super.onCreateDialog(dialog, viewDialog);
		
		if(btnLeft != null) {
			btnLeft.setBackgroundResource(R.drawable.dialog_btn_red);
			btnLeft.setTextColor(Color.WHITE);
		}
		
		if(btnRight != null) {
			btnRight.setBackgroundResource(R.drawable.dialog_btn_grey);
			btnRight.setTextColor(Color.parseColor(getString(R.color.color_header_line_bottom)));
		}
	}

}
