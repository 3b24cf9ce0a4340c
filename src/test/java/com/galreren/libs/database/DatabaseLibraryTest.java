/*
 * Exercises the database library end to end under Robolectric: two table definitions and a helper
 * that lists them are registered with the shared transaction before each test. Tests then run
 * inserts, selects, updates and deletes through the transaction's query builders and map rows back
 * into annotated model classes. Other tests check the SQL that the table and raw-select builders
 * generate, and how a helper copies a database file out of the app's assets. Each test expects an
 * empty database at its start, since the first author inserted is asserted to get id 1.
 */
package com.galreren.libs.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.galreren.libs.database.annotation.ModelElement;
import com.galreren.libs.database.query.builder.RawSelectBuilder;
import com.galreren.libs.database.table.Table;
import com.galreren.libs.database.table.column.Column;
import com.galreren.libs.database.table.column.ColumnType;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The database library as a caller uses it: an author table with an auto-increment key and a book
 * table whose authorId refers to it.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseLibraryTest {

	/**
	 * Only fields marked with ModelElement take part in mapping; the field names match the column
	 * names of the author table.
	 */
	public static class Author {
		@ModelElement int id;
		@ModelElement String name;
	}

	/**
	 * Field names match the book table's columns; price is read back as a double from the column
	 * declared DOUBLE.
	 */
	public static class Book {
		@ModelElement int bookId;
		@ModelElement int authorId;
		@ModelElement String title;
		@ModelElement double price;
	}

	static final Table AUTHORS = new Table() {
		@Override
		protected Column[] createColumns() {
			return new Column[]{new Column("id", ColumnType.Type.INTEGER_PRIMARY_KEY_AUTO_INCREMENT),
					new Column("name", ColumnType.Type.TEXT_NOT_NULL)};
		}

		@Override
		public String getName() {
			return "author";
		}
	};

	static final Table BOOKS = new Table() {
		@Override
		protected Column[] createColumns() {
			Column authorId = new Column("authorId", ColumnType.Type.INTEGER);
			// Makes authorId a foreign key to author.id, so the first test's insert with a
			// nonexistent author is expected to return -1.
			authorId.setReference("author", "id");
			return new Column[]{new Column("bookId", ColumnType.Type.INTEGER_PRIMARY_KEY), authorId,
					new Column("title", ColumnType.Type.TEXT), new Column("price", ColumnType.Type.DOUBLE)};
		}

		@Override
		public String getName() {
			return "book";
		}
	};

	static class Helper extends DatabaseHelper {
		Helper(Context context, String name) {
			super(context, name, 1);
		}

		@Override
		protected Table[] getTables() {
			// Author comes before book, the table book refers to.
			return new Table[]{AUTHORS, BOOKS};
		}
	}

	private final DatabaseTransaction transaction = DatabaseTransaction.getInstance();

	@Before
	public void openLibrary() {
		// Runs before every test, so each test's queries go through a helper on library.db.
		transaction.registerHelper(new Helper(RuntimeEnvironment.getApplication(), "library.db"));
	}

	private long addAuthor(String name) {
		Author author = new Author();
		author.name = name;
		// The insert's return value is the new row id; with the author key auto-incremented,
		// successive calls give 1, 2 and so on.
		return transaction.getNewSQLInsertQuery(AUTHORS).addModel(author).insert(false);
	}

	/**
	 * Leaves price unset. ignoreConflict is passed straight to insert.
	 */
	private long addBook(int bookId, int authorId, String title, boolean ignoreConflict) {
		return transaction.getNewSQLInsertQuery(BOOKS).addContentValues(new String[]{"bookId", "authorId", "title"},
				new Object[]{bookId, authorId, title}).insert(ignoreConflict);
	}

	@Test
	public void tablesAreCreatedFromTheirColumnsWithKeysAndForeignKeys() {
		// The expected text shows INTEGER_PRIMARY_KEY written as a plain INTEGER column plus a
		// PRIMARY KEY clause, DOUBLE mapped to REAL, and the reference expanded with cascade
		// rules.
		assertEquals("CREATE TABLE book (bookId INTEGER, authorId INTEGER, title TEXT, price REAL, PRIMARY KEY (bookId) "
				+ ", FOREIGN KEY(authorId) REFERENCES author(id) ON DELETE CASCADE ON UPDATE CASCADE);", BOOKS.generateSQLCreateQuery());
		assertEquals(-1, addBook(1, 42, "No such author", false));
	}

	@Test
	public void theDatabaseAssignsAutoIncrementKeysAndModelsReadBack() {
		assertEquals(1, addAuthor("Austen"));
		assertEquals(2, addAuthor("Bronte"));
		Book book = new Book();
		book.bookId = 7;
		book.authorId = 2;
		book.title = "Jane Eyre";
		book.price = 9.5;
		transaction.getNewSQLInsertQuery(BOOKS).addModel(book).insert(false);

		List<Author> authors = transaction.getNewSQLSelectQuery(AUTHORS).addOrderBy("id").query(Author.class);
		assertEquals(2, authors.get(1).id);
		assertEquals("Bronte", authors.get(1).name);
		Book read = transaction.getNewSQLSelectQuery(BOOKS).query(Book.class).get(0);
		assertEquals("Jane Eyre", read.title);
		assertEquals(9.5, read.price, 0);
	}

	@Test
	public void valuesInsertOnceAndSelectUpdateDeleteAndRawQueryFindThem() {
		addAuthor("Austen");
		assertEquals(1, addBook(1, 1, "Emma", false));
		assertEquals(-1, addBook(1, 1, "Emma again", false));
		// Even with conflicts ignored, a duplicate key still yields -1, and the existing row keeps
		// its title, as the raw query below confirms.
		assertEquals(-1, addBook(1, 1, "Emma again", true));
		addBook(2, 1, "Persuasion", true);
		addBook(3, 1, "Sanditon", true);

		// bookId > 1 matches Persuasion and Sanditon; sorted by title descending, Sanditon comes
		// first and the limit keeps only it.
		List<Book> selected = transaction.getNewSQLSelectQuery(BOOKS).addSelections("bookId > ?", new String[]{"1"})
				.addOrderBy("title DESC").addLimit("1").query(Book.class);
		assertEquals(1, selected.size());
		assertEquals("Sanditon", selected.get(0).title);

		// Update and delete return the number of affected rows, one each here.
		assertEquals(1, (int) transaction.getNewSQLUpdateQuery(BOOKS).addContentValues(new String[]{"title"}, new Object[]{"Emma."})
				.addCauses("bookId = ?", new String[]{"1"}).update());
		assertEquals(1, (int) transaction.getNewSQLDeleteQuery(BOOKS).addCauses("bookId = ?", new String[]{"3"}).delete());

		// After book 3 is deleted, books 1 and 2 remain, and ordering by bookId puts the retitled
		// book 1 first.
		List<Book> raw = transaction.getNewSQLSelectQuery(BOOKS).rawQuery(Book.class, "select * from book order by bookId");
		assertEquals(2, raw.size());
		assertEquals("Emma.", raw.get(0).title);
	}

	@Test
	public void rawSelectBuilderWritesTheSqlOfAJoin() {
		RawSelectBuilder.SelectTable book = new RawSelectBuilder.SelectTable(BOOKS);
		book.setAlias("b");
		RawSelectBuilder.SelectTable author = new RawSelectBuilder.SelectTable("author");
		author.setAlias("a");
		RawSelectBuilder.JoinTable join = new RawSelectBuilder.JoinTable(book, author)
				.setJoinCondition("left join", new String[]{"authorId"}, new String[]{"id"});
		// A column's table alias can come from a SelectTable or be given as a plain string; each
		// column is also aliased by its own name in the output.
		String sql = new RawSelectBuilder()
				.setCols(new RawSelectBuilder.SelectColumns[]{new RawSelectBuilder.SelectColumns("title").setTableAlias(book),
						new RawSelectBuilder.SelectColumns("name").setTableAlias(author)})
				.setTables(new RawSelectBuilder.SelectTable[]{join}).setSelections("b.price > 10")
				.setOrders(new RawSelectBuilder.SelectColumns[]{new RawSelectBuilder.SelectColumns("price").setTableAlias("b").setAsc(false)})
				.build();
		assertEquals(" select b.title as title, a.name as name from book as b left join author as a on b.authorId = a.id"
				+ " where b.price > 10 order by b.price desc", sql);
	}

	@Test
	public void importDatabaseFromAssetsCopiesTheAssetUnlessADatabaseExistsAndIsKept() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Helper helper = new Helper(context, "imported.db");
		File database = context.getDatabasePath("imported.db");
		byte[] asset;
		try (InputStream in = context.getAssets().open("OpenSans-Regular.ttf")) {
			asset = in.readAllBytes();
		}
		// With no database file yet, the asset is copied regardless of the flag.
		helper.importDatabaseFromAssets("OpenSans-Regular.ttf", false);
		assertArrayEquals(asset, Files.readAllBytes(database.toPath()));

		Files.write(database.toPath(), new byte[]{1, 2, 3});
		// The file now exists and the flag is false, so the three bytes written above must
		// survive.
		helper.importDatabaseFromAssets("OpenSans-Regular.ttf", false);
		assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(database.toPath()));
		// A true flag overwrites the existing file with the asset again.
		helper.importDatabaseFromAssets("OpenSans-Regular.ttf", true);
		assertArrayEquals(asset, Files.readAllBytes(database.toPath()));
	}
}
