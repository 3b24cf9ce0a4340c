/*
 * Sets up the process when the app starts. It registers the quiz database helper with the shared
 * DatabaseTransaction, configures the global image loader, and installs a crash handler that
 * writes stack traces to the log file. Later code that reaches the database or loads images
 * depends on this setup.
 */
package com.brileria.grammar.test.free;

import android.app.Application;

import com.brileria.grammar.test.free.database.QuizDataHelper;
import com.brileria.grammar.test.free.util.LogTracker;
import com.brileria.grammar.test.free.util.task.QuizImageDownloader;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.galreren.libs.database.DatabaseTransaction;

import java.io.PrintWriter;
import java.io.StringWriter;

public class QuizApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		// The helper is registered before anything else in onCreate, so later code that goes
		// through DatabaseTransaction finds it.
		QuizDataHelper instance = QuizDataHelper
				.getInstance(getApplicationContext());
		DatabaseTransaction.getInstance().registerHelper(instance);
		initUniversalLibs();
		writeLogExceptionApp();

	}

	private void initUniversalLibs() {
		// The memory cache limit is 2 * 1024 * 1024 = 2,097,152 bytes. The cache drops the
		// least-used images once that limit is passed. Downloads go through QuizImageDownloader
		// instead of the library default.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).writeDebugLogs()
				.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
				.imageDownloader(new QuizImageDownloader(getApplicationContext()))
				.build();
		// ImageLoader is a singleton, and it must be initialised here before any display call uses
		// it.
		ImageLoader.getInstance().init(config);
	}

	private void writeLogExceptionApp() {
		// This replaces the default handler for every thread. The stack trace is written through
		// LogTracker and printed to stderr, then the previous handler (the platform's, which ends
		// the process) is called.
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread th, Throwable ex) {
				StringWriter stackTrace = new StringWriter();
				ex.printStackTrace(new PrintWriter(stackTrace));
				LogTracker.writeLogToFile(stackTrace.toString());
				System.err.println(stackTrace);
				if (previous != null) {
					previous.uncaughtException(th, ex);
				}
			}
		});
	}

}
