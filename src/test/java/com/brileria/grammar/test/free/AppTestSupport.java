package com.brileria.grammar.test.free;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.brileria.grammar.test.free.database.table.ITableDefine;
import com.brileria.grammar.test.free.v2.R;
import com.galreren.libs.database.DatabaseTransaction;
import com.galreren.libs.database.table.Table;

import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import quizserver.QuizServer;

/**
 * Starts the stand-in quiz server on stubs/data at the address the build gives (quiz.server) and
 * MainActivity on empty tables, and waits for what the app does off the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
	protected QuizServer server;
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	/** The port of the quiz server that the build points the app at. */
	protected static int serverPort() throws Exception {
		return new URL(System.getProperty("quiz.server")).getPort();
	}

	@Before
	public void startServerAndApp() throws Exception {
		server = new QuizServer(new File("stubs/data"), serverPort()).start();
		for (Table table : new Table[]{ITableDefine.CATEGORIES_PARENT_TABLE, ITableDefine.CATEGORIES_CHILD_TABLE, ITableDefine.QUESTION_TABLE}) {
			DatabaseTransaction.getInstance().getDatabase().delete(table.getName(), null, null);
		}
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		idle();
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper, its clock and layout until condition holds, for 20 seconds at most. */
	protected void waitFor(Callable<Boolean> condition) throws Exception {
		long deadline = System.currentTimeMillis() + 20000;
		idle();
		while (!condition.call()) {
			if (System.currentTimeMillis() > deadline) {
				fail("timed out waiting");
			}
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}

	protected Fragment shownScreen() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
	}

	protected void waitForScreen(final Class<? extends Fragment> screen) throws Exception {
		waitFor(() -> screen.isInstance(shownScreen()));
	}

	protected View view(int id) {
		return shownScreen().getView().findViewById(id);
	}

	protected String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	/** The dialog shown last that is still showing, or null. */
	protected Dialog shownDialog() {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			if (dialogs.get(i).isShowing()) {
				return dialogs.get(i);
			}
		}
		return null;
	}

	protected String dialogText(int id) {
		return ((TextView) shownDialog().findViewById(id)).getText().toString();
	}

	protected void clickInDialog(int id) {
		shownDialog().findViewById(id).performClick();
		idle();
	}

	protected void click(int id) {
		view(id).performClick();
		idle();
	}
}
