/*
 * Gives each typed table a way to write model objects into its SQLite table. It takes the open
 * database from the shared transaction object and turns each model into column values with
 * SqlParserUtil; if no database is open, nothing is written and both methods return false.
 */
package com.brileria.grammar.test.free.database.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.galreren.libs.database.DatabaseTransaction;
import com.galreren.libs.database.parser.SqlParserUtil;
import com.galreren.libs.database.table.Table;

import java.util.List;

public abstract class BaseTable<T> extends Table
{
    public boolean insert(List<T> list, boolean isDelete) {
        boolean result = false;
        SQLiteDatabase db = DatabaseTransaction.getInstance().getDatabase();
        if (db != null && list != null) {
            if (isDelete) {
                // Clears every row of the table before inserting; this happens only when the list
                // is non-null.
                db.delete(getName(), null, null);
            }
            // An empty list therefore returns true, leaving the table empty if isDelete was set.
            result = true;
            for (T model : list) {
                ContentValues cv = SqlParserUtil.generateContentValues(this, model);
                // A -1 result stops the loop and returns false; rows inserted before it stay in
                // place, because this method does not roll them back.
                if (db.insertWithOnConflict(getName(), null, cv, SQLiteDatabase.CONFLICT_IGNORE) == -1) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }
    public boolean insertOneModel(T  model) {
        boolean result = false;
        SQLiteDatabase db = DatabaseTransaction.getInstance().getDatabase();
        if (db != null && model != null){
            // Always clears the whole table, so afterwards it holds at most this one row.
            db.delete(getName(), null, null);
            ContentValues cv = SqlParserUtil.generateContentValues(this, model);
            if (db.insertWithOnConflict(getName(), null, cv, SQLiteDatabase.CONFLICT_IGNORE) == -1) {
                result = false;

            }else
            result = true;
        }
        return result;
    }
}
