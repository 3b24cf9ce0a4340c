/*
 * Enum of the SQL logical connectives AND and OR, whose toString yields the keyword.
 */
package com.galreren.libs.database.query.operator;

@Deprecated
public enum SqlOperator {

	AND("AND"), OR("OR");

	private String mOperator;

	private SqlOperator(String pOperator) {
		this.mOperator = pOperator;
	}

	@Override
	public String toString() {
		return this.mOperator;
	}

}
