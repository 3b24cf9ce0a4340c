/*
 * Shows a non-cancelable dialog with a header, optional content and two buttons, whose texts and
 * click handlers are supplied before it is shown. The back key, outside taps and cancel are all
 * blocked, so only a button closes it. Without registered handlers, the left button hands the
 * content to the hosting BaseQuizActivity and opens MoreQuestionTextFragment, and the right button
 * just dismisses the dialog.
 */
package com.brileria.grammar.test.free.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brileria.grammar.test.free.activity.BaseQuizActivity;
import com.brileria.grammar.test.free.base.dialog.BaseFragmentDialog;
import com.brileria.grammar.test.free.component.fragment.MoreQuestionTextFragment;
import com.brileria.grammar.test.free.v2.R;

public class DialogNotification extends BaseFragmentDialog implements View.OnClickListener {

	private String header, content, leftText, rightText;
	private boolean isShowContent = true;
	private TextView txtHeader, txtContent;
	/**
	 * Protected so that subclasses can restyle the buttons after this class has found them.
	 */
	protected Button btnLeft, btnRight;

	@Override
	protected int getViewContentID() {
		return R.layout.layout_incorrect_answer;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new Dialog(getActivity()){
			
			// back key is ignored so the dialog can only be closed by its buttons
			@Override
			public void onBackPressed() {
				
			}
		};
	}

	@Override
	protected void onCreateDialog(Dialog dialog, View viewDialog) {

		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		txtHeader = (TextView) viewDialog.findViewById(R.id.txtHeader);
		txtContent = (TextView) viewDialog.findViewById(R.id.txtContent);
		btnLeft = (Button) viewDialog.findViewById(R.id.btnleft);
		btnRight = (Button) viewDialog.findViewById(R.id.btnRight);

		// A registered listener replaces this class's onClick handling for that button.
		if (eventForLeft != null) {
			btnLeft.setOnClickListener(eventForLeft);
		} else {
			btnLeft.setOnClickListener(this);
		}

		if (eventForRight != null) {
			btnRight.setOnClickListener(eventForRight);
		} else {
			btnRight.setOnClickListener(this);
		}

		txtHeader.setText(header);
		// When content is hidden the text view is cleared, though the left button's default action
		// still passes the content on.
		if (isShowContent) {
			txtContent.setText(content);
		} else {
			txtContent.setText(null);
		}

		btnLeft.setText(leftText);
		btnRight.setText(rightText);
	}

	private View.OnClickListener eventForLeft, eventForRight;

	/**
	 * Takes effect only if called before the dialog's view is created; the listeners are dropped
	 * again in onDestroyView.
	 */
	public void registerEventForButton(View.OnClickListener eventForLeft, View.OnClickListener eventForRight) {
		this.eventForLeft = eventForLeft;
		this.eventForRight = eventForRight;
	}

	@Override
	public void onDestroyView() {
		// Clearing the listeners releases whatever they reference, and a later view falls back to
		// this class's onClick.
		eventForLeft = null;
		eventForRight = null;
		super.onDestroyView();
	}

	public void setTitle(String title) {
		header = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTextLeftButton(String content) {
		leftText = content;
	}

	public void setTextRightButton(String content) {
		rightText = content;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The hosting activity must be a BaseQuizActivity. The content string is stored on it
		// before the fragment switch.
		case R.id.btnleft:
			((BaseQuizActivity) getActivity()).setTempObject(content);
			((BaseQuizActivity) getActivity()).switchFragment(MoreQuestionTextFragment.class);
			dismissAllowingStateLoss();
			break;
		case R.id.btnRight:
			dismissAllowingStateLoss();
			break;

		default:
			break;
		}
	}

	public void setShowContent(boolean isShowContent) {
		this.isShowContent = isShowContent;
	}

}
