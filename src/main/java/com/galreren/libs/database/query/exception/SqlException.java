/*
 * Declares a checked exception type carrying only its serial version and a log tag.
 */
package com.galreren.libs.database.query.exception;

public class SqlException extends Exception {

	private static final long serialVersionUID = 7599363560084598272L;

	private static final String LOG_TAG = SqlException.class.getSimpleName();

}
