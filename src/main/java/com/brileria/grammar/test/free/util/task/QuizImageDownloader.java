package com.brileria.grammar.test.free.util.task;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * Fetches the question images for ImageLoader, with the network tasks' timeouts.
 */
public class QuizImageDownloader extends BaseImageDownloader {
	private static final int TIMEOUT = 10000;

	public QuizImageDownloader(Context context) {
		super(context, TIMEOUT, TIMEOUT);
	}
}
