/*
 * Holds SQL type keyword constants and the Type enum that Table uses for column definitions. Each
 * Type carries a base data type plus primary and not-null flags: getCreateString emits the type
 * and any NOT NULL, while the primary flag is read separately so Table can write a table-level
 * PRIMARY KEY clause.
 */
package com.galreren.libs.database.table.column;

public interface ColumnType {

	public final static String TEXT = "TEXT";
	public final static String TEXT_PRIMARY_KEY = "TEXT PRIMARY KEY";
	public final static String TEXT_NOT_NULL = "TEXT NOT NULL";
	public final static String TEXT_PRIMARY_KEY_NOT_NULL = "TEXT PRIMARY KEY NOT NULL";

	public final static String INTEGER = "INTEGER";
	public final static String LONG = "LONG";

	public final static String DOUBLE = "DOUBLE";

	public final static String INTEGER_NOT_NULL = "INTEGER NOT NULL";
	public final static String INTEGER_PRIMARY_KEY = "INTEGER PRIMARY KEY";
	public final static String INTEGER_PRIMARY_KEY_NOT_NULL = "INTEGER PRIMARY KEY NOT NULL";
	public final static String INTEGER_PRIMARY_KEY_AUTO_INCREMENT = "INTEGER PRIMARY KEY AUTOINCREMENT";

	static enum Type {
		INTEGER(ColumnType.INTEGER, false, false),
		INTEGER_NOT_NULL(ColumnType.INTEGER, false, true),
		INTEGER_PRIMARY_KEY(ColumnType.INTEGER, true, false),
		INTEGER_PRIMARY_KEY_NOT_NULL(ColumnType.INTEGER, true, true),
		/**
		 * Its primary flag is false, so Table adds no PRIMARY KEY clause; the key comes inline
		 * from the overridden create string.
		 */
		INTEGER_PRIMARY_KEY_AUTO_INCREMENT(ColumnType.INTEGER, false, false) {

			@Override
			public String getCreateString() {
				return ColumnType.INTEGER_PRIMARY_KEY_AUTO_INCREMENT;
			}
		},
		TEXT(ColumnType.TEXT, false, false),
		TEXT_PRIMARY_KEY(ColumnType.TEXT, true, false),
		TEXT_NOT_NULL(ColumnType.TEXT, false, true),
		TEXT_PRIMARY_KEY_NOT_NULL(ColumnType.TEXT, true, true),
		/**
		 * The LONG variants create as INTEGER but report LONG from getDataType, because
		 * getCreateString reads the field, not getDataType.
		 */
		LONG(ColumnType.INTEGER, false, false) {
			@Override
			public String getDataType() {
				return ColumnType.LONG;
			}
		},
		LONG_PRIMARY_KEY_NOT_NULL(ColumnType.INTEGER, true, true) {
			@Override
			public String getDataType() {
				return ColumnType.LONG;
			}
		},
		LONG_NOT_NULL(ColumnType.INTEGER, false, true) {
			@Override
			public String getDataType() {
				return ColumnType.LONG;
			}
		},
		DOUBLE("REAL", false, false);

		String dataType;
		boolean isPrimary;
		boolean isNotNull;

		Type(String type, boolean isPrimary, boolean isNotNull) {
			this.dataType = type;
			this.isPrimary = isPrimary;
			this.isNotNull = isNotNull;
		}

		/**
		 * E.g. INTEGER_NOT_NULL yields "INTEGER NOT NULL " with a trailing space, while TEXT
		 * yields just "TEXT".
		 */
		public String getCreateString() {
			return new StringBuilder(dataType).append((isNotNull ? " NOT NULL " : ""))
					.toString();
		}

		public String getDataType() {

			return dataType;
		}

		public boolean isPrimary() {
			return isPrimary;
		}

		public boolean isNotNull() {
			return isNotNull;
		}

	}
}
