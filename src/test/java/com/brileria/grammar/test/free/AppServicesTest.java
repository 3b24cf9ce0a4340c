/*
 * Robolectric tests of network failures, screen switching, logging and fonts, built on
 * AppTestSupport's activity, controller, local QuizServer and view helpers. Failures come from
 * stopping the server, faking a disconnected network, or listening on the server's port with a raw
 * ServerSocket that accepts and then stays silent or closes. Each failing start must end in a
 * dialog with one message per kind of failure while SplashScreen stays shown.
 */
package com.brileria.grammar.test.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.brileria.grammar.test.free.component.fragment.AboutProVersionFragment;
import com.brileria.grammar.test.free.component.fragment.LoginFragment;
import com.brileria.grammar.test.free.component.fragment.SplashScreen;
import com.brileria.grammar.test.free.util.LogTracker;
import com.brileria.grammar.test.free.v2.R;
import com.brileria.grammar.test.free.widget.DefaultButton;
import com.brileria.grammar.test.free.widget.DefaultTextView;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import quizserver.QuizServer;

public class AppServicesTest extends AppTestSupport {

	private void loseNetwork() {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The shadow ConnectivityManager now reports a disconnected Wi-Fi network, so
		// HttpUtils.checkStatusNetwork returns false.
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
	}

	/** The connections that socket takes, on a thread of its own, so that the main looper can run meanwhile. */
	private List<Socket> acceptInBackground(ServerSocket socket) {
		List<Socket> accepted = Collections.synchronizedList(new ArrayList<Socket>());
		// accept blocks, so it runs on its own thread; tests poll the returned list instead of
		// joining that thread.
		new Thread(() -> {
			try {
				accepted.add(socket.accept());
			} catch (Exception e) {
				// the socket was closed before a connection came
			}
		}).start();
		return accepted;
	}

	private void startFailsWith(String message) throws Exception {
		click(R.id.btnStart);
		// Waiting for btnOk tells the message dialog apart from any other dialog shown meanwhile.
		waitFor(() -> shownDialog() != null && shownDialog().findViewById(R.id.btnOk) != null);
		assertEquals(message, dialogText(R.id.txtContent));
		clickInDialog(R.id.btnOk);
		assertNull(shownDialog());
		assertTrue(shownScreen() instanceof SplashScreen);
	}

	@Test
	public void theFooterOpensTheProPageAndLoginShowsItsTitle() throws Exception {
		click(R.id.layout_footer);
		waitForScreen(AboutProVersionFragment.class);
		activity.switchFragment(LoginFragment.class);
		waitForScreen(LoginFragment.class);
		assertEquals("Log in", text(R.id.txtTitle));
	}

	@Test
	public void losingTheNetworkWhileShownShowsTheDialogAndNothingWhileStopped() throws Exception {
		loseNetwork();
		// The dialog is expected once the main looper has handled this broadcast.
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		assertEquals("Network unavailable", dialogText(R.id.txtHeader));
		clickInDialog(R.id.btnOk);
		assertNull(shownDialog());

		controller.pause().stop();
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		assertNull(shownDialog());
	}

	@Test
	public void aDownloadWithoutNetworkIsNotMadeAndSaysSo() throws Exception {
		// The server is stopped too, so the message can only come from the missing network.
		stopServer();
		loseNetwork();
		startFailsWith("No network connection.");
	}

	@Test
	public void aServerThatIsDownOrAnswersAnErrorIsAnIOError() throws Exception {
		stopServer();
		// A refused connection is an IOException other than a timeout, which getRespone marks as
		// OTHER.
		startFailsWith("Cannot reach the quiz server.");
		File empty = Files.createTempDirectory("empty").toFile();
		// A server on an empty folder is expected to answer with an error status, which getRespone
		// also turns into OTHER.
		server = new QuizServer(empty, serverPort()).start();
		startFailsWith("Cannot reach the quiz server.");
	}

	@Test
	public void aServerThatDoesNotAnswerInTimeIsATimeout() throws Exception {
		stopServer();
		// The connection is made but no reply comes, so the read times out after 10 seconds:
		// SOCKET_TIMEOUT, not the connect TIMEOUT.
		try (ServerSocket silent = new ServerSocket(serverPort())) {
			List<Socket> accepted = acceptInBackground(silent);
			try {
				startFailsWith("The quiz server took too long to answer.");
			} finally {
				for (Socket socket : accepted) {
					socket.close();
				}
			}
		}
	}

	@Test
	public void aFailureWhileTheAppIsStoppedShowsItsDialogOnReturn() throws Exception {
		stopServer();
		try (ServerSocket closing = new ServerSocket(serverPort())) {
			List<Socket> accepted = acceptInBackground(closing);
			click(R.id.btnStart);
			waitFor(() -> !accepted.isEmpty());
			// Saving the instance state before stop makes an ordinary fragment commit throw, so
			// the failure dialog must be added without one.
			controller.pause().saveInstanceState(new Bundle()).stop();
			// Closing the accepted connection without a reply makes the pending request fail while
			// the app is stopped.
			accepted.get(0).close();
		}
		waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DialogNetworkUnavaiable") != null);
		controller.restart().resume();
		idle();
		assertEquals("Cannot reach the quiz server.", dialogText(R.id.txtContent));
	}

	@Test
	public void theLogFileGetsUseMessagesAndUncaughtExceptions() throws Exception {
		Field path = LogTracker.class.getDeclaredField("logfilePath");
		path.setAccessible(true);
		File log = new File((File) path.get(null), "quizappp_log.txt");
		LogTracker.writeLogToFile("a message");
		// The handler the app finds (the platform's, which ends the process) is still called.
		List<Throwable> passedOn = new ArrayList<Throwable>();
		// Set before onCreate so the app's handler finds it as the previous handler and must pass
		// the exception on to it.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
		activity.getApplication().onCreate();
		IllegalStateException boom = new IllegalStateException("boom");
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);
		assertEquals(Collections.singletonList(boom), passedOn);
		// Destroying the activity is expected to write the stop line that the last assertion looks
		// for.
		controller.pause().stop().destroy();
		String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
		assertTrue(text.contains("start using app: "));
		assertTrue(text.contains("a message\n"));
		assertTrue(text.contains("java.lang.IllegalStateException: boom\n\tat "));
		assertTrue(text.trim().substring(text.trim().lastIndexOf('\n') + 1).startsWith("stop using app: "));
	}

	@Test
	public void theDefaultWidgetsShowTheirTextInTheBundledFont() throws Exception {
		DefaultTextView version = (DefaultTextView) view(R.id.txtVersionName);
		assertEquals("Free Version", version.getText().toString());
		assertEquals(Typeface.createFromAsset(activity.getAssets(), "OpenSans-Regular.ttf"), version.getTypeface());
		assertEquals("Intro", ((DefaultButton) view(R.id.btnIntro)).getText().toString());
	}
}
