/*
 * Holds the id and name that a categories row shows, plus a level that has a setter but no getter,
 * so nothing reads it back through this class.
 */
package com.brileria.grammar.test.free.widget.model;

/**
 * A row of the categories screen.
 */
public class CategoryChildLV2Model {
	private int categoryId;
	private String categoryName;
	private int lv;

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setLv(int lv) {
		this.lv = lv;
	}
}
