/*
 * Shows a one-button notice whose OK button dismisses it; the header and content come from
 * setTitle and setContent. The values must be set before the view is created, because they are
 * only applied then.
 */
package com.brileria.grammar.test.free.widget.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.brileria.grammar.test.free.base.dialog.BaseFragmentDialog;
import com.brileria.grammar.test.free.v2.R;

public class DialogNetworkUnavaiable extends BaseFragmentDialog {

	private TextView txtHeader, txtContent;
	private String title, content;

	@Override
	protected int getViewContentID() {
		return R.layout.layout_dialog_notification_network_unavaiable;
	}

	@Override
	protected void onCreateDialog(Dialog dialog, View viewDialog) {
		txtHeader = (TextView) viewDialog.findViewById(R.id.txtHeader);
		txtContent = (TextView) viewDialog.findViewById(R.id.txtContent);

		viewDialog.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DialogNetworkUnavaiable.this.dismissAllowingStateLoss();
			}
		});
		// A null title or content leaves the layout's own text in place.
		if (title != null) {
			txtHeader.setText(title);
		}

		if (content != null) {
			txtContent.setText(content);
		}
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
