/*
 * Java value kinds that SqlParserUtil maps column data types onto.
 */
package com.galreren.libs.database.parser;

public enum FieldType {
	INT,
	STRING,
	LONG,
	DOUBLE
}
