package com.brileria.grammar.test.free.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadUtil {
	private static final String DOWNLOAD_SUCCESS = "DOWNLOAD_SUCCESS";
	private static final String NO_NETWORK = "NO_NETWORK";
	private static final String DOWNLOAD_FAILED = "DOWNLOAD_FAILED";

	/**
	 * The part after the last "/": "a/b/c.mp3" gives "c.mp3".
	 */
	public static String getFileNameFromPath(String path) {
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/**
	 * Saves what url serves as folder/fileName. Returns DOWNLOAD_SUCCESS, NO_NETWORK or
	 * DOWNLOAD_FAILED; a failed download leaves no file behind.
	 */
	public static String dowloader(Context context, String url, String folder, String fileName) {
		if (!HttpUtils.checkStatusNetwork(context)) {
			return NO_NETWORK;
		}
		File file = new File(folder, fileName);
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return DOWNLOAD_FAILED;
				}
				file.getParentFile().mkdirs();
				InputStream input = connection.getInputStream();
				OutputStream output = new FileOutputStream(file);
				try {
					copy(input, output);
				} finally {
					output.close();
					input.close();
				}
			} finally {
				connection.disconnect();
			}
			return DOWNLOAD_SUCCESS;
		} catch (IOException e) {
			LogTracker.writeExceptionLogToFile(e);
			file.delete();
			return DOWNLOAD_FAILED;
		}
	}

	/**
	 * Writes all that input holds to output; neither is closed.
	 */
	public static void copy(InputStream input, OutputStream output) throws IOException {
		byte[] buffer = new byte[4096];
		int length;
		while ((length = input.read(buffer)) > 0) {
			output.write(buffer, 0, length);
		}
	}
}
