/*
 * Defines the parent-category table "categories_parent" and reads all of its rows back as
 * ParentCategoriesItemModel objects. The Collumns interface holds the name and SQL type of each
 * column, and createColumns hands them to the base Table so the library can create the table and
 * map each row to a model field. Rows are written through BaseTable's insert methods and read
 * through getAllItem.
 */
package com.brileria.grammar.test.free.database.table;

import com.brileria.grammar.test.free.model.server.ParentCategoriesItemModel;
import com.galreren.libs.database.query.SQLSelectQuery;
import com.galreren.libs.database.table.column.Column;
import com.galreren.libs.database.table.column.ColumnType;

import java.util.List;

public class CategoriesParentTable extends BaseTable<ParentCategoriesItemModel>
{

    @Override
    protected Column[] createColumns() {
        // Returns all seventeen columns from Collumns, in declaration order; a column left out
        // here would not be part of the table.
        return new Column[]{
                Collumns.categoryID,
                Collumns.categoryName,
                Collumns.description,
                Collumns.created,
                Collumns.createdBy,
                Collumns.modified,
                Collumns.modifiedBy,
                Collumns.metadata,
                Collumns.asset_id,
                Collumns.parent_id,
                Collumns.lft,
                Collumns.rgt,
                Collumns.level,
                Collumns.title,
                Collumns.alias,
                Collumns.access,
                Collumns.path
        };
    }

    @Override
    public String getName() {
        // The table name used for creating, deleting, inserting into and selecting from this
        // table.
        return "categories_parent";
    }

    public List<ParentCategoriesItemModel> getAllItem()
    {
        // No selection is added, so every row in the table is returned.
        SQLSelectQuery select = getSQLSelectQuery();
        // The list is sorted by categoryID, so its order matches the key order rather than
        // insertion order.
        select.addOrderBy(Collumns.categoryID.getName());
        return select.query(ParentCategoriesItemModel.class);
    }
    /**
     * Column definitions shared by createColumns and by getAllItem's ORDER BY clause; each pairs
     * the SQL column name with its library type.
     */
    public interface Collumns {
        /**
         * categoryID is the key column, so inserting a second row with an existing ID conflicts.
         */
        public static final Column categoryID = new Column("categoryID" , ColumnType.Type.INTEGER_PRIMARY_KEY_NOT_NULL);
        public static final Column categoryName = new Column("categoryName" , ColumnType.Type.TEXT);
        public static final Column description = new Column("description" , ColumnType.Type.TEXT);
        /**
         * created and modified are kept as TEXT, so ordering or comparing them follows string
         * order.
         */
        public static final Column created = new Column("created" , ColumnType.Type.TEXT);
        public static final Column createdBy = new Column("createdBy" , ColumnType.Type.TEXT);

        public static final Column modified = new Column("modified" , ColumnType.Type.TEXT);
        public static final Column modifiedBy = new Column("modifiedBy" , ColumnType.Type.TEXT);
        public static final Column metadata = new Column("metadata" , ColumnType.Type.TEXT);
        /**
         * The INTEGER columns from here on hold whole numbers as supplied by the model; this class
         * does not interpret them.
         */
        public static final Column asset_id = new Column("asset_id" , ColumnType.Type.INTEGER);
        public static final Column parent_id = new Column("parent_id" , ColumnType.Type.INTEGER);

        public static final Column lft = new Column("lft" , ColumnType.Type.INTEGER);
        public static final Column rgt = new Column("rgt" , ColumnType.Type.INTEGER);
        public static final Column level = new Column("level" , ColumnType.Type.INTEGER);
        public static final Column title = new Column("title" , ColumnType.Type.TEXT);
        public static final Column alias = new Column("alias" , ColumnType.Type.TEXT);
        public static final Column access = new Column("access" , ColumnType.Type.INTEGER);
        public static final Column path = new Column("path" , ColumnType.Type.TEXT);

    }
}
