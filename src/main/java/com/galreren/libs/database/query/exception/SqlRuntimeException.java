/*
 * Unchecked exception carrying a caller message, plus two helpers that write a fixed error text to
 * the Android log under the class name and then print the stack trace.
 */
package com.galreren.libs.database.query.exception;

import android.util.Log;

public class SqlRuntimeException extends RuntimeException {

	private static final long serialVersionUID = -3194534501663332221L;

	private static final String LOG_TAG = SqlRuntimeException.class.getSimpleName();
	private static final String EXCEPION_TABLE_IS_NULL = "table is null";
	private static final String EXCEPION_PARAMETERS_ARE_NOT_SAME_SIZE = "parameters are not same size";

	public SqlRuntimeException(String pMessage) {
		super(pMessage);
	}

	/**
	 * Logs the fixed message, not the one passed to the constructor.
	 */
	public void printTableNullExcep() {
		Log.e(LOG_TAG, EXCEPION_TABLE_IS_NULL);
		printStackTrace();
	}

	public void printParamsExcep() {
		Log.e(LOG_TAG, EXCEPION_PARAMETERS_ARE_NOT_SAME_SIZE);
		printStackTrace();
	}

}
