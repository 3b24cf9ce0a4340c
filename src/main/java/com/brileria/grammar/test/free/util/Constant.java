/*
 * Shared constants for question kinds, quiz modes, string keys, a limit, HTML paragraph tags and
 * category levels, used by implementing or naming the interface.
 */
package com.brileria.grammar.test.free.util;

public interface Constant {

    enum TYPE_QUESTION {
        ONE_CHOICE, MULTI_CHOICE, TEXT, IMAGE;
    }

    enum MODE_QUIZ {
        REVIEW_QUIZ, DOING_QUIZ;
    }

    /**
     * Interface fields are implicitly public static final, so these modifiers change nothing.
     */
    static final int UNKNOW_INSTANCE_FRAGMENT = -1;

    static final int LIMIT_ITEM = 3;

    static final String SPACE = " ";

    static final String OPENTAG_P = "<p>";
    static final String CLOSETAG_P = "</p>";

    static final String TOTAL_QUESTION = "TOTAL_QUESTION";
    static final String SPENT_TIME = "SPENT_TIME";
    static final String RESTART = "RESTART";
    static final String REVIEW = "REVIEW";
    static final String TOTAL_TIME = "TOTAL_TIME";
    static final String ANSWER_TRUE = "ANSWER_TRUE";

    static final int CATEGORY_LEVEL_1 = 1;
    static final int CATEGORY_LEVEL_2 = 2;

}
