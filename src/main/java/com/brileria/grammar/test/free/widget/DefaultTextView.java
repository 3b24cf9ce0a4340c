/*
 * TextView that always draws with the OpenSans-Regular font from the app's assets. Both
 * setTypeface overrides ignore the typeface passed in and keep only the style.
 */
package com.brileria.grammar.test.free.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class DefaultTextView extends TextView {

	public DefaultTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DefaultTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DefaultTextView(Context context) {
		super(context);
	}
	
	@Override
	public void setTypeface(Typeface tf) {
		super.setTypeface(getTypeFace());
	}
	
	@Override
	public void setTypeface(Typeface tf, int style) {
		super.setTypeface(getTypeFace(), style);
	}
	
	/**
	 * Loads the font from assets on every call, so each setTypeface call creates a new Typeface.
	 */
	protected Typeface getTypeFace(){
		return Typeface.createFromAsset(this.getContext().getAssets(), "OpenSans-Regular.ttf");
	}

}
