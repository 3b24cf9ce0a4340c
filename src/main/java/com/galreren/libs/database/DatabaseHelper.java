package com.galreren.libs.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galreren.libs.database.table.Table;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Class for managing database create and version management
 * This class must be implemented to customize database
 * 
 * Subclasses provide the tables through getTables()
 * 
 */
public abstract class DatabaseHelper extends SQLiteOpenHelper{
	
	protected Context mContext;
	protected String mDatabaseRootPath;
	protected String mDatabaseName;
	
	/**
	 * Runs during super construction, before any subclass field or constructor body is set, so
	 * getTables() must not depend on subclass instance state.
	 */
	protected Table[] mTables = getTables();
	
		
	public DatabaseHelper(Context context, String name, int version) {
		super(context, name, null, version);
		
		mContext = context;
		
		// With SD-card storage the name is a full path and only the part after the last "/" is
		// kept: "x/y/app.db" gives "app.db"; a name without "/" is kept whole, since lastIndexOf
		// returns -1.
		if(isStoreDBInSDCard()) {
			mDatabaseRootPath = name;
			int dotposition = name.lastIndexOf("/");
			mDatabaseName = name.substring(dotposition + 1, name.length());		
		} else {
			mDatabaseName = name; 
			mDatabaseRootPath = "/data/data/" + context.getPackageName() + "/databases/";
		}
				
	}
	
	/**
	 * Checks if the database exists, otherwise (or when overriding)
	 * imports the database from the assets folder
	 */
	public void importDatabaseFromAssets(String pAssetsPath, boolean pOverrideOldDB) throws IOException{
		
		File dbRootFolder = new File(mDatabaseRootPath);
		
		if(!dbRootFolder.exists()) {
			try {
				dbRootFolder.mkdir();	
			} catch (Exception e) {
				
			}
			 
		} 
		
		// The existence check and the copy both use the context's database path for mDatabaseName.
		File dbFile = mContext.getDatabasePath(mDatabaseName);
		if(pOverrideOldDB || !isDataBaseExist(dbFile.getAbsolutePath())) {
			
			copyDatabaseFromAssets(dbFile, pAssetsPath);
			
		} 

	}
	
	@Override
	public void onCreate(SQLiteDatabase pSQLiteDatabase) {
		
		// Tables are created in array order; a null array creates no tables.
		if(mTables != null) {
			for(int idx = 0 ; idx < mTables.length ; idx++) {
				pSQLiteDatabase.execSQL(mTables[idx].generateSQLCreateQuery());
			}
			
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase pSQLiteDatabase, int pVersionOld, int pVersionNew) {
		
	}

	protected abstract Table[] getTables();
	
	private boolean isDataBaseExist(String pDatabasePath) {
		File dbFile = new File(pDatabasePath);
		return dbFile.exists();
	}
	
	/**
	 * Copies in 1024-byte chunks until read reports no more bytes; FileOutputStream truncates any
	 * existing file first. Both streams are closed, also when the copy fails.
	 */
	private void copyDatabaseFromAssets(File dbFile, String pAssetsPath) throws IOException {
		try (InputStream is = mContext.getAssets().open(pAssetsPath);
				OutputStream os = new FileOutputStream(dbFile)) {
			byte[] buffer = new byte[1024];
			int length;
			
			while((length = is.read(buffer)) > 0) {
				os.write(buffer, 0, length);
			}
			os.flush();
		}
	}
	
	protected boolean isStoreDBInSDCard() {
		return false;
	}
}
