/*
 * Maps an XML "answers" element with a single "answer" child onto an AnswerImageModel using Simple
 * XML annotations.
 */
package com.brileria.grammar.test.free.model.server.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "answers")
public class ImageQuestionModel {
    @Element(name = "answer")
    private AnswerImageModel answer;

    public AnswerImageModel getAnswer() {
        return answer;
    }

    public void setAnswer(AnswerImageModel answer) {
        this.answer = answer;
    }
}
