/*
 * Renders one quiz question as a LinearLayout and runs the check of the user's answer. Every
 * constructor stores the model, inflates the layout chosen by getViewInflate into this view, wires
 * the more-question button and loads the question HTML through initContentQuestion. It then calls
 * initContentAnswer, so these subclass hooks run before subclass constructors and field
 * initializers. controlCheckAnswer drives checking: actionValidateAnswer marks the model answered,
 * setDataAnswer stores the selection, and isAnswerTrue picks the dialog. The controller set by
 * setQuestionController receives more-question and next actions, and onDestroy clears it together
 * with the model.
 */
package com.brileria.grammar.test.free.controler.question;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.brileria.grammar.test.free.activity.BaseQuizActivity;
import com.brileria.grammar.test.free.base.activity.BaseFragmentActivity;
import com.brileria.grammar.test.free.component.fragment.MoreQuestionTextFragment;
import com.brileria.grammar.test.free.controler.QuestionControler;
import com.brileria.grammar.test.free.model.server.QuestionAndAnswerModel;
import com.brileria.grammar.test.free.v2.R;
import com.brileria.grammar.test.free.widget.dialog.DialogCorrectAnswer;
import com.brileria.grammar.test.free.widget.dialog.DialogNotification;

public abstract class BaseQuestionFactory extends LinearLayout implements View.OnClickListener {
	protected QuestionAndAnswerModel questionModel;
	protected WebView txtQuestion;
	/**
	 * Every inflated layout must contain this view, because a listener is set on it without a null
	 * check.
	 */
	protected View imgMoreQuestion;
	protected LinearLayout answerContainer;

	protected QuestionControler controller;
	/**
	 * setData must run first because inflation reads the question text from the model.
	 */
	public BaseQuestionFactory(Context context, AttributeSet attrs, QuestionAndAnswerModel _model) {
		super(context, attrs);
		setData(_model);
		inflateLayoutContainer();
		initContentAnswer();
	}

	public BaseQuestionFactory(Context context, QuestionAndAnswerModel _model) {
		super(context);
		setData(_model);
		inflateLayoutContainer();
		initContentAnswer();
	}

	@SuppressLint("NewApi")
	public BaseQuestionFactory(Context context, AttributeSet attrs, int defStyle, QuestionAndAnswerModel _model) {
		super(context, attrs, defStyle);
		setData(_model);
		inflateLayoutContainer();
		initContentAnswer();
	}

	private void inflateLayoutContainer() {
		// Passing this as root attaches the inflated children directly to this layout.
		View.inflate(getContext(), getViewInflate(), this);
		answerContainer = (LinearLayout) findViewById(R.id.layout_contain_answer);
		imgMoreQuestion = findViewById(R.id.imgMoreQuestion);
		imgMoreQuestion.setOnClickListener(this);
		initContentQuestion();
	}

	/**
	 * Called during construction; a subclass may return another layout, which still needs the
	 * answer container and more-button ids.
	 */
	protected int getViewInflate() {
		return R.layout.layout_detail_question;
	}

	protected void initContentQuestion() {
		txtQuestion = (WebView) findViewById(R.id.txtQuestion);
		// Layouts without this id skip text loading.
		if (txtQuestion != null) {
			txtQuestion.loadDataWithBaseURL(null, "<html>" + getContentQuestion() + "</html>",
					"text/html; charset=utf-8", "utf-8", null);
			txtQuestion.setBackgroundColor(Color.TRANSPARENT);
			txtQuestion.setHorizontalScrollBarEnabled(false);
			txtQuestion.getSettings().setDefaultTextEncodingName("utf-8");
		}
	}

	protected void initContentAnswer() {
	};


	protected void setData(QuestionAndAnswerModel _questionModel) {
		questionModel = _questionModel;
	}


	public void setQuestionController(QuestionControler controller) {
		this.controller = controller;
	}

	protected void moreQuestion() {
		if (controller != null) {
			controller.moreQuestionScreenWithText(getContentQuestion());
		}
	}

	protected String getContentQuestion() {
		return questionModel != null ? questionModel.getQuestionModel().getQuestion()
				: null;
	}

	public boolean isHaveMoreContent() {
		return getContentForMoreFragment() != null;
	}

	@Override
	public void onClick(View v) {
		int viewID = v.getId();
		switch (viewID) {
		case R.id.imgMoreQuestion:
			moreQuestion();
			break;
		default:
			break;
		}

	}

	/**
	 * The base default is false, so actionValidateAnswer here never marks the model answered
	 * unless a subclass overrides this.
	 */
	public boolean isUserWasAnswer() {
		return false;
	};

	/**
	 * Returns true, and flags the model as answered, only when the user has picked something.
	 */
	protected boolean actionValidateAnswer() {
		boolean ret = false;
		if (isUserWasAnswer()) {
			questionModel.setAnswer(true);
			ret = true;
		}
		return ret;
	}

	protected abstract boolean isAnswerTrue();

	protected abstract void setDataAnswer();

	protected String getContentForMoreFragment() {
		return questionModel != null ? questionModel.getQuestionModel().getNote()
				: null;
	}

	protected void showDialogIncorrectAnswer(BaseFragmentActivity fragmentActivity) {
		DialogNotification dialog = new DialogNotification();
		dialog.setTitle(getContext().getString(R.string.incorrect));
		dialog.setContent(getContentForMoreFragment());
		dialog.setTextLeftButton(getContext().getString(R.string.more));
		dialog.setTextRightButton(getContext().getString(R.string.ok));
		dialog.setShowContent(true);
		dialog.show(fragmentActivity);
	}

	protected void showDialogCorrect(BaseFragmentActivity fragmentActivity) {
		DialogCorrectAnswer dialogAnswer = new DialogCorrectAnswer();
		dialogAnswer.setTitle(getContext().getString(R.string.correct));
		dialogAnswer.setContent(getContentForMoreFragment());
		dialogAnswer.show(fragmentActivity);
	}

	protected void nextQuestion() {
		if (controller != null) {
			controller.nextQuestionAction();
		}
	}

	/**
	 * Returns true only for a validated, correct answer. No answer and a wrong answer both give
	 * false, but only a wrong answer shows a dialog. setDataAnswer runs before isAnswerTrue so the
	 * stored selection is current.
	 */
	public boolean controlCheckAnswer(BaseFragmentActivity fragmentActivity) {
		boolean ret = false;
		if (actionValidateAnswer()) {
			setDataAnswer();
			if (isAnswerTrue()) {
				questionModel.setAnswerTrue(true);
				showDialogCorrect(fragmentActivity);
				ret = true;
			} else {
				questionModel.setAnswerTrue(false);
				showDialogIncorrectAnswer(fragmentActivity);
				ret = false;
			}
		}
		return ret;
	}

	/**
	 * The context must be a BaseQuizActivity; the note is set as the activity's temp object before
	 * switching to MoreQuestionTextFragment.
	 */
	public void showMoreFragment(Context mContext) {
		((BaseQuizActivity) mContext).setTempObject(getContentForMoreFragment());
		((BaseQuizActivity) mContext)
		.switchFragment(MoreQuestionTextFragment.class);
	}

	/**
	 * After this, moreQuestion and nextQuestion do nothing, and the base getContentQuestion and
	 * getContentForMoreFragment return null.
	 */
	public void onDestroy() {
		controller = null;
		questionModel = null;
	}

}
