package com.brileria.grammar.test.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.brileria.grammar.test.free.component.fragment.CategoriesChildFragment;
import com.brileria.grammar.test.free.component.fragment.CategoriesParentFragment;
import com.brileria.grammar.test.free.component.fragment.InfomationQuizTestFragment;
import com.brileria.grammar.test.free.component.fragment.ShowQuestionFragment;
import com.brileria.grammar.test.free.controler.question.BaseQuestionFactory;
import com.brileria.grammar.test.free.util.IURLDefine;
import com.brileria.grammar.test.free.v2.R;
import com.brileria.grammar.test.free.widget.DrawView;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Walks from the splash to question 1 of the sample quiz 101 (single, multiple, free text,
 * hotspot, drag-and-drop and audio question) and answers questions as a user would.
 */
public abstract class QuizTestSupport extends AppTestSupport {

	protected void openQuiz() throws Exception {
		mediaFile();
		click(R.id.btnStart);
		waitForScreen(CategoriesParentFragment.class);
		((ListView) view(R.id.lstItem)).performItemClick(null, 0, 0);
		waitForScreen(CategoriesChildFragment.class);
		((ListView) view(R.id.lstCategory)).performItemClick(null, 0, 0);
		waitForScreen(InfomationQuizTestFragment.class);
		click(R.id.btnContinue);
		waitForScreen(ShowQuestionFragment.class);
	}

	protected BaseQuestionFactory question() {
		return (BaseQuestionFactory) ((ViewGroup) view(R.id.content_question)).getChildAt(0);
	}

	protected ViewGroup answers() {
		return (ViewGroup) question().findViewById(R.id.layout_contain_answer);
	}

	/** Waits, as a user must, until no dialog (such as the loading one) covers the question. */
	protected void settle() throws Exception {
		waitFor(() -> shownDialog() == null);
	}

	/** Skip: the left button while the quiz runs. */
	protected void skip() throws Exception {
		click(R.id.left_button);
		settle();
	}

	/** Taps the check icon of option index of a choice question. */
	protected void pick(int index) throws Exception {
		settle();
		answers().getChildAt(index).findViewById(R.id.imgStatusAnswer).performClick();
		idle();
	}

	/** Submit, then OK on the answer dialog, then Next. */
	protected void submitAndNext() {
		click(R.id.right_button);
		clickInDialog(shownDialog().findViewById(R.id.btnOk) != null ? R.id.btnOk : R.id.btnRight);
		click(R.id.right_button);
	}

	protected void type(String text) {
		((EditText) answers().findViewById(R.id.edtAnswer)).setText(text);
	}

	/**
	 * Waits for the hotspot image, then taps with a finger, through the activity's window, the
	 * point (x, y) of the 80x60 sample image as it shows on screen.
	 */
	protected DrawView tapImage(final float x, final float y) throws Exception {
		final ImageView image = (ImageView) answers().findViewById(R.id.imgContent);
		waitFor(() -> image.getDrawable() != null && image.getHeight() > 0);
		int[] place = new int[2];
		image.getLocationOnScreen(place);
		float screenX = place[0] + x * image.getWidth() / 80f, screenY = place[1] + y * image.getHeight() / 60f;
		for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, screenX, screenY, 0));
		}
		idle();
		return (DrawView) answers().findViewById(R.id.layoutDraw);
	}

	/**
	 * Waits for the hotspot image, then checks that DrawView draws the sample's answer box,
	 * (10, 10)-(40, 30) of the 80x60 image, over the image as it shows.
	 */
	protected void assertAnswerBoxDrawn() throws Exception {
		final ImageView image = (ImageView) answers().findViewById(R.id.imgContent);
		waitFor(() -> image.getDrawable() != null && image.getHeight() > 0);
		DrawView draw = (DrawView) answers().findViewById(R.id.layoutDraw);
		Canvas canvas = new Canvas(Bitmap.createBitmap(draw.getWidth(), draw.getHeight(), Bitmap.Config.ARGB_8888));
		draw.draw(canvas);
		RectF answer = new RectF();
		shadowOf(canvas).getDrawnPath(1).computeBounds(answer, true);
		float x = image.getWidth() / 80f, y = image.getHeight() / 60f;
		assertEquals(new RectF(10 * x, 10 * y, 40 * x, 30 * y).toShortString(), answer.toShortString());
	}

	/** Robolectric's MediaPlayer plays only the files it is told of: the sample mp3, 5 s long. */
	protected String mediaFile() {
		String path = IURLDefine.APP_FOLDER_MEDIA + "/listen.mp3";
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
		return path;
	}

	/**
	 * Answers the six questions of quiz 101: of the five that can be right (all but the
	 * drag-and-drop one), the first right ones right and the others wrong.
	 */
	protected void answerAll(int right) throws Exception {
		pick(right > 0 ? 0 : 1);
		submitAndNext();
		pick(right > 1 ? 0 : 2);
		if (right > 1) {
			pick(1);
		}
		submitAndNext();
		type(right > 2 ? " Bought " : "buyed");
		submitAndNext();
		tapImage(right > 3 ? 25 : 70, right > 3 ? 20 : 50);
		submitAndNext();
		submitAndNext();
		pick(right > 4 ? 0 : 1);
		submitAndNext();
	}
}
