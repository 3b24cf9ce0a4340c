/*
 * Defines the child-category table "categories_child", where each row describes one quiz under a
 * category, and reads its rows back grouped by category. The column set is declared once in
 * Collumns and returned by createColumns, so the library can build the table and map rows to
 * CategoriesChildItemModel.
 */
package com.brileria.grammar.test.free.database.table;

import com.brileria.grammar.test.free.model.client.database.CategoriesChildItemModel;
import com.galreren.libs.database.query.SQLSelectQuery;
import com.galreren.libs.database.table.column.Column;
import com.galreren.libs.database.table.column.ColumnType;

import java.util.List;

public class CategoriesChildTable extends BaseTable<CategoriesChildItemModel>
{


    @Override
    protected Column[] createColumns() {
        // Lists every column declared in Collumns; a column added there but not here is not part
        // of the table the library builds or maps.
        return new Column[]{
                Collumns.quizID,
                Collumns.quizName,
                Collumns.anonymous,
                Collumns.description,
                Collumns.status,
                Collumns.categoryName,
                Collumns.totalTime,
                Collumns.passedScore,
                Collumns.questionCount,
                Collumns.categoryId,
                Collumns.groupID

        };
    }

    @Override
    public String getName() {
        // The table name used for creating, deleting, inserting into and selecting from this
        // table.
        return "categories_child";
    }

    public List<CategoriesChildItemModel> getListByCategoryID(int categoryId)
    {
        SQLSelectQuery select = getSQLSelectQuery();
        // The int is joined straight into the WHERE clause, so no selection arguments are passed;
        // for example, 5 gives "categoryId = 5".
        select.addSelections(Collumns.categoryId.getName() + " = " + categoryId, null);
        return select.query(CategoriesChildItemModel.class);
    }
    /**
     * Column definitions shared by createColumns and by the queries; each holds the SQL name and
     * the type the library uses.
     */
    public interface Collumns {
        /**
         * quizID is the key column, so a second row with the same quizID conflicts with the first.
         */
        public static final Column quizID = new Column("quizID" , ColumnType.Type.INTEGER_PRIMARY_KEY_NOT_NULL);
        public static final Column quizName = new Column("quizName" , ColumnType.Type.TEXT);
        public static final Column anonymous = new Column("anonymous" , ColumnType.Type.TEXT);
        public static final Column description = new Column("description" , ColumnType.Type.TEXT);
        public static final Column status = new Column("status" , ColumnType.Type.INTEGER);
        public static final Column categoryName = new Column("categoryName" , ColumnType.Type.TEXT);

        public static final Column totalTime = new Column("totalTime" , ColumnType.Type.INTEGER);
        /**
         * Stored as DOUBLE, so fractional pass marks are kept.
         */
        public static final Column passedScore = new Column("passedScore" , ColumnType.Type.DOUBLE);
        public static final Column questionCount = new Column("questionCount" , ColumnType.Type.INTEGER);
        /**
         * The column that getListByCategoryID filters on.
         */
        public static final Column categoryId = new Column("categoryId" , ColumnType.Type.INTEGER);
        public static final Column groupID = new Column("groupID" , ColumnType.Type.INTEGER);

    }
}
