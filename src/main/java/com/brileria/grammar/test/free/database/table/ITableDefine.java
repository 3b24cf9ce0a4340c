package com.brileria.grammar.test.free.database.table;

/**
 * Shared table instances that QuizDataHelper registers and the rest of the code reuses.
 */
public interface ITableDefine {
    CategoriesParentTable CATEGORIES_PARENT_TABLE = new CategoriesParentTable();
    CategoriesChildTable CATEGORIES_CHILD_TABLE = new CategoriesChildTable();
    QuestionTable QUESTION_TABLE = new QuestionTable();
}
