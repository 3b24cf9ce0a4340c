/*
 * Runs SELECT statements on one table and maps each cursor row to objects of a requested class
 * through SqlParserUtil.read. Columns, selection, grouping, having, ordering and limit are stored
 * by the add methods and all passed to SQLiteDatabase.query. refresh clears them after every run,
 * so they hold for exactly one query or rawQuery call.
 */
package com.galreren.libs.database.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galreren.libs.database.DatabaseHelper;
import com.galreren.libs.database.parser.SqlParserUtil;
import com.galreren.libs.database.query.operator.SqlOperator;
import com.galreren.libs.database.table.Table;

import java.util.List;

/**
 * Select model: Select data from column
 * 
 */
public class SQLSelectQuery extends BaseSQLQuery<List<?>> {
	private static final String LOG_TAG = SQLSelectQuery.class.getSimpleName();

	/**
	 * Null here and in the clause fields below leaves that part out of the statement; null columns
	 * select all columns.
	 */
	private String[] mColumnNames = null;

	private String mSelection = null;
	private String[] mSelectionArgs = null;
	private String mGroupBy = null;
	private String mHaving = null;
	private String mOrderBy = null;
	private String mLimit = null;

	public SQLSelectQuery(DatabaseHelper pDatabaseHelper, Table pTable) {
		super(pDatabaseHelper, pTable);
	}

	public SQLSelectQuery addColumnNames(String[] pColumnNames) {
		mColumnNames = pColumnNames;
		return this;
	}

	@Deprecated
	public SQLSelectQuery addSelections(String[] pSelections,
			String[] pSelectionArgs, SqlOperator[] pSqlOperators) {
		// Missing or mismatched arrays go to printParamsExcep; if that returns, the selection is
		// still built whenever pSelections is not null.
		if (pSelections == null || pSelectionArgs == null
				|| pSelections.length != pSelectionArgs.length) {
			mSqlException.printParamsExcep();
		}

		this.mSelectionArgs = pSelectionArgs;
		if (pSelections != null) {
			this.mSelection = "";

			// Each column becomes "col = ? " followed by the operator at its index, if present. So
			// {"a","b"} with one operator gives "a = ? ", the operator, then " b = ? ". The ?
			// marks are bound in order from pSelectionArgs.
			for (int i = 0; i < pSelections.length; i++) {
				this.mSelection += pSelections[i] + " = ? ";
				if (pSqlOperators != null && i < pSqlOperators.length) {
					this.mSelection += pSqlOperators[i].toString() + " ";
				}
			}
		}

		return this;
	}

	/**
	 * Example: mSelection: "column1=? AND column2=?" mSelectionArgs: { "value1",
	 * "value2"}
	 * 
	 * @param pSelection
	 * @param pSelectionArgs
	 * @return
	 */
	public SQLSelectQuery addSelections(String pSelection,
			String[] pSelectionArgs) {
		mSelection = pSelection;
		mSelectionArgs = pSelectionArgs;
		return this;
	}

	public SQLSelectQuery addGroupBy(String pGroupBy) {
		mGroupBy = pGroupBy;
		return this;
	}

	public SQLSelectQuery addHaving(String pHaving) {
		mHaving = pHaving;
		return this;
	}

	public SQLSelectQuery addOrderBy(String pOrderBy) {
		this.mOrderBy = pOrderBy;
		return this;
	}

	/**
	 * The limit is passed as text, such as "10" for at most ten rows.
	 */
	public SQLSelectQuery addLimit(String pLimit) {
		mLimit = pLimit;
		return this;
	}

	@Override
	public void refresh() {
		mColumnNames = null;
		mSelectionArgs = null;
		mSelection = null;
		mGroupBy = null;
		mHaving = null;
		mOrderBy = null;
		mLimit = null;
	}

	/**
	 * Select, query in database with data
	 * 
	 * @param pClassType
	 * @return
	 */
	public <T> List<T> query(final Class<T> pClassType) {
		// excuteSafely returns the class's own type parameter, so the result is cast back to
		// List<T>. Its elements are what SqlParserUtil.read built for pClassType.
		return (List<T>) super.excuteSafely(new IExcuteQuery<List<T>>() {
			@Override
			public List<T> excute(SQLiteDatabase pSQLiteDatabase) {
				Cursor cursor = pSQLiteDatabase.query(mTable.getName(),
						mColumnNames, mSelection, mSelectionArgs, mGroupBy,
						mHaving, mOrderBy, mLimit);

				// The cursor is closed right after SqlParserUtil.read, also when it throws, so
				// everything needed from it must be read inside that call.
				try {
					return SqlParserUtil.read(cursor, mTable, pClassType);
				} finally {
					cursor.close();
				}
			}
		});
	}

	/**
	 * Select, query in database with data and query string
	 * 
	 * @param pClassType
	 * @param pQueryString
	 * @return
	 */
	public <T> List<T> rawQuery(final Class<T> pClassType,
			final String pQueryString) {
		return (List<T>) super.excuteSafely(new IExcuteQuery<List<T>>() {
			@Override
			public List<T> excute(SQLiteDatabase pSQLiteDatabase) {
				// Only pQueryString is used here, with no bind arguments; the stored clauses are
				// ignored but still cleared by refresh after this call.
				Cursor cursor = pSQLiteDatabase.rawQuery(pQueryString, null);

				try {
					return SqlParserUtil.read(cursor, mTable, pClassType);
				} finally {
					cursor.close();
				}
			}
		});
	}
}
