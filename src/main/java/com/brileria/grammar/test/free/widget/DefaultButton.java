/*
 * Button subclass that only forwards the three standard view constructors to Button, so it behaves
 * like a plain Button in layouts.
 */
package com.brileria.grammar.test.free.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class DefaultButton extends Button {


	public DefaultButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DefaultButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DefaultButton(Context context) {
		super(context);
	}
	
	private void init(){
	}

}
