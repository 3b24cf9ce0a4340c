/*
 * Base for query objects that run one statement against a DatabaseHelper's writable database and
 * then reset themselves. Subclasses keep their clauses in fields, wrap the real SQLiteDatabase
 * call in an IExcuteQuery, and pass it to excuteSafely. excuteSafely opens the database, runs the
 * callback, releases the reference and calls the subclass's refresh.
 */
package com.galreren.libs.database.query;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.galreren.libs.database.DatabaseHelper;
import com.galreren.libs.database.query.exception.SqlRuntimeException;
import com.galreren.libs.database.table.Table;

public abstract class BaseSQLQuery<T> {
	private static final String LOG_TAG = BaseSQLQuery.class.getSimpleName();

	private final String CHIL_LOG_TAG;
	protected SQLiteDatabase mSqliteDatabase;
	protected DatabaseHelper mDatabaseHelper;
	protected SqlRuntimeException mSqlException;
	protected Table mTable = null;

	public BaseSQLQuery(DatabaseHelper pDatabaseHelper, Table pTable) {
		this.CHIL_LOG_TAG = getClass().getSimpleName();
		this.mSqlException = new SqlRuntimeException(CHIL_LOG_TAG);
		this.mDatabaseHelper = pDatabaseHelper;
		// A null table goes to printTableNullExcep; if that returns, mTable is stored as null.
		if (pTable == null) {
			mSqlException.printTableNullExcep();
		}
		mTable = pTable;
	}

	protected interface IExcuteQuery<T> {
		public T excute(SQLiteDatabase pSQLiteDatabase);
	}

	protected DatabaseHelper getDatabaseHelper() {
		return mDatabaseHelper;
	}

	protected SQLiteDatabase getSQLiteDatabase() {
		return mSqliteDatabase;
	}

	/**
	 * Each run opens, executes, releases and then calls refresh(), also when the execution throws.
	 * Every clause set on a query is used up by one execution and must be set again before the
	 * next.
	 */
	@SuppressWarnings("unchecked")
	protected T excuteSafely(IExcuteQuery pIExcute) {
		open();
		try {
			return (T) pIExcute.excute(mSqliteDatabase);
		} finally {
			close();
			refresh();
		}
	}

	private final void open() {
		mSqliteDatabase = mDatabaseHelper.getWritableDatabase();
		if (!mSqliteDatabase.isReadOnly())
			mSqliteDatabase.execSQL("PRAGMA foreign_keys = ON;");

		if (mSqliteDatabase != null) {
			mSqliteDatabase.acquireReference();
		}
	}

	private final void close() {
		if (mSqliteDatabase != null) {
			mSqliteDatabase.releaseReference();
		}
	}

	/**
	 * Walks pColumnNames by index, so pContents must be at least as long. Only String and Integer
	 * values are put and any other value is skipped: {"a","b","c"} with {"x", 7, 1.5} yields a=x
	 * and b=7 only.
	 */
	protected ContentValues generateContenValues(String[] pColumnNames,
			Object[] pContents) {
		ContentValues contentValues = new ContentValues();
		for (int i = 0; i < pColumnNames.length; i++) {
			if (pContents[i] instanceof String) {
				contentValues.put(pColumnNames[i], (String) pContents[i]);
			} else if (pContents[i] instanceof Integer) {
				contentValues.put(pColumnNames[i], (Integer) pContents[i]);
			}
		}

		return contentValues;
	}

	public abstract void refresh();
}
