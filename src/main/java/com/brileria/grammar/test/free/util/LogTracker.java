/*
 * Appends plain-text lines to a log file in external storage, covering app start and stop
 * timestamps and exception stack traces.
 */
package com.brileria.grammar.test.free.util;

import android.annotation.SuppressLint;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

public final class LogTracker {

	/** string log file */
	private static final String logfileName = "quizappp_log.txt";
	
	/** the file path to write the log */
	private static final File logfilePath = Environment.getExternalStorageDirectory();
	
    public static synchronized void writeLogToFile(String pMessage) {
		// Each message is appended as one line; a write that fails is only printed.
		try {
			// Creates the storage directory if it is missing before writing; the boolean result is
			// ignored.
			logfilePath.mkdirs();
			// The true flag opens the file in append mode, so earlier log lines are kept.
			FileWriter writer = new FileWriter(new File(logfilePath, logfileName), true);
			writer.write(pMessage + "\n");
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static synchronized void writeExceptionLogToFile(Exception pException) {
		StringWriter stackTrace = new StringWriter();
		// Renders the whole stack trace into one string so it is written as a single message; the
		// nested synchronized call re-enters the same class lock, which Java allows.
		pException.printStackTrace(new PrintWriter(stackTrace));
		writeLogToFile(stackTrace.toString());
	}
    
    @SuppressLint("NewApi")
    public static void startUsingApp() {
		writeLogToFile("start using app: " + new Date());
	}
    
    public static void stopUsingApp() {
		writeLogToFile("stop using app: " + new Date());
	}
}
