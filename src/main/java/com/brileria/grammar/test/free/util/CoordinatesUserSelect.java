package com.brileria.grammar.test.free.util;

/**
 * The point that the user tapped on a hotspot image.
 */
public class CoordinatesUserSelect {
	private float x;
	private float y;

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}
}
