/*
 * Checks the first screen MainActivity shows: the splash with its version name and Start button,
 * and that its Intro button opens the About page, whose WebView last loaded the about link.
 */
package com.brileria.grammar.test.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.brileria.grammar.test.free.component.fragment.AboutFragment;
import com.brileria.grammar.test.free.component.fragment.SplashScreen;
import com.brileria.grammar.test.free.util.IURLDefine;
import com.brileria.grammar.test.free.v2.R;

import org.junit.Test;

public class SplashScreenTest extends AppTestSupport {

	@Test
	public void startsOnTheSplashAndIntroOpensTheAboutPage() throws Exception {
		waitForScreen(SplashScreen.class);
		assertEquals("Free Version", text(R.id.txtVersionName));
		assertEquals("Start", text(R.id.btnStart));

		// Intro is the only way tested here from the splash to the About page.
		click(R.id.btnIntro);
		waitForScreen(AboutFragment.class);
		assertEquals("About", text(R.id.txtTitle));
		assertEquals(IURLDefine.LINK_CONTENT_ABOUT, shadowOf((WebView) view(R.id.webAbout)).getLastLoadedUrl());
	}
}
