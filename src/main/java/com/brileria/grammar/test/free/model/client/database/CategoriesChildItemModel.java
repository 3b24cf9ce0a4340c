/*
 * Holds one quiz record that Jackson fills straight into its private fields, since JsonAutoDetect
 * opens fields of any visibility, with each field marked by ModelElement for the database library.
 * Six of its eleven fields have getters; passedScore, status, anonymous, categoryId and groupID
 * are kept but not read through this class.
 */
package com.brileria.grammar.test.free.model.client.database;

import com.galreren.libs.database.annotation.ModelElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * One quiz of a category (list_test1.php), stored in CategoriesChildTable. totalTime is in seconds
 * and description is HTML.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class CategoriesChildItemModel {
	@ModelElement private int quizID;
	@ModelElement private String quizName;
	@ModelElement private String anonymous;
	@ModelElement private String description;
	@ModelElement private int status;
	@ModelElement private String categoryName;
	@ModelElement private int totalTime;
	@ModelElement private double passedScore;
	@ModelElement private int questionCount;
	@ModelElement private int categoryId;
	@ModelElement private int groupID;

	public int getQuizID() {
		return quizID;
	}

	public String getQuizName() {
		return quizName;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public int getTotalTime() {
		return totalTime;
	}

	public int getQuestionCount() {
		return questionCount;
	}

	public String getDescription() {
		return description;
	}
}
