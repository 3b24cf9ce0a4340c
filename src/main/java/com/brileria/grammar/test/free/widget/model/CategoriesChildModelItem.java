/*
 * Carries the values one row of a category's quiz list shows, as plain fields with setters for
 * whoever fills the list and getters for the view; nothing here checks or derives them.
 */
package com.brileria.grammar.test.free.widget.model;

/**
 * A row of a category's quiz list; a disabled row is greyed and opens the limit dialog.
 */
public class CategoriesChildModelItem {
	private int id;
	private String title;
	private String detail;
	private int totalTime;
	private int totalQuestion;
	private String description;
	/**
	 * Starts true, so every row is enabled until setEnable(false) is called on it.
	 */
	private boolean enable = true;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public int getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(int totalTime) {
		this.totalTime = totalTime;
	}

	public int getTotalQuestion() {
		return totalQuestion;
	}

	public void setTotalQuestion(int totalQuestion) {
		this.totalQuestion = totalQuestion;
	}

	public String getDescription() {
		return description;
	}

	public void setDecription(String description) {
		this.description = description;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}
}
