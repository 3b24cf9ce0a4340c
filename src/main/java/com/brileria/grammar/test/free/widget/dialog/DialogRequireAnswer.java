/*
 * Shows a one-button dialog whose header is set to the require-answer string each time its view is
 * built; the OK button dismisses it.
 */
package com.brileria.grammar.test.free.widget.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.brileria.grammar.test.free.base.dialog.BaseFragmentDialog;
import com.brileria.grammar.test.free.v2.R;

public class DialogRequireAnswer extends BaseFragmentDialog {

	@Override
	protected int getViewContentID() {
		return R.layout.layout_dialog_correct;
	}

	@Override
	protected void onCreateDialog(Dialog dialog, View viewDialog) {
		viewDialog.findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DialogRequireAnswer.this.dismissAllowingStateLoss();
			}
		});
		
		// The layout's header is overwritten here, so the dialog always shows the require-answer
		// text whatever the layout holds.
		TextView txtTitle = (TextView)viewDialog.findViewById(R.id.txtHeader);
		txtTitle.setText(getString(R.string.require_answer));
	}

}
