/*
 * Holds one question record that Jackson fills straight into its private fields, with each field
 * marked by ModelElement for the database library.
 */
package com.brileria.grammar.test.free.model.server;

import com.galreren.libs.database.annotation.ModelElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * One question of quiz.php, stored in QuestionTable. question is HTML and data holds the answers
 * as XML.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class QuestionModel {
	@ModelElement private int quizID;
	@ModelElement private int questionID;
	@ModelElement private String question;
	@ModelElement private String data;
	@ModelElement private String note;
	@ModelElement private String categoryName;
	@ModelElement private String questionType;
	@ModelElement private String created;
	@ModelElement private int questionIndex2;
	@ModelElement private String questionCategoryId;

	public int getQuestionID() {
		return questionID;
	}

	public String getQuestion() {
		return question;
	}

	/**
	 * The raw answer XML; XmlUtil.fromString can read it into OneChoiceModelAnswer or
	 * TextQuestionModelAnswer, whose root element is answers.
	 */
	public String getData() {
		return data;
	}

	public String getNote() {
		return note;
	}

	public String getQuestionType() {
		return questionType;
	}
}
