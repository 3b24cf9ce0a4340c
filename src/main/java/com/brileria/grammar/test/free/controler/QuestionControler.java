/*
 * Drives one quiz session: it holds the question list, the current index, the mode and a countdown
 * timer, builds each question's view into a container and moves between questions. In doing mode,
 * "next" skips answered questions and wraps back to the first unanswered one until all are
 * answered; it then stops the timer and shows a pass or fail dialog. In review mode it walks every
 * question in order and ends on a result fragment. Timer ticks arrive through onTimeChage and are
 * passed to the registered title handler, together with the title text and the "more" button
 * state. Set the container, data, total question count and mode and register the handler before
 * calling startQuiz or startReviewQuiz; onDestroy comes last.
 */
package com.brileria.grammar.test.free.controler;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.brileria.grammar.test.free.activity.BaseQuizActivity;
import com.brileria.grammar.test.free.base.activity.BaseFragmentActivity;
import com.brileria.grammar.test.free.component.fragment.InfomationQuizTestFragment;
import com.brileria.grammar.test.free.component.fragment.MoreQuestionImageFragment;
import com.brileria.grammar.test.free.component.fragment.MoreQuestionTextFragment;
import com.brileria.grammar.test.free.component.fragment.TestResultFragment;
import com.brileria.grammar.test.free.controler.question.BaseQuestionFactory;
import com.brileria.grammar.test.free.model.server.QuestionAndAnswerModel;
import com.brileria.grammar.test.free.util.Constant;
import com.brileria.grammar.test.free.v2.R;
import com.brileria.grammar.test.free.widget.dialog.DialogNotification;
import com.brileria.grammar.test.free.widget.dialog.DialogRequireAnswer;

import java.util.List;

public class QuestionControler implements TimerControler.IHandleTimeChange {
    /**
     * -1 marks "not set"; reset restores these sentinel values.
     */
    private int totalTime = -1;
    private int totalQuestion = -1;
    /**
     * -1 means no question is shown; startReviewQuiz and the wrap-around in checkQuestionNoAnswer
     * set it to -1 so that the following increment lands on index 0.
     */
    private int currentQuestionIndex = -1;
    private Constant.MODE_QUIZ mode = Constant.MODE_QUIZ.DOING_QUIZ;
    private List<QuestionAndAnswerModel> questionData = null;
    private Context mContext;
    private TimerControler timerController = null;
    private ViewGroup viewShowContentTest = null;
    private BaseQuestionFactory currentQuestionView = null;
    private IHandleChangeTextTitle onHandleChangeTextTitle = null;
    /**
     * Set when the quiz ended while the activity was not in the foreground, so the result dialog
     * is still owed; it is read through isCheckResult.
     */
    private boolean checkResult = false;

    public boolean isCheckResult() {
        return checkResult;
    }

    public void setCheckResult(boolean checkResult) {
        this.checkResult = checkResult;
    }

    /**
     * Callbacks to the quiz screen: the remaining time on each tick (forced to 0 when the result
     * is checked), the quiz being finished, new title text, and whether the current question has
     * extra content to show.
     */
    public interface IHandleChangeTextTitle {
        void onTimeChange(long currentTime);

        void onFinishQuiz();

        void onHandleTextChange(String currentQuestion);

        void onCheckShowMoreButton(boolean isShow);
    }

    /**
     * Registers itself as the timer's listener, so each tick flows through onTimeChage to the
     * title handler.
     */
    public QuestionControler(Context pContext) {
        mContext = pContext;
        timerController = new TimerControler();
        timerController.registerHandleTimeChange(this);

    }

    public void setViewShowContentTest(ViewGroup viewShow) {
        viewShowContentTest = viewShow;
    }

    public TimerControler getTimerController() {
        return timerController;
    }

    /**
     * Only swaps the reference; the listener registration made in the constructor stays on the
     * original timer.
     */
    public void setTimerController(TimerControler timerController) {
        this.timerController = timerController;
    }

