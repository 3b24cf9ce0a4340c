/*
 * Updates rows of one table with ContentValues and an optional WHERE clause, each set through the
 * add methods before update runs. After every run refresh clears both the values and the clause,
 * so a second update needs both set again. An update with no clause passes null to
 * SQLiteDatabase.update, which then applies the values to every row.
 */
package com.galreren.libs.database.query;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.galreren.libs.database.DatabaseHelper;
import com.galreren.libs.database.query.operator.SqlOperator;
import com.galreren.libs.database.table.Table;

/**
 * Update model: SQL Update database
 * 
 */
public class SQLUpdateQuery extends BaseSQLQuery<Integer> {
	private static final String LOG_TAG = SQLUpdateQuery.class.getSimpleName();

	private ContentValues mContentValues = null;
	private String mWhereClause = null;
	private String[] mWhereArgs = null;

	public SQLUpdateQuery(DatabaseHelper pDatabaseHelper, Table pTable) {
		super(pDatabaseHelper, pTable);
	}

	/**
	 * Generate and Add the ContentValues
	 * 
	 * @param pColumnNames
	 * @param pContents
	 *            Just supports the String and Integer
	 * @return
	 */
	public SQLUpdateQuery addContentValues(String[] pColumnNames,
			Object[] pContents) {
		// Missing or mismatched arrays go to printParamsExcep; if that returns,
		// generateContenValues still runs. It keeps only String and Integer entries, so other
		// types are left out of the update.
		if (pColumnNames == null || pContents == null
				|| pColumnNames.length != pContents.length) {
			mSqlException.printParamsExcep();
		}

		ContentValues contentValues = super.generateContenValues(pColumnNames,
				pContents);

		return addContentValues(contentValues);
	}

	public SQLUpdateQuery addContentValues(ContentValues pContentValues) {
		mContentValues = pContentValues;
		return this;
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
	public SQLUpdateQuery addCauses(String[] pWhereClauses,
			String[] pWhereArgs, SqlOperator[] pSqlOperators) {
		// Mismatched or missing arrays go to printParamsExcep; if that returns, the clause is
		// still built whenever pWhereClauses is not null.
		if (pWhereClauses == null || pWhereArgs == null
				|| pWhereClauses.length != pWhereArgs.length) {
			mSqlException.printParamsExcep();
		}

		this.mWhereArgs = pWhereArgs;
		if (pWhereClauses != null) {
			this.mWhereClause = "";

			// Each column becomes "col = ? " followed by the operator at the same index, if
			// present. For {"c1","c2"} and one operator the result is "c1 = ? ", the operator,
			// then " c2 = ? ". The ? marks take mWhereArgs in order.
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
	public SQLUpdateQuery addCauses(String pWhereClause, String[] pWhereArgs) {
		mWhereClause = pWhereClause;
		mWhereArgs = pWhereArgs;
		return this;
	}

	@Override
	public void refresh() {
		mContentValues = null;
		mWhereArgs = null;
		mWhereClause = null;
	}

	/**
	 * Returns the number of rows changed, as reported by SQLiteDatabase.update.
	 */
	public int update() {
		return super.excuteSafely(new IExcuteQuery<Integer>() {
			@Override
			public Integer excute(SQLiteDatabase pSQLiteDatabase) {
				return pSQLiteDatabase.update(mTable.getName(),
						mContentValues, mWhereClause, mWhereArgs);
			}
		});
	}

}
