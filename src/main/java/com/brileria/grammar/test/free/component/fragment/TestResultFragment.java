/*
 * Result screen after a quiz: reads the correct count, question total and spent time from the
 * arguments and shows pass or fail, percentage, score, time and the current date. Its buttons lead
 * to review, restart, another category or the pro-version screen. Review hands REVIEW_QUIZ to
 * ShowQuestionFragment through the activity's temp slot, and back returns to the child category
 * list.
 */
package com.brileria.grammar.test.free.component.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brileria.grammar.test.free.component.base.BaseQuizNoHaveHeaderFragment;
import com.brileria.grammar.test.free.util.Constant;
import com.brileria.grammar.test.free.util.DateTimeUtil;
import com.brileria.grammar.test.free.v2.R;

import java.io.File;

public class TestResultFragment extends BaseQuizNoHaveHeaderFragment implements
		View.OnClickListener {

	private TextView txtStatus;
	private TextView txtPercentage;
	private TextView txtSpentTime;
	private TextView txtDate;
	private TextView txtScore;

	private Button btnReview;
	private Button btnRestart;
	private Button btnSelectOther;
	private int totalQuestion;
	private int countQuestionUserAnswerTue;
	private float score;

	@Override
	protected View getViewContent(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.layout_test_result, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are looked up on the activity, not on the fragment's content view, so the inflated
		// layout must already be attached to the activity by now.
		btnReview = (Button) getBaseActivity().findViewById(
				R.id.btnReview);
		btnRestart = (Button) getBaseActivity().findViewById(
				R.id.btnRestart);
		btnSelectOther = (Button) getBaseActivity().findViewById(
				R.id.btnSelectOther);

		txtStatus = (TextView) getBaseActivity().findViewById(R.id.txtStatus);
		txtPercentage = (TextView) getBaseActivity().findViewById(
				R.id.txtPercentage);
		txtSpentTime = (TextView) getBaseActivity().findViewById(
				R.id.txtSpentTime);
		txtDate = (TextView) getBaseActivity().findViewById(R.id.txtDate);
		txtScore = (TextView) getBaseActivity().findViewById(R.id.txtScore);

		btnReview.setOnClickListener(this);
		btnRestart.setOnClickListener(this);
		btnSelectOther.setOnClickListener(this);

		View imgProVersion = getBaseActivity().findViewById(
				R.id.imgProversion);

		// The pro-version image is made visible and clickable only on this screen.
		imgProVersion.setVisibility(View.VISIBLE);
		imgProVersion.setOnClickListener(this);
		getData();
	}

	private void getData() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			countQuestionUserAnswerTue = bundle
					.getInt(Constant.ANSWER_TRUE);
			totalQuestion = bundle.getInt(Constant.TOTAL_QUESTION);
			// Float division: 7 correct of 10 gives 70.0; with a total of 0 it gives NaN instead
			// of throwing, and the pass check below then shows fail.
			score = (countQuestionUserAnswerTue / (float) totalQuestion) * 100;
			// As in the result dialog, strictly more than half passes: 4 of 9 and 5 of 10 fail.
			if (countQuestionUserAnswerTue > totalQuestion / 2) {
				txtStatus
						.setText(getResources().getString(R.string.status_test_pass));
			} else {
				txtStatus.setText(getResources()
						.getString(R.string.status_test_faild));
			}
			// Each label is set whole, as the view is kept and this runs again when it is shown
			// again; the float prints as in "70.0 %".
			txtPercentage.setText(getString(R.string.status_percentage) + score + " %");
			// File.separator, which is "/" on Android, joins the counts, as in 7/10.
			txtScore.setText(getString(R.string.status_usersrcore) + countQuestionUserAnswerTue + File.separator + totalQuestion);
			txtSpentTime.setText(getString(R.string.status_spend_time) + DateTimeUtil.getTime(bundle.getLong(Constant.SPENT_TIME)) + " " + getString(R.string.minutes_1));
			// The date is taken when the labels are filled, not when the quiz ended.
			txtDate.setText(getString(R.string.status_date) + DateTimeUtil.getNow());
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.imgProversion:
			switchFragment(AboutProVersionFragment.class);
			break;
		case R.id.btnReview:
			// ShowQuestionFragment reads and clears this value in onActivityCreated to enter
			// review mode.
			getBaseActivity().setTempObject(Constant.MODE_QUIZ.REVIEW_QUIZ);
			switchFragment(ShowQuestionFragment.class);
			break;
		case R.id.btnRestart:
			switchFragment(InfomationQuizTestFragment.class);
			break;
		case R.id.btnSelectOther:
			switchFragment(CategoriesChildFragment.class);
			break;
		default:
			super.onClick(v);
			break;
		}
	}
	
	@Override
	public boolean onBackPress() {
		// Back always goes to the child category list and returns true so the press counts as
		// handled.
		switchFragment(CategoriesChildFragment.class);
		return true;
	}
}
