/*
 * Holds one quiz question together with the user's answer state, through plain getters and setters
 * that do no checks.
 */
package com.brileria.grammar.test.free.model.server;

public class QuestionAndAnswerModel {
    private QuestionModel questionModel;
    /**
     * The answer is typed as Object, so callers must know its real type and cast it themselves.
     */
    private Object lstAnswer;
    /**
     * isAnswer and isAnswerTrue are set independently of each other, and both start as false.
     */
    private boolean isAnswer;
    private boolean isAnswerTrue;
    private Object tempData;

    public Object getTempData() {
        return tempData;
    }

    public void setTempData(Object tempData) {
        this.tempData = tempData;
    }

    public QuestionModel getQuestionModel() {
        return questionModel;
    }

    public void setQuestionModel(QuestionModel questionModel) {
        this.questionModel = questionModel;
    }

    public Object getLstAnswer() {
        return lstAnswer;
    }

    public void setLstAnswer(Object lstAnswer) {
        this.lstAnswer = lstAnswer;
    }

    public boolean isAnswer() {
        return isAnswer;
    }

    public void setAnswer(boolean answer) {
        isAnswer = answer;
    }

    public boolean isAnswerTrue() {
        return isAnswerTrue;
    }

    public void setAnswerTrue(boolean answerTrue) {
        isAnswerTrue = answerTrue;
    }
}
