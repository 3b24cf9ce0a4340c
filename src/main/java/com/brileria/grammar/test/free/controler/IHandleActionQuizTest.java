/*
 * Callbacks for moving back or forward one question in a quiz.
 */
package com.brileria.grammar.test.free.controler;

public interface IHandleActionQuizTest {
    void previousQuestionAction();
    void nextQuestionAction();
}
