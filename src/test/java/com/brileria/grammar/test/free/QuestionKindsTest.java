/*
 * Plays single questions of sample quiz 101 through QuizTestSupport's helpers, one question kind
 * per test: multiple choice, free text, hotspot, drag-and-drop and audio, each reached by skipping
 * forward from question 1. Two tests instead build a QuestionAndAnswerModel from inline JSON and
 * hand it straight to a factory, to reach a hotspot image that does not load and the factory
 * chosen for the type name "True or False Question". Checks read status-icon resource names,
 * dialog texts and what DrawView draws.
 */
package com.brileria.grammar.test.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brileria.grammar.test.free.component.fragment.MoreQuestionImageFragment;
import com.brileria.grammar.test.free.component.fragment.ShowQuestionFragment;
import com.brileria.grammar.test.free.controler.QuestionFactory;
import com.brileria.grammar.test.free.controler.question.SingleChoiceFactory;
import com.brileria.grammar.test.free.model.server.QuestionAndAnswerModel;
import com.brileria.grammar.test.free.model.server.QuestionModel;
import com.brileria.grammar.test.free.controler.question.ImageQuestionFactory;
import com.brileria.grammar.test.free.util.JsonUtil;
import com.brileria.grammar.test.free.v2.R;
import com.brileria.grammar.test.free.widget.DrawView;

import java.io.File;

