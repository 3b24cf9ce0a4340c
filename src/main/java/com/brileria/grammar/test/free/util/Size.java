package com.brileria.grammar.test.free.util;

/**
 * Width and height in pixels, as floats so that DrawView's scale rates keep their fraction.
 */
public class Size {
	private float width;
	private float height;

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}
}
