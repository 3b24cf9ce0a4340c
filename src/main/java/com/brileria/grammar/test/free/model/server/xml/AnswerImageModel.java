package com.brileria.grammar.test.free.model.server.xml;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The answer rectangle of a hotspot question, <answer x1="" y1="" x2="" y2=""/>, in source-image
 * pixels.
 */
@Root(name = "answer")
public class AnswerImageModel {
	@Attribute private int x1;
	@Attribute private int y1;
	@Attribute private int x2;
	@Attribute private int y2;

	public int getX1() {
		return x1;
	}

	public int getY1() {
		return y1;
	}

	public int getX2() {
		return x2;
	}

	public int getY2() {
		return y2;
	}
}
