/*
 * Behaves exactly like DialogNetworkUnavaiable, with the same layout, text setters and dismissing
 * OK button.
 */
package com.brileria.grammar.test.free.widget.dialog;

public class DialogCorrectAnswer extends DialogNetworkUnavaiable {

}
