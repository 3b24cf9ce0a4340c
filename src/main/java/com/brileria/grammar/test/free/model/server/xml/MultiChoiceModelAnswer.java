/*
 * Reads an "answers" element like its one-choice parent and also requires a "random" attribute,
 * which is kept as raw text.
 */
package com.brileria.grammar.test.free.model.server.xml;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "answers")
public class MultiChoiceModelAnswer extends OneChoiceModelAnswer {
    @Attribute
    private String random;

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }
}
