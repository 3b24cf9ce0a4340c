package com.brileria.grammar.test.free.model.server.xml;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * One <answer correct="true">text</answer>; the correct flag may be left out (false).
 */
@Root(name = "answer")
public class answer {
	@Attribute(required = false)
	private boolean correct;

	@Text
	private String answer;

	public String getAnswer() {
		return answer;
	}

	public boolean isCorrect() {
		return correct;
	}
}
