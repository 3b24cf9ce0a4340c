/*
 * Describes one table column by name and ColumnType.Type, with an optional referenced table and
 * column that Table turns into a foreign key clause only when both are non-null.
 */
package com.galreren.libs.database.table.column;

public class Column {

	private static final String LOG_TAG = Column.class.getSimpleName();

	private String mName;

	private ColumnType.Type mType;

	// Reference
	private String mReferenceTable;
	private String mReferenceColumn;

	public Column(String pName, ColumnType.Type pType) {
		mName = pName;
		mType = pType;
	}

	public String getName() {
		return mName;
	}

	public void setName(String pName) {
		mName = pName;
	}

	public void setType(ColumnType.Type pType) {
		this.mType = pType;
	}

	public ColumnType.Type getType() {
		return mType;
	}

	/**
	 * Sets both parts together; passing null for either leaves the foreign key out of the
	 * generated create statement.
	 */
	public void setReference(String pReferenceTable, String pReferenceColumn) {
		mReferenceTable = pReferenceTable;
		mReferenceColumn = pReferenceColumn;
	}

	public String getReferenceTable() {
		return mReferenceTable;
	}

	public String getReferenceColumn() {
		return mReferenceColumn;
	}

	@Override
	public String toString() {
		return mName;
	}

}
