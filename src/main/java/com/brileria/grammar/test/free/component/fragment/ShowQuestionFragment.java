/*
 * Runs one quiz screen on top of a QuestionControler, which holds the questions, the timer and the
 * content area, while this fragment wires the two bottom buttons and shows the title and remaining
 * time. onCreate builds the controller, loads data from the arguments and the activity's temp
 * slot, starts the countdown and sets DOING_QUIZ. onActivityCreated may switch to REVIEW_QUIZ,
 * binds the views once and starts the quiz. Title changes, timer ticks and the more-button state
 * come back through the controller's callbacks.
 */
package com.brileria.grammar.test.free.component.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brileria.grammar.test.free.component.base.BaseQuizHaveHeaderFragment;
import com.brileria.grammar.test.free.controler.IHandleActionQuizTest;
import com.brileria.grammar.test.free.controler.QuestionControler;
import com.brileria.grammar.test.free.util.Constant;
import com.brileria.grammar.test.free.util.DateTimeUtil;
import com.brileria.grammar.test.free.v2.R;

import java.util.List;

public class ShowQuestionFragment extends BaseQuizHaveHeaderFragment implements
		QuestionControler.IHandleChangeTextTitle {

	private ScrollView containerContentQuestion;
	private TextView txtContentTime;
	private TextView txtSubContentTime;	
	private Button right_button;
	private Button left_button;
	private IHandleActionQuizTest iHandleActionQuizTest = null;

	/**
	 * Two-state toggle for the right button while doing the quiz: true means the next tap checks
	 * the answer, false means it moves on.
	 */
	private boolean rightButtonIsActionSubmit = true;
	/**
	 * Limits the view lookup and startQuiz to the first onActivityCreated; later calls reuse the
	 * views found then.
	 */
	private boolean allowRefreshView = true;
	
	private Constant.MODE_QUIZ MODE;	
	private QuestionControler questionController = null;
	private String title;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		questionController = new QuestionControler(getBaseActivity());
		
		initDataQuiz();
			
	}
	
	/**
	 * Without arguments nothing is loaded, no timer starts and MODE stays null unless
	 * onActivityCreated sets review mode.
	 */
	private void initDataQuiz(){
		Bundle bundle = getArguments();
		if(bundle != null){			
			int totalTime = bundle.getInt(Constant.TOTAL_TIME);
			int totalQuestion = bundle.getInt(Constant.TOTAL_QUESTION);
			// The slot is read and cleared here, so the question list must be stored there just
			// before this fragment is created.
			questionController.setDataForQuestion((List) getBaseQuizActivity().getTempObjectAndClear());
			questionController.setTotalTime(totalTime);
			questionController.setTotalQuestion(totalQuestion);
			
			questionController.registerHandleTitleChange(this);
	
			questionController.getTimerController().setToltalTime(totalTime);
			questionController.getTimerController().startCountTime();			
						
			MODE = Constant.MODE_QUIZ.DOING_QUIZ;
			questionController.setMode(MODE);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The slot must hold a MODE_QUIZ or null for this cast; the result screen stores
		// REVIEW_QUIZ before switching here, which turns on review mode.
		Constant.MODE_QUIZ mode = (Constant.MODE_QUIZ) getBaseActivity()
				.getTempObjectAndClear();
		if (mode == Constant.MODE_QUIZ.REVIEW_QUIZ) {
			this.MODE = Constant.MODE_QUIZ.REVIEW_QUIZ;

			questionController.setMode(MODE);
			questionController.startReviewQuiz();
		}
		if (allowRefreshView) {
			right_button = (Button) findViewID(R.id.right_button);
			left_button = (Button) findViewID(R.id.left_button);
			
			left_button.setOnClickListener(this);
			right_button.setOnClickListener(this);			
			
			// The title stored by setTite is shown only here, so it must be set before the first
			// onActivityCreated.
			setTextForTitle(title);
			txtContentTime = (TextView) findViewID(R.id.txtContentTime);
			txtSubContentTime = (TextView) findViewID(R.id.txtSubContentTime);
			questionController
					.setViewShowContentTest((ViewGroup) findViewID(R.id.content_question));
			
			questionController.startQuiz();
			
			allowRefreshView = false;
		}
		
		// Review mode relabels both buttons and blanks the clock, which onTimeChange then leaves
		// blank.
		if (MODE == Constant.MODE_QUIZ.REVIEW_QUIZ) {
			right_button
					.setText(R.string.next);
			txtContentTime.setText(null);
			txtSubContentTime.setText(null);
			
			left_button.setText(getString(R.string.more));

		}
	}

	@Override
	public void onResume() {
		super.onResume();		
		
		if(questionController.isCheckResult()){
			questionController.onTimeEnd();
		}

	}

	@Override
	public void onDestroyView() {

		super.onDestroyView();
	}

	@Override
	protected String getIDTextHeader() {
		return null;
	}

	@Override
	protected int getIDLayoutContent() {
		return R.layout.layout_question_content;
	}


	/**
	 * While doing the quiz the left button moves on without checking and leaves the right button's
	 * submit/next state as it is; in review it opens extra content only when the current question
	 * has some.
	 */
	private void onLeftClick() {
		if (MODE == Constant.MODE_QUIZ.DOING_QUIZ) {
			if (questionController != null) {
				questionController.nextQuestionAction();
			}
		} else {
			if (questionController != null && questionController.getCurrentQuestionView().isHaveMoreContent()) {
				questionController.showMoreFragment();
			}

		}

	}

	private void changeTextForRightButton(String content) {
		if (right_button != null) {
			right_button.setText(content);
		}
	}

	/**
	 * In DOING_QUIZ the right button alternates: with the flag true a tap checks the answer and,
	 * only when controlCheckAnswer returns true, relabels to next; the following tap advances and
	 * relabels to submit. A false check keeps the flag, so the next tap checks again. In review
	 * every tap advances.
	 */
	private void onRightClick() {
		if (MODE == Constant.MODE_QUIZ.REVIEW_QUIZ) {
			questionController.nextQuestionAction();
		} else {

			if (rightButtonIsActionSubmit) {// Process submit action
				if (questionController != null && questionController.controlCheckAnswer()) {

					rightButtonIsActionSubmit = !rightButtonIsActionSubmit;
					changeTextForRightButton(getString(R.string.next));
				}
			} else {// process next action
				if(questionController != null){
					questionController.nextQuestionAction();
					changeTextForRightButton(getString(R.string.submit));
					
					rightButtonIsActionSubmit = !rightButtonIsActionSubmit;
				}
			}

		}
	}

	protected void addContentQuestion(
			View viewContentQuestion) {
		if (viewContentQuestion != null && containerContentQuestion != null) {
			containerContentQuestion.removeAllViews();
			containerContentQuestion.addView(viewContentQuestion);
		}

	}

	public void setTitleForQuestion(String title) {
		setTextForTitle(title);
	}	

	public void setTite(String title) {
		this.title = title;
	}

	@Override
	public void onClick(View v) {
		int idView = v.getId();
		switch (idView) {
		case R.id.left_button:
			onLeftClick();
			break;
		case R.id.right_button:
			onRightClick();
			break;
		default:
			super.onClick(v);
			break;
		}
	}


	@Override
	public boolean onBackPress() {
		// The current question view is torn down before the base back handling, whose result is
		// passed on.
		questionController.getCurrentQuestionView().onDestroy();
		return super.onBackPress();
	}

	@Override
	public void onDestroy() {
		// The controller is destroyed and cleared before the base teardown; the null checks in the
		// click handlers cover calls that arrive afterwards.
		questionController.onDestroy();
		questionController = null;
		super.onDestroy();
	}

	
	public void registerHandleActionQuizTest( IHandleActionQuizTest _iHandleActionQuizTest){
		iHandleActionQuizTest = _iHandleActionQuizTest;
	}
	
	public void unregisterHandleActionQuizTest(){
		iHandleActionQuizTest = null;
	}

	@Override
	public void onFinishQuiz() {
	}

	@Override
	public void onTimeChange(long millisUntilFinished) {
		if(MODE== Constant.MODE_QUIZ.DOING_QUIZ){			
			txtContentTime.setText(DateTimeUtil.getTime(millisUntilFinished));
		}
	}

	@Override
	protected void onBackHeaderClick() {
		getBaseQuizActivity().onBackPressed();
	}

	@Override
	public void onHandleTextChange(String title) {
		setTextForTitle(title);
	}

	@Override
	public void onCheckShowMoreButton(boolean isShow) {
		// Only review mode restyles the left button: red with white text when more content exists,
		// grey otherwise, matching the check in onLeftClick.
		if(MODE == Constant.MODE_QUIZ.REVIEW_QUIZ){
			if(isShow){
				left_button.setBackgroundResource(R.drawable.btn_red);
				left_button.setTextColor(Color.WHITE);
			}else{
				left_button.setBackgroundResource(R.drawable.btn_grey);			
				left_button.setTextColor(Color.parseColor(getString(R.color.color_header_line_bottom)));
				
			}
		}
		
	}
}
