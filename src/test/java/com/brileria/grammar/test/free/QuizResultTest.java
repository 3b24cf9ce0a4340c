/*
 * Plays quiz 101 to its end with answerAll and checks the Done dialog and TestResultFragment: pass
 * or fail wording, score, percentage, time and date, and the buttons that leave the result.
 * finishQuiz and viewResult take how many questions to answer right; five is the most, since
 * drag-and-drop is always judged wrong. viewResult continues from the dialog to the result screen,
 * which the later tests start from.
 */
package com.brileria.grammar.test.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ImageView;

import com.brileria.grammar.test.free.component.fragment.AboutProVersionFragment;
import com.brileria.grammar.test.free.component.fragment.CategoriesChildFragment;
import com.brileria.grammar.test.free.component.fragment.InfomationQuizTestFragment;
import com.brileria.grammar.test.free.component.fragment.MoreQuestionTextFragment;
import com.brileria.grammar.test.free.component.fragment.ShowQuestionFragment;
import com.brileria.grammar.test.free.component.fragment.TestResultFragment;
import com.brileria.grammar.test.free.util.DateTimeUtil;
import com.brileria.grammar.test.free.v2.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;

public class QuizResultTest extends QuizTestSupport {

	/** Plays quiz 101 to its end: the result dialog says whether it passed (more than 3 of 6 right). */
	private void finishQuiz(int right) throws Exception {
		openQuiz();
		answerAll(right);
		assertEquals("Done", dialogText(R.id.txtHeader));
		// A pass needs more than 3 of 6, so 3 right already fails.
		assertEquals(right > 3 ? "Congratulations, you passed this quiz!" : "You did not pass this quiz.", dialogText(R.id.txtContent));
	}

	private void viewResult(int right) throws Exception {
		finishQuiz(right);
		// The dialog's right button opens the result screen; its left button restarts the quiz
		// instead.
		clickInDialog(R.id.btnRight);
		waitForScreen(TestResultFragment.class);
	}

	@Test
	public void allRightPassesAndTheResultScreenShowsTheScore() throws Exception {
		viewResult(5);
		assertEquals("Passed", text(R.id.txtStatus));
		// 5 of 6 is 83.333...%, shown as 83.33333 with five decimals.
		assertEquals("Percentage: 83.33333 %", text(R.id.txtPercentage));
		assertEquals("Score: 5/6", text(R.id.txtScore));
		// The elapsed time varies between runs, so only the shape of the text is matched.
		assertTrue(text(R.id.txtSpentTime).matches("Time spent: 00:\\d\\d minutes"));
		assertEquals("Date: " + DateTimeUtil.getNow(), text(R.id.txtDate));
	}

	@Test
	public void halfRightFailsOnTheResultScreenAsInTheResultDialog() throws Exception {
		viewResult(3);
		assertEquals("Failed", text(R.id.txtStatus));
		assertEquals("Score: 3/6", text(R.id.txtScore));
	}

	@Test
	public void theResultScreenShowsTheSameTextsAfterTheProPageAndBackLeavesIt() throws Exception {
		viewResult(5);
		// Texts are captured before the pro page so the screen rebuilt after Back can be compared
		// with them exactly.
		String[] shown = {text(R.id.txtPercentage), text(R.id.txtScore), text(R.id.txtSpentTime), text(R.id.txtDate)};
		click(R.id.imgProversion);
		waitForScreen(AboutProVersionFragment.class);
		activity.onBackPressed();
		waitForScreen(TestResultFragment.class);
		assertArrayEquals(shown, new String[]{text(R.id.txtPercentage), text(R.id.txtScore), text(R.id.txtSpentTime), text(R.id.txtDate)});
		// A second Back leaves the result for the quiz list of the category that was played.
		activity.onBackPressed();
		waitForScreen(CategoriesChildFragment.class);
		assertEquals("Tenses", text(R.id.txtTitle));
	}

	@Test
	public void allWrongFailsAndRestartReopensTheSameQuiz() throws Exception {
		finishQuiz(0);
		clickInDialog(R.id.btnleft);
		waitForScreen(InfomationQuizTestFragment.class);
		assertEquals("Past simple", text(R.id.txtTitle));
	}

	@Test
	public void reviewStepsThroughTheGivenAnswersAndEndsOnTheResult() throws Exception {
		viewResult(0);
		assertEquals("Failed", text(R.id.txtStatus));
		// As when the hotspot image has left the memory cache: review loads it again, after layout.
		ImageLoader.getInstance().clearMemoryCache();
		click(R.id.btnReview);
		waitForScreen(ShowQuestionFragment.class);
		assertEquals("1 of 6", text(R.id.txtTitle));
		// In review the buttons read Next and More instead of the quiz's labels.
		assertEquals("Next", text(R.id.right_button));
		assertEquals("More", text(R.id.left_button));
		// With no right answers, answerAll picked option index 1 on question 1, and review marks
		// that pick wrong.
		ImageView picked = (ImageView) answers().getChildAt(1).findViewById(R.id.imgStatusAnswer);
		assertEquals(R.drawable.ico_check_wrong, shadowOf(picked.getDrawable()).getCreatedFromResId());

		click(R.id.left_button);
		waitForScreen(MoreQuestionTextFragment.class);
		assertTrue(shadowOf((WebView) view(R.id.txt_detail_Question)).getLastLoadDataWithBaseURL().data.contains("went"));
		click(R.id.btnBack);
		waitForScreen(ShowQuestionFragment.class);
		// Next steps through questions 2 to 6; on question 4 the answer box is drawn again without
		// a tap.
		for (int i = 2; i <= 6; i++) {
			click(R.id.right_button);
			assertEquals(i + " of 6", text(R.id.txtTitle));
			if (i == 4) {
				assertAnswerBoxDrawn();
			}
		}
		// Next past the last question returns to the result screen.
		click(R.id.right_button);
		waitForScreen(TestResultFragment.class);

		click(R.id.btnSelectOther);
		waitForScreen(CategoriesChildFragment.class);
	}

	@Test
	public void restartOnTheResultScreenReopensTheSameQuiz() throws Exception {
		viewResult(5);
		click(R.id.btnRestart);
		waitForScreen(InfomationQuizTestFragment.class);
		assertEquals("Past simple", text(R.id.txtTitle));
	}
}
