package com.brileria.grammar.test.free.util;

import android.annotation.SuppressLint;
import android.os.Environment;

import java.io.File;

/**
 * Final with only static members; the two file writers lock on LogTracker.class, so callers run
 * one at a time.
 */
public final class LogTracker {

	/** string log file */
	private static final String logfileName = "quizappp_log.txt";
	
	/** the file path to write the log */
	private static final File logfilePath = Environment.getExternalStorageDirectory();
	
    public static synchronized void writeLogToFile(String pMessage) {}

	public static synchronized void writeExceptionLogToFile(Exception pException) {}
    
    @SuppressLint("NewApi")
    public static void startUsingApp() { }
    
    public static void stopUsingApp() { }
}
