/*
 * Covers the running quiz: the countdown on the main looper's clock, in the foreground and while
 * the activity is stopped; moving between questions with skip, submit and Next; and single-choice
 * picking. Each test opens quiz 101 through QuizTestSupport.openQuiz and then drives the looper's
 * clock or the question buttons directly.
 */
package com.brileria.grammar.test.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;

import com.brileria.grammar.test.free.component.fragment.MoreQuestionTextFragment;
import com.brileria.grammar.test.free.component.fragment.ShowQuestionFragment;
import com.brileria.grammar.test.free.v2.R;

import java.time.Duration;

import org.junit.Test;

public class TakeQuizTest extends QuizTestSupport {

	@Test
	public void theCountdownShowsTheResultWhenItRunsOut() throws Exception {
		openQuiz();
		// Advancing the main looper's clock by 2 s moves the 10-minute countdown to 09:58.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("09:58", text(R.id.txtContentTime));
		// 600 s more runs the time out, and with nothing answered the Done dialog reports a fail.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(600));
		assertEquals("Done", dialogText(R.id.txtHeader));
		assertEquals("You did not pass this quiz.", dialogText(R.id.txtContent));
	}

	@Test
	public void aCountdownThatRunsOutInTheBackgroundShowsTheResultOnReturn() throws Exception {
		openQuiz();
		controller.pause().stop();
		// While the activity is stopped, no dialog shows even after the time has run out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(601));
		assertNull(shownDialog());
		// The result dialog appears only once the activity is restarted and resumed.
		controller.restart().resume();
		idle();
		assertEquals("Done", dialogText(R.id.txtHeader));
	}

	@Test
	public void skipSubmitAndNextFollowTheAnswerRules() throws Exception {
		openQuiz();
		assertEquals("1 of 6", text(R.id.txtTitle));
		assertEquals("<html><p>Yesterday I ___ to school.</p></html>",
				shadowOf((WebView) question().findViewById(R.id.txtQuestion)).getLastLoadDataWithBaseURL().data);
		skip();
		assertEquals("2 of 6", text(R.id.txtTitle));
		// Submitting with nothing picked shows a prompt, and the button still reads Submit after
		// it is closed.
		click(R.id.right_button);
		assertEquals("Please answer the question first.", dialogText(R.id.txtHeader));
		clickInDialog(R.id.btnOK);
		assertEquals("Submit", text(R.id.right_button));

		pick(2);
		click(R.id.right_button);
		assertEquals("Incorrect", dialogText(R.id.txtHeader));
		assertEquals("Option #3, seen, is the past participle: 2 of 3 (67%) are past simple.", dialogText(R.id.txtContent));
		assertEquals("Next", text(R.id.right_button));
		// The left button of the Incorrect dialog opens the explanation page.
		clickInDialog(R.id.btnleft);
		waitForScreen(MoreQuestionTextFragment.class);
		// Given as it is, not as a URL whose "#" and "%" would cut or garble it.
		assertEquals("<html>Option #3, seen, is the past participle: 2 of 3 (67%) are past simple.</html>",
				shadowOf((WebView) view(R.id.txt_detail_Question)).getLastLoadDataWithBaseURL().data);
		click(R.id.btnBack);
		waitForScreen(ShowQuestionFragment.class);
		assertEquals("2 of 6", text(R.id.txtTitle));

		// Once question 2 has been answered, the right button reads Next and moves on to question
		// 3.
		click(R.id.right_button);
		assertEquals("3 of 6", text(R.id.txtTitle));
		assertEquals("Submit", text(R.id.right_button));
		// Four skips from question 3 pass 4, 5 and 6 and wrap round to 1.
		for (int i = 0; i < 4; i++) {
			skip();
		}
		assertEquals("1 of 6", text(R.id.txtTitle));
		// The next skip passes over the answered question 2 and lands on 3.
		skip();
		assertEquals("3 of 6", text(R.id.txtTitle));
	}

	@Test
	public void singleChoiceKeepsOnePickAndAcceptsTheCorrectOption() throws Exception {
		openQuiz();
		// Picking option 1 and then option 0 leaves only option 0 checked.
		pick(1);
		pick(0);
		assertEquals(R.drawable.ico_checked, shadowOf(((ImageView) answers().getChildAt(0).findViewById(R.id.imgStatusAnswer)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.ico_check, shadowOf(((ImageView) answers().getChildAt(1).findViewById(R.id.imgStatusAnswer)).getDrawable()).getCreatedFromResId());
		click(R.id.right_button);
		assertEquals("Correct!", dialogText(R.id.txtHeader));
		clickInDialog(R.id.btnOk);
		assertNull(shownDialog());
	}
}
