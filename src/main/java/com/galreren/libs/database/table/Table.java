/*
 * Abstract base for a table definition: subclasses supply the columns and the name, and this class
 * looks columns up, emits a CREATE TABLE statement and obtains query objects from the
 * DatabaseTransaction singleton. The constructor calls both abstract methods, so subclass
 * overrides run before the subclass's own fields are initialised.
 */
package com.galreren.libs.database.table;

import com.galreren.libs.database.DatabaseTransaction;
import com.galreren.libs.database.query.SQLDeleteQuery;
import com.galreren.libs.database.query.SQLInsertQuery;
import com.galreren.libs.database.query.SQLSelectQuery;
import com.galreren.libs.database.query.SQLUpdateQuery;
import com.galreren.libs.database.table.column.Column;
import com.galreren.libs.database.table.column.ColumnType;

public abstract class Table implements ColumnType {

	private static final String LOG_TAG = Table.class.getSimpleName();

	protected Column[] mColumns;

	protected String mName;

	public Table() {
		mColumns = createColumns();
		mName = getName();
	}

	protected abstract Column[] createColumns();

	public abstract String getName();

	public final Column[] getColums() {
		return this.mColumns;
	}

	public String getColumnName(int pIndex) {
		return this.mColumns[pIndex].getName();
	}

	/**
	 * Linear search by exact, case-sensitive name; returns null when no column matches and throws
	 * on a null pName.
	 */
	public Column getColumnByName(String pName) {
		for (int i = 0; i < this.mColumns.length; i++) {
			if (pName.equals(this.mColumns[i].getName())) {
				return this.mColumns[i];
			}
		}

		return null;
	}

	public Column getColumn(int pIndex) {
		return this.mColumns[pIndex];
	}

	@Override
	public String toString() {
		return mName;
	}

	/**
	 * Builds one statement in a single pass: column definitions come first, then, on the last
	 * column, the table-level PRIMARY KEY list and each FOREIGN KEY clause with cascading delete
	 * and update. E.g. id INTEGER_PRIMARY_KEY and name TEXT in table t give "CREATE TABLE t (id
	 * INTEGER, name TEXT, PRIMARY KEY (id) );".
	 */
	public String generateSQLCreateQuery() {
		final int size = this.mColumns.length;
		final StringBuilder sbCreate = new StringBuilder("CREATE TABLE ").append(mName)
				.append(" ").append("(");
		final StringBuilder sbReference = new StringBuilder("");
		StringBuilder sbPrimaryKey = null;
		for (int i = 0; i < size; i++) {
			Column column = mColumns[i];

			if (column.getReferenceColumn() != null && column.getReferenceTable() != null) {
				sbReference.append(", FOREIGN KEY(" + column.getName() + ") REFERENCES "
						+ column.getReferenceTable() + "(" + column.getReferenceColumn()
						+ ") ON DELETE CASCADE ON UPDATE CASCADE");
			}

			if (column.getType().isPrimary()) {

				if (sbPrimaryKey == null) {
					sbPrimaryKey = new StringBuilder(", " + "PRIMARY KEY (");
				}

				sbPrimaryKey.append(column.getName()).append(", ");
			}

			sbCreate.append(column.getName()).append(" ").append(column.getType().getCreateString());
			if (i != size - 1) {
				sbCreate.append(", ");
			} else {

				if (sbPrimaryKey != null) {
					// Strips the trailing ", " left after the last key column.
					sbPrimaryKey.delete(sbPrimaryKey.length() - 2, sbPrimaryKey.length());
					sbPrimaryKey.append(") ");
					sbCreate.append(sbPrimaryKey);
				}

				sbCreate.append(sbReference);

				sbCreate.append(");");
			}

		}

		return sbCreate.toString();
	}

	// //////////////// BUILDERS /////////////////
	protected SQLSelectQuery getSQLSelectQuery() {
		return DatabaseTransaction.getInstance().getNewSQLSelectQuery(this);
	}

	protected SQLInsertQuery getSQLInsertQuery() {
		return DatabaseTransaction.getInstance().getNewSQLInsertQuery(this);
	}

	protected SQLUpdateQuery getSQLUpdateQuery() {
		return DatabaseTransaction.getInstance().getNewSQLUpdateQuery(this);
	}

	protected SQLDeleteQuery getSQLDeleteQuery() {
		return DatabaseTransaction.getInstance().getNewSQLDeleteQuery(this);
	}

}
