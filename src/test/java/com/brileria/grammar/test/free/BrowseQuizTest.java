/*
 * Drives MainActivity from the splash through the category lists to a quiz's information page,
 * checking both the rows the screens show and what is written to the category and question tables.
 * Each test starts from the emptied tables and running quiz server that AppTestSupport sets up,
 * and openCategory chains Start, the parent list and a tap on one row to reach a category's quiz
 * list. The last test skips the screens: it parses stubs/data/quizzes.json itself and writes it
 * straight into the child table to check that every column reads back.
 */
package com.brileria.grammar.test.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.brileria.grammar.test.free.component.fragment.AboutProVersionFragment;
import com.brileria.grammar.test.free.component.fragment.CategoriesChildFragment;
import com.brileria.grammar.test.free.component.fragment.CategoriesParentFragment;
import com.brileria.grammar.test.free.component.fragment.InfomationQuizTestFragment;
import com.brileria.grammar.test.free.component.fragment.ShowQuestionFragment;
import com.brileria.grammar.test.free.database.table.ITableDefine;
import com.brileria.grammar.test.free.model.client.database.CategoriesChildItemModel;
import com.brileria.grammar.test.free.util.IURLDefine;
import com.brileria.grammar.test.free.util.JsonUtil;
import com.brileria.grammar.test.free.v2.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BrowseQuizTest extends AppTestSupport {

	private ListView list(int id) {
		return (ListView) view(id);
	}

	/**
	 * Asks the adapter for a new row view with no view to reuse, so the text is what the adapter
	 * binds at that position even if the ListView has not laid that row out.
	 */
	private String row(ListView list, int position, int textId) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(textId)).getText().toString();
	}

	/**
	 * Each step waits for the next fragment because the lists fill in off the main thread;
	 * performItemClick gets a null view and the position as both position and id.
	 */
	private void openCategory(int position) throws Exception {
		click(R.id.btnStart);
		waitForScreen(CategoriesParentFragment.class);
		list(R.id.lstItem).performItemClick(null, position, position);
		waitForScreen(CategoriesChildFragment.class);
	}

	@Test
	public void startDownloadsAndStoresTheCategoriesThenReadsThemFromTheTable() throws Exception {
		click(R.id.btnStart);
		waitForScreen(CategoriesParentFragment.class);
		ListView categories = list(R.id.lstItem);
		assertEquals(3, categories.getAdapter().getCount());
		assertEquals("Tenses", row(categories, 0, R.id.txtContent));
		assertEquals("Prepositions", row(categories, 2, R.id.txtContent));
		// The table holds four parent rows while the list shows three, so the screen does not show
		// every stored row.
		assertEquals(4, ITableDefine.CATEGORIES_PARENT_TABLE.getAllItem().size());

		// With the server stopped after the first visit, Start must still list the same three
		// categories, so this second list is built from what the first visit stored.
		activity.onBackPressed();
		idle();
		stopServer();
		click(R.id.btnStart);
		waitForScreen(CategoriesParentFragment.class);
		assertEquals(3, list(R.id.lstItem).getAdapter().getCount());
	}

	@Test
	public void aCategoryListsItsQuizzesAndLimitsTheFreeVersionToThree() throws Exception {
		openCategory(0);
		assertEquals("Tenses", text(R.id.txtTitle));
		ListView quizzes = list(R.id.lstCategory);
		// All four quizzes of category 0 are listed, and the table holds the same four under
		// category ID 10.
		assertEquals(4, quizzes.getAdapter().getCount());
		assertEquals("Past simple", row(quizzes, 0, R.id.txtTitle));
		assertEquals("Time: 10 minutes/Total questions: 6", row(quizzes, 0, R.id.txtDetail));
		assertEquals(4, ITableDefine.CATEGORIES_CHILD_TABLE.getListByCategoryID(10).size());
		// The fourth quiz, one past the three the free version allows, has its title colour
		// checked against a fixed ARGB value.
		TextView fourth = (TextView) quizzes.getAdapter().getView(3, null, quizzes).findViewById(R.id.txtTitle);
		assertEquals(0xFF9E9E9E, fourth.getCurrentTextColor());

		// Tapping the fourth quiz opens the limit dialog; its right button only closes it and
		// leaves the quiz list on screen.
		quizzes.performItemClick(null, 3, 3);
		idle();
		Dialog limit = ShadowDialog.getLatestDialog();
		assertEquals("Free version limit", ((TextView) limit.findViewById(R.id.txtHeader)).getText().toString());
		limit.findViewById(R.id.btnRight).performClick();
		idle();
		assertFalse(limit.isShowing());
		assertTrue(shownScreen() instanceof CategoriesChildFragment);

		// On the second tap the left button of the same dialog leads to the pro page, whose
		// WebView last loaded the pro-version link.
		quizzes.performItemClick(null, 3, 3);
		idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnleft).performClick();
		waitForScreen(AboutProVersionFragment.class);
		assertEquals(IURLDefine.LINK_CONTENT_ABOUT_PRO_VERSION, shadowOf((WebView) view(R.id.webAbout)).getLastLoadedUrl());
	}

	@Test
	public void aQuizShowsItsInformationAndContinueOpensTheFirstQuestion() throws Exception {
		openCategory(0);
		list(R.id.lstCategory).performItemClick(null, 0, 0);
		waitForScreen(InfomationQuizTestFragment.class);
		assertEquals("Past simple", text(R.id.txtTitle));
		assertEquals("Total time: 10 minutes", text(R.id.txtTotalTime));
		// The expected text keeps the two spaces after the colon exactly as the app formats it.
		assertEquals("Total questions:  6", text(R.id.txtTotalQuestion));
		assertTrue(text(R.id.txtInstructions).contains("Answer every question."));

		click(R.id.btnContinue);
		waitForScreen(ShowQuestionFragment.class);
		assertEquals("1 of 6", text(R.id.txtTitle));
		// By the time question 1 shows, all six questions of quiz 101 are in the question table.
		assertEquals(6, ITableDefine.QUESTION_TABLE.getListQuestionByQuizID(101).size());
	}

	@Test
	public void theHeadersProIconOpensTheProVersionPage() throws Exception {
		click(R.id.btnStart);
		waitForScreen(CategoriesParentFragment.class);
		click(R.id.imgProversion);
		waitForScreen(AboutProVersionFragment.class);
		assertEquals("Pro version", text(R.id.txtTitle));
	}

	@Test
	public void aStoredQuizReadsBackWithEveryColumn() throws Exception {
		String json = new String(Files.readAllBytes(new File("stubs/data/quizzes.json").toPath()), "UTF-8");
		List<CategoriesChildItemModel> quizzes = JsonUtil.fromString(json, new TypeReference<List<CategoriesChildItemModel>>() {
		});
		// Insert, called with false as its second argument, must report success before anything is
		// read back.
		assertTrue(ITableDefine.CATEGORIES_CHILD_TABLE.insert(quizzes, false));
		ObjectMapper mapper = new ObjectMapper();
		// Comparing Jackson's JSON of both lists covers every property Jackson writes; it needs
		// the file's first four quizzes to be category 10's, in the order the table returns them.
		assertEquals(mapper.writeValueAsString(quizzes.subList(0, 4)),
				mapper.writeValueAsString(ITableDefine.CATEGORIES_CHILD_TABLE.getListByCategoryID(10)));
		// Together with the comparison above, this shows the fractional passedScore 50.5 survives
		// both the parse and the table.
		assertTrue(mapper.writeValueAsString(quizzes.get(0)).contains("\"passedScore\":50.5"));
	}
}
