/*
 * Deletes rows from one table, using an optional WHERE clause and arguments set by addCauses
 * before delete runs. excuteSafely calls refresh after every run, so the clause is cleared each
 * time. A delete with no clause set passes null to SQLiteDatabase.delete, which removes every row
 * of the table.
 */
package com.galreren.libs.database.query;

import android.database.sqlite.SQLiteDatabase;

import com.galreren.libs.database.DatabaseHelper;
import com.galreren.libs.database.query.operator.SqlOperator;
import com.galreren.libs.database.table.Table;

/**
 * Delete model: SQL delete database
 * 
 */
public class SQLDeleteQuery extends BaseSQLQuery<Integer> {
	private static final String LOG_TAG = SQLDeleteQuery.class.getSimpleName();

	private String[] mWhereArgs = null;
	private String mWhereClause = null;

	public SQLDeleteQuery(DatabaseHelper pDatabaseHelper, Table pTable) {
		super(pDatabaseHelper, pTable);
	}

	/**
	 * Add the WHERE Cause
	 * 
	 * @param pWhereClauses
	 * @param pWhereArgs
	 * @param pSqlOperators
	 * @return
	 */
	@Deprecated
	public SQLDeleteQuery addCauses(String[] pWhereClauses,
			String[] pWhereArgs, SqlOperator[] pSqlOperators) {
		// Missing or mismatched arrays go to printParamsExcep; if that returns, the clause is
		// still built whenever pWhereClauses is not null.
		if (pWhereClauses == null || pWhereArgs == null
				|| pWhereClauses.length != pWhereArgs.length) {
			mSqlException.printParamsExcep();
		}

		this.mWhereArgs = pWhereArgs;
		if (pWhereClauses != null) {
			this.mWhereClause = "";

			// Each column becomes "col = ? " followed by the operator at the same index, if there
			// is one. For {"c1","c2"} and one operator the text is "c1 = ? ", then the operator,
			// then " c2 = ? ".
			for (int i = 0; i < pWhereClauses.length; i++) {
				this.mWhereClause += pWhereClauses[i] + " = ? ";
				if (pSqlOperators != null && i < pSqlOperators.length) {
					this.mWhereClause += pSqlOperators[i].toString() + " ";
				}
			}
		}

		return this;
	}

	/**
	 * Example: whereClause: "column1=? AND column2=?" whereArgs: { "value1",
	 * "value2"}
	 * 
	 * @param pWhereClause
	 * @param pWhereArgs
	 * @return
	 */
	public SQLDeleteQuery addCauses(String pWhereClause, String[] pWhereArgs) {
		mWhereClause = pWhereClause;
		mWhereArgs = pWhereArgs;
		return this;
	}

	@Override
	public void refresh() {
		mWhereArgs = null;
		mWhereClause = null;
	}

	/**
	 * Returns the number of rows deleted, as reported by SQLiteDatabase.delete.
	 */
	public int delete() {
		return super.excuteSafely(new IExcuteQuery<Integer>() {
			@Override
			public Integer excute(SQLiteDatabase pSQLiteDatabase) {
				return pSQLiteDatabase.delete(mTable.getName(), mWhereClause,
						mWhereArgs);
			}
		});
	}
}
