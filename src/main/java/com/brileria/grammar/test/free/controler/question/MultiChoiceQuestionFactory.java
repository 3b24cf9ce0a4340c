/*
 * Choice question whose XML answer data is parsed as MultiChoiceModelAnswer. Unlike
 * SingleChoiceFactory, it registers no handler that cancels selected components.
 */
package com.brileria.grammar.test.free.controler.question;

import android.content.Context;
import android.util.AttributeSet;

import com.brileria.grammar.test.free.model.server.QuestionAndAnswerModel;
import com.brileria.grammar.test.free.model.server.xml.MultiChoiceModelAnswer;
import com.brileria.grammar.test.free.model.server.xml.OneChoiceModelAnswer;

public class MultiChoiceQuestionFactory extends ChoiceQuestionFactory {

	public MultiChoiceQuestionFactory(Context context, AttributeSet attrs,
			int defStyle, QuestionAndAnswerModel _model) {
		super(context, attrs, defStyle, _model);
	}

	public MultiChoiceQuestionFactory(Context context, AttributeSet attrs,
			QuestionAndAnswerModel _model) {
		super(context, attrs, _model);
	}

	public MultiChoiceQuestionFactory(Context context,
			QuestionAndAnswerModel _model) {
		super(context, _model);
	}
	/**
	 * Reads the model without the base null check; it runs during construction, right after
	 * setData has stored the model.
	 */
	@Override
	protected String getContentQuestion() {
		return questionModel.getQuestionModel().getQuestion();
	}

	@Override
	protected Class<? extends OneChoiceModelAnswer> getTypeModelPaser() {
		return MultiChoiceModelAnswer.class;
	}

}