    /**
     * Returns null once onDestroy has cleared the context; otherwise the context must be a
     * BaseQuizActivity, or the cast throws ClassCastException.
     */
    private BaseQuizActivity getBaseQuizActivity() {
        return mContext != null ? (BaseQuizActivity) mContext : null;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public Constant.MODE_QUIZ getMode() {
        return mode;
    }

    public void setMode(Constant.MODE_QUIZ mode) {
        this.mode = mode;
    }

    public void setTotalQuestion(int totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    /***
     * set current quesion index
     */
    public void nextQuestionIndex() {
        // Only moves the index: there is no bounds check and no view is rebuilt.
        currentQuestionIndex++;
    }

    public void previousQuestionIndex() {
        currentQuestionIndex--;
    }

    public int getCurrentQuestion() {
        return currentQuestionIndex;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getTotalQuestion() {
        return totalQuestion;
    }

    public void setDataForQuestion(List<QuestionAndAnswerModel> _questionData) {
        questionData = _questionData;
    }

    public List<QuestionAndAnswerModel> getDataForQuestion() {
        return questionData;
    }

    /**
     * Mode, timer, checkResult and the current question view are left as they are.
     */
    public void reset() {
        totalTime = -1;
        totalQuestion = -1;
        currentQuestionIndex = -1;
        questionData = null;
    }

    /**
     * Shows question 0 even if it is already answered; only later moves through nextQuestionAction
     * skip answered questions.
     */
    public void startQuiz() {
        currentQuestionIndex = 0;
        createContentQuestion();
    }

    /**
     * Example with 3 questions where only question 0 is unanswered: from index 1, next moves to 2,
     * which is answered, so it recurses; at the last index checkQuestionNoAnswer finds one
     * unanswered question, rewinds, and question 0 is shown.
     */
    private void nextQuestionDoingMode() {
        if (currentQuestionIndex < totalQuestion - 1) {
            currentQuestionIndex++;
            // Each answered question is skipped by one more recursive call through
            // nextQuestionAction.
            if (!questionData.get(currentQuestionIndex).isAnswer()) {
                createContentQuestion();
            } else {
                nextQuestionAction();
            }
        } else if (currentQuestionIndex == totalQuestion - 1) {
            // totalQuestion is compared against indices into questionData, so it must not
            // exceed the list size.
            checkQuestionNoAnswer();
        }
    }

    /**
     * Shows every question in order, answered or not, and opens the result fragment after the last
     * one.
     */
    private void nextQuestionReViewMode() {
        if (currentQuestionIndex < totalQuestion - 1) {
            currentQuestionIndex++;
            createContentQuestion();
        } else if (currentQuestionIndex == totalQuestion - 1) {
            showResultFragment();
        }
    }

    /**
     * Any other mode value does nothing.
     */
    public void nextQuestionAction() {
        if (mode == Constant.MODE_QUIZ.DOING_QUIZ) {
            nextQuestionDoingMode();
        } else if (mode == Constant.MODE_QUIZ.REVIEW_QUIZ) {
            nextQuestionReViewMode();
        }
    }

    /**
     * When everything is answered, the handler is told the quiz is finished, the timer stops and
     * the result is evaluated; otherwise rewinding the index to -1 makes the next pass start at
     * question 0 and stop at the first unanswered one.
     */
    private void checkQuestionNoAnswer() {
        int count = 0;
        for (QuestionAndAnswerModel item : questionData) {
            if (!item.isAnswer()) {
                count++;
            }
        }

        if (count == 0) {
            if (onHandleChangeTextTitle != null) {
                onHandleChangeTextTitle.onFinishQuiz();
            }
            timerController.stopCountTime();
            checkResultQuiz();
        } else {
            currentQuestionIndex = -1;
            nextQuestionAction();
        }
    }

    private void showResultFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.TOTAL_QUESTION, totalQuestion);
        bundle.putInt(Constant.ANSWER_TRUE, countAnswerTrue());
        // Spent time comes from the timer, so it reflects how far the countdown got.
        bundle.putLong(Constant.SPENT_TIME, getTimerController().getSpentTime());
        getBaseQuizActivity().switchFragment(TestResultFragment.class, bundle);
    }

    private int countAnswerTrue() {
        int count = 0;

        for (QuestionAndAnswerModel model : questionData) {
            if (model.isAnswerTrue()) {
                count++;
            }
        }
        return count;
    }

    private void clearContentQuiz() {
        if (viewShowContentTest != null) {
            viewShowContentTest.removeAllViews();
        }
    }

    /**
     * The old view is removed from the container and destroyed before its replacement is built.
     * The container and the index must be set first, and the question type must be non-empty,
     * because the container and the factory's result are used here without a null check.
     */
    private void createContentQuestion() {
        clearContentQuiz();
        if (currentQuestionView != null) {
            currentQuestionView.onDestroy();
        }

        currentQuestionView = QuestionFactory.createQuestionFactory(questionData.get(currentQuestionIndex).getQuestionModel().getQuestionType(), mContext, questionData.get(currentQuestionIndex));
        currentQuestionView.setQuestionController(this);
        viewShowContentTest.addView(currentQuestionView);
        if (onHandleChangeTextTitle != null) {
            onHandleChangeTextTitle.onHandleTextChange(getTitleOfNextQuestion());
            onHandleChangeTextTitle.onCheckShowMoreButton(currentQuestionView.isHaveMoreContent());
        }
    }

    /**
     * Returns true only when a question view exists and the user has answered it; with no view it
     * returns false without showing a dialog.
     */
    public boolean controlCheckAnswer() {
        boolean ret = false;

        if (currentQuestionView != null) {
            if (currentQuestionView.isUserWasAnswer()) {
                currentQuestionView.controlCheckAnswer(getBaseQuizActivity());
                ret = true;
            } else {
                showDialogRequireAnswer();
            }
        }
        return ret;
    }

    private void showDialogRequireAnswer() {
        DialogRequireAnswer dialog = new DialogRequireAnswer();
        dialog.show((BaseFragmentActivity) mContext);
    }

    public BaseQuestionFactory getCurrentQuestionView() {
        return currentQuestionView;
    }

    public void setCurrentQuestionView(BaseQuestionFactory currentQuestionView) {
        this.currentQuestionView = currentQuestionView;
    }

    public void finishTest() {

    }

    /**
     * For index 2 of 10 questions this gives "3", the R.string.of text and "10", separated by
     * spaces.
     */
    public String getTitleQuestion() {
        return (currentQuestionIndex + 1) + " " + mContext.getString(R.string.of) + " " + totalQuestion;
    }

    public void moreQuestionScreenWithText(String content) {
        getBaseQuizActivity().setTempObject(content);
        getBaseQuizActivity().switchFragment(MoreQuestionTextFragment.class);
    }

    public void moreQuestionScreenWithImage(String nameImage) {
        getBaseQuizActivity().setTempObject(nameImage);
        getBaseQuizActivity().switchFragment(MoreQuestionImageFragment.class);
    }

    public String getTitleOfNextQuestion() {
        return (currentQuestionIndex + 1) + " " + mContext.getString(R.string.of) + " " + totalQuestion;
    }

    /**
     * Drops the context, data, container and handler and tears down the timer; it must be the last
     * call, since later calls that use mContext or the timer hit null.
     */
    public void onDestroy() {
        questionData = null;
        mContext = null;
        viewShowContentTest = null;
        onHandleChangeTextTitle = null;
        timerController.onDestroy();
        timerController = null;
    }

    public void registerHandleTitleChange(IHandleChangeTextTitle handleChangeTextTitle) {
        onHandleChangeTextTitle = handleChangeTextTitle;
    }

    public void unregisterHandleTitleChange() {
        onHandleChangeTextTitle = null;
    }

    /**
     * Goes through whichever mode is set: in REVIEW_QUIZ this shows question 0, in DOING_QUIZ it
     * shows the first unanswered question.
     */
    public void startReviewQuiz() {
        currentQuestionIndex = -1;
        nextQuestionAction();
    }

    @Override
    public void onTimeChage(long millisUntilFinished) {
        if (onHandleChangeTextTitle != null) {
            onHandleChangeTextTitle.onTimeChange(millisUntilFinished);
        }
    }

    @Override
    public void onTimeEnd() {
        // Clears any pending flag before checking again; checkResultQuiz sets it back to true if
        // the activity is still in the background.
        if (checkResult) {
            checkResult = !checkResult;
        }
        checkResultQuiz();
    }

    private void checkResultQuiz() {
        // The dialog is shown on the activity, so the result is only evaluated while the activity
        // is in the foreground.
        if (((BaseQuizActivity) mContext).isForeground()) {
            if (onHandleChangeTextTitle != null) {
                // Forces the displayed time to 0, also when the quiz ended early because every
                // question was answered.
                onHandleChangeTextTitle.onTimeChange(0);
            }
            if (checkResultWhenTimeEnd()) {
                showDialogResult(mContext.getString(R.string.message_pass));
            } else {
                showDialogResult(mContext.getString(R.string.message_faild));
            }
        } else {
            // activity is in background: remember that the result still has to be shown
            checkResult = true;
        }
    }

    private void showDialogResult(String message) {
        final DialogNotification dialog = new DialogNotification();
        dialog.setTitle(mContext.getString(R.string.done));
        dialog.setContent(message);
        dialog.setTextLeftButton(mContext.getString(R.string.restart));
        dialog.setTextRightButton(mContext.getString(R.string.view_result));
        // The left (restart) button returns to the quiz information screen; the right (view
        // result) button opens the result fragment.
        dialog.registerEventForButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissAllowingStateLoss();
                ((BaseQuizActivity) mContext).switchFragment(InfomationQuizTestFragment.class);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissAllowingStateLoss();
                showResultFragment();
            }
        });
        dialog.show((BaseFragmentActivity) mContext);
    }

    /**
     * A pass needs more than half correct, using integer division: 10 questions need 6, and 9
     * questions need 5 because 9/2 is 4.
     */
    private boolean checkResultWhenTimeEnd() {
        boolean ret = false;
        int count = countAnswerTrue();

        if (count > totalQuestion / 2) {
            ret = true;
        }
        return ret;
    }

    /**
     * Delegates to the current question view; nothing happens before a question is shown.
     */
    public void showMoreFragment() {
        if (currentQuestionView != null) {
            currentQuestionView.showMoreFragment(getBaseQuizActivity());
        }
    }
}
