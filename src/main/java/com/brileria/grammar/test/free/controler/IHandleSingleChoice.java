/*
 * Callback raised for an event on a single-choice question.
 */
package com.brileria.grammar.test.free.controler;

public interface IHandleSingleChoice {
    void onHandleEventSingltChoice();
}
