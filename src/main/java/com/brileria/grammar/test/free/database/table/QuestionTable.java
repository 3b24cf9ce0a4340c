/*
 * Defines the question table "question" and loads the questions that belong to one quiz. The
 * Collumns interface holds each column's SQL name and type, and createColumns passes all ten of
 * them to the library. That lets rows be written through BaseTable's insert methods and read back
 * as QuestionModel objects.
 */
package com.brileria.grammar.test.free.database.table;

import com.brileria.grammar.test.free.model.server.QuestionModel;
import com.galreren.libs.database.query.SQLSelectQuery;
import com.galreren.libs.database.table.column.Column;
import com.galreren.libs.database.table.column.ColumnType;

import java.util.List;

public class QuestionTable extends BaseTable<QuestionModel>
{


    @Override
    protected Column[] createColumns() {
        // Lists all ten columns from Collumns; the order here is the order of the table's columns.
        return new Column[]{
                Collumns.quizID,
                Collumns.questionID,
                Collumns.question,
                Collumns.data,
                Collumns.note,

                Collumns.categoryName,
                Collumns.questionType,

                Collumns.created,


                Collumns.questionIndex2,
                Collumns.questionCategoryId
        };
    }

    @Override
    public String getName() {
        // The table name used for creating, deleting, inserting into and selecting from this
        // table.
        return "question";
    }

    public List<QuestionModel> getListQuestionByQuizID(int quizID)
    {
        SQLSelectQuery select = getSQLSelectQuery();
        // The int quizID is joined straight into the WHERE clause without selection arguments; for
        // example, 12 gives "quizID = 12", which returns every question row for that quiz.
        select.addSelections(Collumns.quizID.getName() + " = " + quizID, null);
        return select.query(QuestionModel.class);
    }
    public interface Collumns {
        /**
         * quizID and questionID are both declared with the primary-key, not-null type.
         */
        public static final Column quizID = new Column("quizID" , ColumnType.Type.INTEGER_PRIMARY_KEY_NOT_NULL);
        public static final Column questionID = new Column("questionID" , ColumnType.Type.INTEGER_PRIMARY_KEY_NOT_NULL);
        public static final Column question = new Column("question" , ColumnType.Type.TEXT);
        public static final Column data = new Column("data" , ColumnType.Type.TEXT);
        public static final Column note = new Column("note" , ColumnType.Type.TEXT);

        /**
         * questionType is kept as TEXT.
         */
        public static final Column questionType = new Column("questionType" , ColumnType.Type.TEXT);
        public static final Column created = new Column("created" , ColumnType.Type.TEXT);
        /**
         * questionCategoryId is TEXT here, while categoryId in the child-category table is
         * INTEGER, so values compared across the two tables differ in type.
         */
        public static final Column questionCategoryId = new Column("questionCategoryId" , ColumnType.Type.TEXT);

        public static final Column categoryName = new Column("categoryName" , ColumnType.Type.TEXT);
        /**
         * questionIndex2 is stored as INTEGER.
         */
        public static final Column questionIndex2 = new Column("questionIndex2" , ColumnType.Type.INTEGER);

    }
}
