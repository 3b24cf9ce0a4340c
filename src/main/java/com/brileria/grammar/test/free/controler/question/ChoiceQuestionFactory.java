/*
 * Builds one AnswerChoiceComponent per answer parsed from the question's XML data, adds each to
 * answerContainer and keeps them in lstComponent in answer order. A fresh question gets selectable
 * components; an answered one is rebuilt locked, and the user's stored picks are coloured as right
 * or wrong. Selections are saved to the model as index lists, and validating locks every
 * component.
 */
package com.brileria.grammar.test.free.controler.question;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brileria.grammar.test.free.model.server.QuestionAndAnswerModel;
import com.brileria.grammar.test.free.model.server.xml.OneChoiceModelAnswer;
import com.brileria.grammar.test.free.model.server.xml.answer;
import com.brileria.grammar.test.free.util.XmlUtil;
import com.brileria.grammar.test.free.widget.AnswerChoiceComponent;

import java.util.ArrayList;
import java.util.List;

public abstract class ChoiceQuestionFactory extends BaseQuestionFactory {

	protected List<AnswerChoiceComponent> lstComponent;

	protected OneChoiceModelAnswer dataAnswer;

	public ChoiceQuestionFactory(Context context, AttributeSet attrs, int defStyle,
			QuestionAndAnswerModel _model) {
		super(context, attrs, defStyle, _model);
	}

	public ChoiceQuestionFactory(Context context, AttributeSet attrs,
			QuestionAndAnswerModel _model) {
		super(context, attrs, _model);
	}

	public ChoiceQuestionFactory(Context context, QuestionAndAnswerModel _model) {
		super(context, _model);
	}

	@Override
	protected void initContentAnswer() {
		super.initContentAnswer();
		paserDataAnswer();
	}

	/**
	 * Parses only once; the target class comes from getTypeModelPaser so subclasses can swap the
	 * model type.
	 */
	private void paserDataAnswer() {
		if (dataAnswer == null) {
			dataAnswer = XmlUtil.fromString(questionModel.getQuestionModel().getData(),
					getTypeModelPaser());
		}
		if (dataAnswer != null) {
			lstComponent = new ArrayList<AnswerChoiceComponent>();
			if (!questionModel.isAnswer()) {
				for (answer answerModel: dataAnswer.getAnswer()) {
					addAnswerComponent(answerModel, true);
				}
			} else {
				// Indices saved by setDataAnswer on an earlier check.
				List<Integer> dataUserSelect = (List) questionModel.getLstAnswer();
				for (answer answerModel : dataAnswer.getAnswer()) {
					// compareAnswerWithResults is called on each new component and its result is
					// discarded.
					addAnswerComponent(answerModel, false)
					.compareAnswerWithResults();
				}
				// Each stored index picks both the component and the answer at that position.
				// These line up only while the answer list has no null entries, since null answers
				// get no component.
				for (int i = 0; i < dataUserSelect.size(); i++) {
					AnswerChoiceComponent answerComponent = lstComponent
							.get(dataUserSelect.get(i));
					answer itemAnswer = dataAnswer.getAnswer().get(
							dataUserSelect.get(i));
					if (itemAnswer.isCorrect()) {
						answerComponent.setTrueAnswer();
					} else {
						answerComponent.setFalseAnswer();
					}
				}
			}
		}

	}

	/**
	 * All components are checked without an early exit; with no components the result is true.
	 */
	@Override
	protected boolean isAnswerTrue() {
		boolean ret = true;
		if (lstComponent != null) {
			for (AnswerChoiceComponent component : lstComponent) {
				if (!component.compareAnswerWithResults()) {
					ret = false;
				}
			}
		}
		return ret;
	}

	@Override
	public boolean isUserWasAnswer() {
		boolean ret = false;
		if (lstComponent != null) {
			for (AnswerChoiceComponent component : lstComponent) {
				if (component.isSelectedAnswer()) {
					ret = true;
					break;
				}
			}
		}
		return ret;
	}

	protected Class<? extends OneChoiceModelAnswer> getTypeModelPaser() {
		return OneChoiceModelAnswer.class;
	}

	/**
	 * Selection is locked after validation even when nothing was picked.
	 */
	@Override
	protected boolean actionValidateAnswer() {
		boolean ret = super.actionValidateAnswer();
		if (lstComponent != null) {
			for (AnswerChoiceComponent component : lstComponent) {
				component.setEnableSelectAnswer(false);
			}
		}
		return ret;
	}

	/**
	 * Returns null and adds nothing for a null answer.
	 */
	private AnswerChoiceComponent addAnswerComponent(answer answerModel,
			boolean isEnableSelectAnswer) {
		AnswerChoiceComponent answerComponent = null;
		if (answerModel != null) {
			answerComponent = new AnswerChoiceComponent(getContext());
			answerComponent.setTextForQuestionContent(answerModel.getAnswer());
			answerComponent.setAnswerIsCorrect(answerModel.isCorrect());
			answerContainer.addView(answerComponent.getAnswerComponent(), new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			if (!isEnableSelectAnswer)
				answerComponent.setEnableSelectAnswer(false);
			lstComponent.add(answerComponent);
		}
		return answerComponent;
	}

	/**
	 * Records selected positions, e.g. four components with the second and fourth picked give [1,
	 * 3].
	 */
	@Override
	protected void setDataAnswer() {
		List<Integer> userSelect = new ArrayList<Integer>();
		if (lstComponent != null) {
			for (int i = 0; i < lstComponent.size(); i++) {
				AnswerChoiceComponent answer = lstComponent.get(i);
				if (answer.isSelectedAnswer()) {
					userSelect.add(i);
				}
			}
			questionModel.setLstAnswer(userSelect);
		}
	}

}
