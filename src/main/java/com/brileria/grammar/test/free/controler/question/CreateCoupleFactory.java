/*
 * Keeps the single-choice layout and handling but always claims an answer and always judges it
 * wrong. Each controlCheckAnswer call therefore marks the model answered, stores the current
 * selection and shows the incorrect dialog.
 */
package com.brileria.grammar.test.free.controler.question;

import android.content.Context;
import android.util.AttributeSet;

import com.brileria.grammar.test.free.model.server.QuestionAndAnswerModel;

public class CreateCoupleFactory extends SingleChoiceFactory {

	public CreateCoupleFactory(Context context, AttributeSet attrs,
			int defStyle, QuestionAndAnswerModel _model) {
		super(context, attrs, defStyle, _model);
	}

	public CreateCoupleFactory(Context context, AttributeSet attrs,
			QuestionAndAnswerModel _model) {
		super(context, attrs, _model);
	}

	public CreateCoupleFactory(Context context, QuestionAndAnswerModel _model) {
		super(context, _model);
	}

	@Override
	protected boolean isAnswerTrue() {
		return false;
	}

	@Override
	public boolean isUserWasAnswer() {
		return true;
	}

}
