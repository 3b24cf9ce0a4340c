/*
 * Opens the app's quiz SQLite database "quiz.db" through one shared helper and declares the tables
 * it manages: parent categories, child categories and questions.
 */
package com.brileria.grammar.test.free.database;

import android.content.Context;

import com.brileria.grammar.test.free.database.table.ITableDefine;
import com.galreren.libs.database.DatabaseHelper;
import com.galreren.libs.database.table.Table;

public class QuizDataHelper extends DatabaseHelper implements ITableDefine
{
    private static final String DATABASE_NAME = "quiz.db";

    /**
     * The library helper receives this version; raising it is how a schema change is signalled to
     * the database.
     */
    private static final int DATABASE_VERSION = 2;
    private static volatile QuizDataHelper INSTANCE = null;

    private QuizDataHelper(Context context) {
        super(context, DATABASE_NAME, DATABASE_VERSION);
    }

    public static QuizDataHelper getInstance(Context pContext) {
        // Double-checked locking on a volatile field lets only one instance be built across
        // threads; a null context returns the existing instance, or null if none has been built.
        if(INSTANCE == null && pContext != null){
            synchronized (QuizDataHelper.class) {
                if(INSTANCE == null)
                    INSTANCE = new QuizDataHelper(pContext.getApplicationContext());
            }
        }


        return INSTANCE;
    }

    @Override
    protected Table[] getTables() {

        return new Table[]{
                CATEGORIES_PARENT_TABLE,
                CATEGORIES_CHILD_TABLE,
                QUESTION_TABLE
        };
    }
}