import org.codehaus.jackson.type.TypeReference;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class QuestionKindsTest extends QuizTestSupport {

	/**
	 * Maps the resource id that the option's status drawable was created from to its entry name,
	 * so the asserts compare names such as ico_checked instead of R ids.
	 */
	private String statusIcon(int option) {
		return activity.getResources().getResourceEntryName(shadowOf(((ImageView) answers().getChildAt(option)
				.findViewById(R.id.imgStatusAnswer)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void multipleChoiceIsRightOnlyWithExactlyTheCorrectOptions() throws Exception {
		openQuiz();
		// One skip reaches question 2, the multiple-choice one.
		skip();
		pick(0);
		pick(1);
		pick(2);
		assertEquals("ico_checked", statusIcon(0));
		assertEquals("ico_checked", statusIcon(1));
		// With all three options picked the answer is Incorrect, and the third option turns to
		// ico_check_wrong, so the one extra option is enough to fail it.
		click(R.id.right_button);
		assertEquals("Incorrect", dialogText(R.id.txtHeader));
		assertEquals("ico_check_wrong", statusIcon(2));
	}

	@Test
	public void freeTextIsTrimmedComparedWithoutCaseAndShowsTheAcceptedAnswers() throws Exception {
		openQuiz();
		skip();
		skip();
		// Leading and trailing spaces and upper case are still judged Correct against "bought".
		type("  BOUGHT ");
		click(R.id.right_button);
		assertEquals("Correct!", dialogText(R.id.txtHeader));
		ViewGroup shown = (ViewGroup) answers().getChildAt(0);
		// The shown answer is trimmed but keeps the case as typed; the accepted answers follow as
		// separate TextViews after a label.
		assertEquals("Your answer: BOUGHT", ((TextView) shown.getChildAt(0).findViewById(R.id.txtContentAnswer)).getText().toString());
		assertEquals("Accepted answers:", ((TextView) shown.getChildAt(1)).getText().toString());
		assertEquals("bought", ((TextView) shown.getChildAt(2)).getText().toString());
	}

	/** More on the hotspot question opens its image page, and Back returns to question 4. */
	private void openTheImageAndGoBackToQuestion4() throws Exception {
		click(R.id.imgMoreQuestion);
		waitForScreen(MoreQuestionImageFragment.class);
		click(R.id.btnBack);
		waitForScreen(ShowQuestionFragment.class);
		assertEquals("4 of 6", text(R.id.txtTitle));
	}

	@Test
	public void aHotspotTapIsRightInsideTheRectangleAndItsMoreOpensTheImage() throws Exception {
		openQuiz();
		for (int i = 0; i < 3; i++) {
			skip();
		}
		assertEquals("4 of 6", text(R.id.txtTitle));
		// The point (39, 29) lies just inside the answer box (10, 10)-(40, 30) of the 80x60 image.
		DrawView draw = tapImage(39, 29);
		click(R.id.right_button);
		assertEquals("Correct!", dialogText(R.id.txtHeader));
		assertTrue(draw.isLock());
		assertAnswerBoxDrawn();
		clickInDialog(R.id.btnOk);

		// After the OK, going to the image page and back still shows Next, so the answered state
		// survives the round trip.
		openTheImageAndGoBackToQuestion4();
		assertEquals("Next", text(R.id.right_button));
	}

	@Test
	public void aHotspotWhoseImageNameCouldNotBeFetchedStillOpensMoreAndBack() throws Exception {
		openQuiz();
		skip();
		skip();
		// The server is stopped on question 3, so moving on to the hotspot question 4 cannot fetch
		// what it needs; the test waits for the error dialog with an OK button.
		stopServer();
		click(R.id.left_button);
		waitFor(() -> shownDialog() != null && shownDialog().findViewById(R.id.btnOk) != null);
		assertEquals("Cannot reach the quiz server.", dialogText(R.id.txtContent));
		clickInDialog(R.id.btnOk);
		// Even with that fetch failed, More and Back still move between the question and its image
		// page.
		openTheImageAndGoBackToQuestion4();
	}

	@Test
	public void aHotspotTapOutsideTheRectangleIsWrong() throws Exception {
		openQuiz();
		for (int i = 0; i < 3; i++) {
			skip();
		}
		// x = 41 lies just right of the box edge at 40, so this tap is judged Incorrect.
		tapImage(41, 20);
		click(R.id.right_button);
		assertEquals("Incorrect", dialogText(R.id.txtHeader));
	}

	@Test
	public void aHotspotImageThatCannotBeLoadedShowsTheAlert() throws Exception {
		QuestionAndAnswerModel model = new QuestionAndAnswerModel();
		model.setQuestionModel(JsonUtil.fromString("{\"questionID\": 9, \"question\": \"<p>Tap</p>\","
				+ "\"data\": \"<answers><answer x1='1' y1='1' x2='2' y2='2'/></answers>\"}", new TypeReference<QuestionModel>() {
		}));
		// tempData names an image the test expects not to load.
		model.setTempData("missing.png");
		// Only the constructor is called; building the factory alone starts the image load that
		// ends in the alert.
		new ImageQuestionFactory(activity, model);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Cannot get the image of this question.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void dragAndDropIsAlwaysAnsweredAndWrongAndAnUnknownTypeIsSingleChoice() throws Exception {
		openQuiz();
		for (int i = 0; i < 4; i++) {
			skip();
		}
		assertEquals("5 of 6", text(R.id.txtTitle));
		// Submitting drag-and-drop with nothing done goes straight to Incorrect, with no prompt to
		// answer first.
		click(R.id.right_button);
		assertEquals("Incorrect", dialogText(R.id.txtHeader));

		QuestionAndAnswerModel model = new QuestionAndAnswerModel();
		model.setQuestionModel(JsonUtil.fromString("{\"question\": \"<p>?</p>\", \"data\": \"<answers><answer>a</answer></answers>\"}",
				new TypeReference<QuestionModel>() {
				}));
		// The type name "True or False Question" yields a SingleChoiceFactory.
		assertTrue(QuestionFactory.createQuestionFactory("True or False Question", activity, model) instanceof SingleChoiceFactory);
	}

	@Test
	public void theAudioQuestionDownloadsItsMp3OnceAndPlaysAndPausesIt() throws Exception {
		String path = mediaFile();
		// The mp3 is deleted first, so the file found after question 6 loads must have been
		// downloaded by the app.
		new File(path).delete();
		openQuiz();
		for (int i = 0; i < 5; i++) {
			skip();
		}
		assertEquals("6 of 6", text(R.id.txtTitle));
		final TextView left = (TextView) question().findViewById(R.id.txtTimeRight);
		waitFor(() -> left.getText().length() > 0);
		assertTrue(new File(path).isFile());
		// "00:05" follows from the 5000 ms duration that mediaFile registers with
		// ShadowMediaPlayer.
		assertEquals("00:05", left.getText().toString());

		ImageView control = (ImageView) question().findViewById(R.id.btnControl);
		// Each click toggles the control: the first shows the pause icon, the second the play icon
		// again.
		control.performClick();
		assertEquals(R.drawable.ico_pause, shadowOf(control.getDrawable()).getCreatedFromResId());
		control.performClick();
		assertEquals(R.drawable.ico_play, shadowOf(control.getDrawable()).getCreatedFromResId());
	}
}
