/*
 * Assembles a raw SQL select string from column and table descriptors, an order-by list and a
 * free-text where clause. JoinTable renders a whole join as its source, so it sits in the from
 * list like any table. The setters store the arrays themselves, and buildBuilder reads them only
 * when it is called.
 */
package com.galreren.libs.database.query.builder;

import com.galreren.libs.database.table.Table;
import com.galreren.libs.database.table.column.Column;

public class RawSelectBuilder {

	/**
	 * The source is the table name itself, so a plain table renders as "name as name" or "name as
	 * alias".
	 */
	public static class SelectTable extends AbstractAlias {

		public SelectTable(String pTableName) {
			super(pTableName);
		}

		public SelectTable(Table pTable) {
			super(pTable.getName());
		}

		@Override
		public String getSource() {
			return this.name;
		}
	}

	public static class SelectColumns extends AbstractAlias {

		protected String tableAlias;
		protected boolean isAsc = true;

		public SelectColumns(String pColName) {
			super(pColName);
		}

		public SelectColumns(Column pColumn) {
			super(pColumn.getName());
		}

		public SelectColumns setTableAlias(String pTabAlias) {
			this.tableAlias = (isNotEmpty(pTabAlias) ? pTabAlias : null);
			return this;
		}

		/**
		 * Reads the table's raw alias field rather than getAlias, so a table whose alias is null
		 * qualifies the column with its name instead.
		 */
		public SelectColumns setTableAlias(SelectTable pSelectTable) {
			this.tableAlias = (pSelectTable.alias != null ? pSelectTable.alias : pSelectTable.name);
			return this;
		}

		public SelectColumns setAsc(boolean isAsc) {
			this.isAsc = isAsc;
			return this;
		}

		/**
		 * E.g. table alias "u" and name "id" give "u.id"; getQuery then appends " as id" unless a
		 * column alias is set.
		 */
		@Override
		public String getSource() {
			return (tableAlias == null ? name
					: new StringBuilder().append(tableAlias).append(".").append(name).toString());
		}
	}

	/**
	 * Its name and alias are both the constructor's pAlias, so getQuery appends " as pAlias" after
	 * the join text only when an alias was given.
	 */
	public static class JoinTable extends SelectTable {

		protected String joinType = "join";
		protected String[][] onJoinClause;
		protected SelectTable leftTable;
		protected SelectTable rightTable;

		private JoinTable(String pJoinTable) {
			super(pJoinTable);
		}

		private JoinTable(Table pJoinTable) {
			super(pJoinTable);
		}

		public JoinTable(SelectTable pLeftTable, SelectTable pRightTable) {
			this(pLeftTable, pRightTable, null);
		}

		/**
		 * The alias goes through super.setAlias because this class overrides setAlias to do
		 * nothing.
		 */
		public JoinTable(SelectTable pLeftTable, SelectTable pRightTable, String pAlias) {
			super(pAlias);
			super.setAlias(pAlias);
			leftTable = pLeftTable;
			rightTable = pRightTable;
		}

		/**
		 * A null joinType resets to plain "join"; a null array or arrays of unequal length drop
		 * the on clause entirely. Pairs are matched by index, e.g. {"a","b"} and {"x","y"} give a
		 * = x and b = y.
		 */
		public JoinTable setJoinCondition(String joinType, String[] leftColums, String[] rightColums) {

			if (joinType != null) {
				this.joinType = joinType;
			} else {
				this.joinType = "join";
			}

			if (leftColums != null && rightColums != null && leftColums.length == rightColums.length) {
				int len = leftColums.length;
				onJoinClause = new String[len][2];
				for (int i = 0; i < len; i++) {
					onJoinClause[i][0] = leftColums[i];
					onJoinClause[i][1] = rightColums[i];
				}
			} else {
				onJoinClause = null;
			}

			return this;
		}

		public JoinTable setJoinCondition(String joinType, Column[] pLeftColums, Column[] pRightColums) {

			if (joinType != null) {
				this.joinType = joinType;
			} else {
				this.joinType = "join";
			}

			if (pLeftColums != null && pRightColums != null && pLeftColums.length == pRightColums.length) {
				final int len = pLeftColums.length;
				this.onJoinClause = new String[len][2];
				for (int i = 0; i < len; i++) {
					onJoinClause[i][0] = pLeftColums[i].getName();
					onJoinClause[i][1] = pRightColums[i].getName();
				}
			} else {
				onJoinClause = null;
			}

			return this;
		}

		/**
		 * Pay attention: this method modify nothing
		 */
		@Deprecated @Override
		public JoinTable setAlias(String alias) {
			return this;
		}

		/**
		 * Qualifies each on pair with the tables' getAlias, which falls back to the table name;
		 * e.g. users as u, orders as o and the pair (id, uid) yield "users as u join orders as o
		 * on u.id = o.uid".
		 */
		@Override
		public String getSource() {

			StringBuilder query = new StringBuilder();

			query.append(leftTable.getQuery()).append(" ").append(joinType).append(" ")
					.append(rightTable.getQuery());

			if (onJoinClause != null) {
				query.append(" on ");

				boolean first = true;
				for (String[] strs : onJoinClause) {
					if (first == true) {
						first = false;
					} else {
						query.append(" and ");
					}
					query.append(leftTable.getAlias()).append(".").append(strs[0]).append(" = ")
							.append(rightTable.getAlias()).append(".").append(strs[1]);
				}
			}

			return query.toString();
		}
	}

	protected String selections;
	protected SelectColumns[] cols;
	protected SelectTable[] tables;
	protected SelectColumns[] orders;

	public RawSelectBuilder() {

	}

	public RawSelectBuilder setCols(SelectColumns[] pColumns) {
		this.cols = pColumns;
		return this;
	}

	public RawSelectBuilder setTables(SelectTable[] pTables) {
		this.tables = pTables;
		return this;
	}

	public RawSelectBuilder setOrders(SelectColumns[] pOrders) {
		this.orders = pOrders;
		return this;
	}

	public RawSelectBuilder setSelections(String pSelections) {
		this.selections = pSelections;
		return this;
	}

	public void reset() {
		selections = null;
		cols = null;
		tables = null;
		orders = null;
	}

	public String build() {
		return this.buildBuilder().toString();
	}

	/**
	 * Returns an empty builder when tables is null. A null or empty cols array selects "*", and
	 * the where clause is added only for a non-blank selections string.
	 */
	public StringBuilder buildBuilder() {
		StringBuilder bld = new StringBuilder();

		if (tables != null) {

			bld.append(" select ");
			boolean first = true;
			if (cols != null && cols.length != 0) {
				for (SelectColumns column : cols) {
					if (first) {
						first = false;
					} else {
						bld.append(", ");
					}
					bld.append(column.getQuery());
				}
			} else {
				bld.append(" * ");
			}

			bld.append(" from ");
			first = true;
			for (SelectTable table : tables) {
				if (first) {
					first = false;
				} else {
					bld.append(", ");
				}
				bld.append(table.getQuery());
			}

			if (AbstractAlias.isNotEmpty(selections)) {
				bld.append(" where ").append(selections);
			}

			if (this.orders != null && this.orders.length > 0) {
				bld.append(" order by ");
				int i = 0;
				for (SelectColumns order : this.orders) {
					if (i != 0) {
						bld.append(", ");
					}
					// Order entries use getSource, not getQuery, so no " as" alias appears; a
					// descending entry adds " desc".
					bld.append(order.getSource()).append(order.isAsc ? "" : " desc");
					i++;
				}
			}
		}

		return bld;
	}

}
