/*
 * Inserts one row into a table from ContentValues. The values are either set by addContentValues
 * or built from a model object by addModel. Each setter replaces the stored values rather than
 * merging with them. insert clears them afterwards through refresh, so values must be set again
 * before every insert.
 */
package com.galreren.libs.database.query;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.galreren.libs.database.DatabaseHelper;
import com.galreren.libs.database.parser.SqlParserUtil;
import com.galreren.libs.database.table.Table;

/**
 * Insert Model class: SQL Insert Database
 * 
 */
public class SQLInsertQuery extends BaseSQLQuery<Long> {
	private static final String LOG_TAG = SQLInsertQuery.class.getSimpleName();

	private ContentValues mContentValues = null;

	public SQLInsertQuery(DatabaseHelper pDatabaseHelper, Table pTable) {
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
	public SQLInsertQuery addContentValues(String[] pColumnNames,
			Object[] pContents) {
		// Missing or mismatched arrays go to printParamsExcep; if that returns,
		// generateContenValues still runs and keeps only String and Integer entries.
		if (pColumnNames == null || pContents == null
				|| pColumnNames.length != pContents.length) {
			mSqlException.printParamsExcep();
		}

		ContentValues contentValues = super.generateContenValues(pColumnNames,
				pContents);

		return addContentValues(contentValues);
	}

	public SQLInsertQuery addContentValues(ContentValues pContentValues) {
		mContentValues = pContentValues;
		return this;
	}

	/**
	 * Generate ContentValues from model
	 * 
	 * @param mModel
	 * @return
	 */
	public SQLInsertQuery addModel(Object mModel) {
		// SqlParserUtil builds the values from the model together with mTable, replacing any
		// values set earlier.
		this.mContentValues = SqlParserUtil.generateContentValues(mTable,
				mModel);

		return this;
	}

	@Override
	public void refresh() {
		mContentValues = null;
	}

	/**
	 * Insert into database
	 * 
	 * @param pIsConflict
	 * @return
	 */
	public long insert(final boolean pIsConflict) {
		return super.excuteSafely(new IExcuteQuery<Long>() {
			@Override
			public Long excute(SQLiteDatabase pSQLiteDatabase) {
				long result = 0;
				// With pIsConflict false a plain insert runs. With true, CONFLICT_IGNORE makes a
				// row that breaks a constraint be skipped instead of raising an error. The
				// returned value is the row ID from SQLiteDatabase, or -1 on error.
				if (!pIsConflict) {
					result = pSQLiteDatabase.insert(mTable.getName(), null,
							mContentValues);
				} else {
					result = pSQLiteDatabase.insertWithOnConflict(
							mTable.getName(), null, mContentValues,
							SQLiteDatabase.CONFLICT_IGNORE);
				}
				return result;
			}
		});
	}
}
