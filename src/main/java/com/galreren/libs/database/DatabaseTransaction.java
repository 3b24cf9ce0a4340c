/*
 * Holds one process-wide registered DatabaseHelper and passes it to new select, insert, update and
 * delete query objects for a given table. Callers register a helper before asking for the database
 * or for queries. clearHelper drops the helper together with the cached model field mappings.
 */
package com.galreren.libs.database;

import android.database.sqlite.SQLiteDatabase;

import com.galreren.libs.database.parser.cache.IndexFieldCache;
import com.galreren.libs.database.query.SQLDeleteQuery;
import com.galreren.libs.database.query.SQLInsertQuery;
import com.galreren.libs.database.query.SQLSelectQuery;
import com.galreren.libs.database.query.SQLUpdateQuery;
import com.galreren.libs.database.table.Table;

/**
 * Class for managing database's transaction
 *  
 *
 */
public class DatabaseTransaction {

	private static final String LOG_TAG = DatabaseTransaction.class.getSimpleName();
	
	private DatabaseHelper mDatabaseHelper;
	
	
	private   DatabaseTransaction() {
	}
	
	/**
	 * The nested holder class is loaded on the first call, so the single instance is created
	 * lazily and only once.
	 */
	public static DatabaseTransaction getInstance() {
		return SingletonHolder.INSTANCE;
	}
	
	public void registerHelper(DatabaseHelper pDatabaseHelper) {
		mDatabaseHelper = pDatabaseHelper;
	}
	
	public DatabaseHelper getDatabaseHelper(){
		return mDatabaseHelper;
	}
	
	public SQLiteDatabase getDatabase(){
		// Returns null instead of opening a database when no helper is registered or after
		// clearHelper.
		return (mDatabaseHelper != null) ? mDatabaseHelper.getWritableDatabase() : null;
	}
	
	public SQLSelectQuery getNewSQLSelectQuery(Table pTable) {
		// Each factory builds a fresh query bound to whichever helper is registered at that
		// moment, which is null if none is.
		return new SQLSelectQuery(mDatabaseHelper, pTable);
		
	}
	
	public SQLInsertQuery getNewSQLInsertQuery(Table pTable) {
		return new SQLInsertQuery(mDatabaseHelper, pTable);
		
	}
	
	public SQLUpdateQuery getNewSQLUpdateQuery(Table pTable) {
		return new SQLUpdateQuery(mDatabaseHelper, pTable);
	}
	
	public SQLDeleteQuery getNewSQLDeleteQuery(Table pTable) {
		return new SQLDeleteQuery(mDatabaseHelper, pTable);
	}
	
	public void clearHelper() {
		mDatabaseHelper = null;
		// The index mappings cached per model class were built from table definitions, so they are
		// dropped along with the helper.
		IndexFieldCache.getInstance().clear();
	}
	
	private static class SingletonHolder {
		public static final DatabaseTransaction INSTANCE = new DatabaseTransaction();
	}
}
