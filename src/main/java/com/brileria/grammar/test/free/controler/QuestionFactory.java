/*
 * Maps a question's type string to the view class that renders and checks that kind of question.
 * Each call builds one new view from the given context and question data, and QuestionControler
 * adds that view to its container.
 */
package com.brileria.grammar.test.free.controler;

import android.content.Context;

import com.brileria.grammar.test.free.controler.question.BaseQuestionFactory;
import com.brileria.grammar.test.free.controler.question.CreateCoupleFactory;
import com.brileria.grammar.test.free.controler.question.ImageQuestionFactory;
import com.brileria.grammar.test.free.controler.question.MultiChoiceQuestionFactory;
import com.brileria.grammar.test.free.controler.question.SingleChoiceFactory;
import com.brileria.grammar.test.free.controler.question.TextQuestionFactory;
import com.brileria.grammar.test.free.model.server.QuestionAndAnswerModel;

public class QuestionFactory {
    /**
     * Matched with exact, case-sensitive equals, so "single question" does not match
     * SINGLE_CHOICE; it ends in the fallback branch, which still gives a single-choice view.
     */
    private static final String SINGLE_CHOICE = "Single Question";
    private static final String MULTI_CHOICE = "Multiple Question";
    private static final String IMAGE_CHOICE = "HotSpot Question";
    private static final String FREE_TEXT = "Free Text Question";
    private static final String CREATE_COUPLE = "D&D Correlation Question";

    /**
     * Creates the question view for the given type; unknown types fall back to single choice,
     * a null or empty type gives null.
     */
    public static BaseQuestionFactory createQuestionFactory(String typeQuestion, Context pContext, QuestionAndAnswerModel questionModel) {
        BaseQuestionFactory question = null;

        if (typeQuestion != null && !typeQuestion.isEmpty()) {
            if (typeQuestion.equals(SINGLE_CHOICE)) {
                question = new SingleChoiceFactory(pContext, questionModel);
            } else if (typeQuestion.equals(MULTI_CHOICE)) {
                question = new MultiChoiceQuestionFactory(pContext, questionModel);
            } else if (typeQuestion.equals(IMAGE_CHOICE)) {
                question = new ImageQuestionFactory(pContext, questionModel);
            } else if (typeQuestion.equals(FREE_TEXT)) {
                question = new TextQuestionFactory(pContext, questionModel);
            } else if (typeQuestion.equals(CREATE_COUPLE)) {
                question = new CreateCoupleFactory(pContext, questionModel);
            } else {
                question = new SingleChoiceFactory(pContext, questionModel);
            }
        }
        return question;
    }
}
