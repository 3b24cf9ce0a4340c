package com.brileria.grammar.test.free.model.server.xml;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * Maps <answers> with one <answer> child per accepted text.
 */
@Root(name = "answers")
public class TextQuestionModelAnswer {
	@ElementList(inline = true, entry = "answer")
	private List<answer> answer;

	public List<answer> getAnswer() {
		return answer;
	}
}
