/*
 * EditText subclass that only forwards the three standard view constructors to EditText, so it
 * behaves like a plain EditText in layouts.
 */
package com.brileria.grammar.test.free.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class DefaultEditText extends EditText {

	public DefaultEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DefaultEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DefaultEditText(Context context) {
		super(context);
	}
	
	private void init(){
	}

}
