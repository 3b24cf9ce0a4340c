/*
 * Holds one category record that Jackson fills straight into its private fields, since
 * JsonAutoDetect opens fields of any visibility, with each of its seventeen fields marked by
 * ModelElement for the database library. Only categoryID, categoryName and level can be read back
 * through this class; the other fields are kept as they come.
 */
package com.brileria.grammar.test.free.model.server;

import com.galreren.libs.database.annotation.ModelElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * One category of categories.php, stored in CategoriesParentTable.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class ParentCategoriesItemModel {
	@ModelElement private int categoryID;
	@ModelElement private String categoryName;
	@ModelElement private String description;
	@ModelElement private String created;
	@ModelElement private String createdBy;
	@ModelElement private String modified;
	@ModelElement private String modifiedBy;
	@ModelElement private String metadata;
	@ModelElement private int asset_id;
	@ModelElement private int parent_id;
	@ModelElement private int lft;
	@ModelElement private int rgt;
	@ModelElement private int level;
	@ModelElement private String title;
	@ModelElement private String alias;
	@ModelElement private int access;
	@ModelElement private String path;

	public int getCategoryID() {
		return categoryID;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public int getLevel() {
		return level;
	}
}
