/*
 * Shows the time, question count and instructions of one quiz picked on the previous screen, and
 * starts that quiz when Continue is pressed. The questions come first from the local question
 * table. When that yields none, they come from the server, and those are saved to the table as
 * well. startQuiz wraps each question in a QuestionAndAnswerModel, hands the list on through the
 * activity's temp slot and opens ShowQuestionFragment with the time and count in a bundle.
 * itemInfomation is read from the temp slot once and feeds both the display and that bundle.
 */
package com.brileria.grammar.test.free.component.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brileria.grammar.test.free.component.base.BaseQuizHaveHeaderFragment;
import com.brileria.grammar.test.free.database.table.ITableDefine;
import com.brileria.grammar.test.free.model.server.QuestionAndAnswerModel;
import com.brileria.grammar.test.free.model.server.QuestionModel;
import com.brileria.grammar.test.free.util.CommonUtil;
import com.brileria.grammar.test.free.util.Constant;
import com.brileria.grammar.test.free.util.IURLDefine;
import com.brileria.grammar.test.free.util.task.BaseTask;
import com.brileria.grammar.test.free.util.task.QuizJsonTask;
import com.brileria.grammar.test.free.v2.R;
import com.brileria.grammar.test.free.widget.model.CategoriesChildModelItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class InfomationQuizTestFragment extends BaseQuizHaveHeaderFragment {
    private TextView txtTotalTime;
    private TextView txtTotalQuestion;
    private TextView txtInstructions;
    private Button btnContinue = null;
    /**
     * Quiz row item from the list screen. Its id selects the questions, and its time and question
     * count go into the start bundle.
     */
    private CategoriesChildModelItem itemInfomation = null;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txtTotalTime = (TextView) findViewID(R.id.txtTotalTime);
        txtTotalQuestion = (TextView) findViewID(R.id.txtTotalQuestion);
        txtInstructions = (TextView) findViewID(R.id.txtInstructions);
        btnContinue = (Button) findViewID(R.id.btnContinue);
        btnContinue.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                checkExitsDataInDB(itemInfomation.getId());
            }
        });
        // The item is read only while null, so later calls keep the item first received.
        if (itemInfomation == null) {
            itemInfomation = getBaseActivity().getTempObjectAndClear(CategoriesChildModelItem.class);
        }
        if (itemInfomation != null) {
            initData();
        }
    }

    @Override
    protected String getIDTextHeader() {
        return null;
    }

    @Override
    protected int getIDLayoutContent() {
        return R.layout.layout_infomation_quiz;
    }

    private void initData() {
        if (itemInfomation != null) {
            setTextForTitle(itemInfomation.getTitle());
            // Minutes come from integer division, e.g. a total time of 600 shows 10 and 90 shows
            // 1.
            txtTotalTime.setText(initTotalTime(itemInfomation.getTotalTime() / 60));
            txtTotalQuestion.setText(initTotalQuestion(itemInfomation.getTotalQuestion()));
            txtInstructions.setText(initInstructions(itemInfomation.getDescription()));
        }
    }

    /**
     * Produces the total_time label, a space, the minutes value, a space, and then the minutes
     * label.
     */
    private String initTotalTime(int totalTime) {

        return getString(R.string.total_time) + " " + totalTime + " " + getString(R.string.minutes);
    }

    private String initTotalQuestion(int totalCount) {
        return getString(R.string.total_question) + " " + totalCount;
    }

    private String initInstructions(String instructions) {
        return " " + CommonUtil.getTextFromHTML(instructions);
    }

    /**
     * Same local-first pattern as the category lookup: onTaskRunning queries the questions for
     * quizID. startQuiz runs only for a non-empty result while the fragment is in the foreground,
     * and any other result triggers getContentQuiz.
     */
    private void checkExitsDataInDB(final int quizID) {
        BaseTask<Void, List<QuestionModel>> task = new BaseTask<Void, List<QuestionModel>>() {
            @Override
            public List<QuestionModel> onTaskRunning(Void... params) throws IOException {
                return ITableDefine.QUESTION_TABLE.getListQuestionByQuizID(quizID);
            }

            @Override
            public void onTaskPostExecute(List<QuestionModel> result) {
                if (result != null && !result.isEmpty() && isForeground) {
                    startQuiz(result);
                } else {
                    getContentQuiz(quizID);
                }
            }
        };
        task.run(getBaseActivity(), true);
    }

    private void getContentQuiz(final int quizID) {
        QuizJsonTask<String, List<QuestionModel>> task = new QuizJsonTask<String, List<QuestionModel>>() {
            @Override
            public void onTaskPostExecute(List<QuestionModel> result) {
                // A non-null but empty list passes this check and then stops at the empty check in
                // startQuiz.
                if (result != null && isForeground) {
                	System.out.println("1");
                    startQuiz(result);
                }
            }

            @Override
            public List<QuestionModel> onTaskRunning(String... params) {
                // Questions parsed by the parent are written to the question table before being
                // returned, so a later Continue for this quiz can read them locally.
                List<QuestionModel> result = super.onTaskRunning(params);
                ITableDefine.QUESTION_TABLE.insert(result, false);
                return result;
            }

            @Override
            protected TypeReference<List<QuestionModel>> getTypeReference() {
                return new TypeReference<List<QuestionModel>>() {
                };
            }
        };
        task.run(getBaseActivity(), IURLDefine.getContentTest("" + quizID));
    }

    /**
     * itemInfomation must be set here, since its time and question count fill the bundle.
     */
    private void startQuiz(List<QuestionModel> dataForQuiz) {
        // A null or empty list returns early, so the question screen never opens with zero
        // questions.
        if (dataForQuiz == null || dataForQuiz.isEmpty()) {
            return;
        }
        List<QuestionAndAnswerModel> data = new ArrayList<QuestionAndAnswerModel>();
        for (QuestionModel item : dataForQuiz) {
            QuestionAndAnswerModel model = new QuestionAndAnswerModel();
            model.setQuestionModel(item);
            data.add(model);
        }
        // The questions travel through the temp slot. Time and count go in the bundle under
        // TOTAL_TIME and TOTAL_QUESTION, which the receiver must read by the same keys. Time is
        // passed undivided, not in minutes.
        getBaseQuizActivity().setTempObject(data);
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.TOTAL_TIME, itemInfomation.getTotalTime());
        bundle.putInt(Constant.TOTAL_QUESTION, itemInfomation.getTotalQuestion());
        switchFragment(ShowQuestionFragment.class, bundle);
    }
}
