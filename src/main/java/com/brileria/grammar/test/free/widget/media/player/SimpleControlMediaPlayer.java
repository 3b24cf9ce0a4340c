/*
 * Wraps a MediaPlayer in a small layout: setUriResourceToPlayer loads a file, clicks toggle play
 * and pause, and a Runnable posted on the main Handler refreshes both time labels each second.
 * onDestroy releases the player and removes pending refreshes; this class calls it itself only
 * when a new file is loaded.
 */
package com.brileria.grammar.test.free.widget.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brileria.grammar.test.free.util.DateTimeUtil;
import com.brileria.grammar.test.free.util.LogTracker;
import com.brileria.grammar.test.free.v2.R;

import java.io.IOException;

/**
 * Plays one audio file: btnControl plays and pauses, timer shows the position and txtTimeRight the
 * time left, refreshed every second while it plays.
 */
public class SimpleControlMediaPlayer extends LinearLayout implements View.OnClickListener {
	private static final long REFRESH_TIME = 1000;

	private ImageView btnControl;
	private TextView timer;
	private TextView txtTimeRight;
	private MediaPlayer player;
	private final Handler handler = new Handler();
	/**
	 * Reposts itself only while the player is playing, so after a pause or the end of the file one
	 * last refresh runs and the chain stops.
	 */
	private final Runnable refreshTime = new Runnable() {
		@Override
		public void run() {
			showTime();
			if (player != null && player.isPlaying()) {
				handler.postDelayed(this, REFRESH_TIME);
			}
		}
	};

	public SimpleControlMediaPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		View.inflate(context, R.layout.layout_media_player, this);
		btnControl = (ImageView) findViewById(R.id.btnControl);
		timer = (TextView) findViewById(R.id.timer);
		txtTimeRight = (TextView) findViewById(R.id.txtTimeRight);
		btnControl.setOnClickListener(this);
	}

	/**
	 * Loads the file at path; a file that cannot be read leaves the player empty.
	 */
	public void setUriResourceToPlayer(String path) {
		// Frees any player loaded before and cancels its refreshes, so loading a second file does
		// not leave the first one held.
		onDestroy();
		player = new MediaPlayer();
		try {
			player.setDataSource(path);
			player.prepare();
		} catch (IOException e) {
			LogTracker.writeExceptionLogToFile(e);
			// The failed player is released and set to null so onClick and showTime do nothing
			// with it.
			player.release();
			player = null;
			return;
		}
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				// isPlaying is false now, so the refresh chain ends by itself.
				btnControl.setImageResource(R.drawable.ico_play);
				showTime();
			}
		});
		showTime();
	}

	@Override
	public void onClick(View v) {
		if (player == null) {
			return;
		}
		if (player.isPlaying()) {
			player.pause();
			btnControl.setImageResource(R.drawable.ico_play);
		} else {
			player.start();
			btnControl.setImageResource(R.drawable.ico_pause);
			handler.postDelayed(refreshTime, REFRESH_TIME);
		}
		showTime();
	}

	private void showTime() {
		if (player != null) {
			int position = player.getCurrentPosition();
			timer.setText(DateTimeUtil.getTime(position));
			// Time left is duration minus position: 185000 and 60000 ms give "02:05".
			txtTimeRight.setText(DateTimeUtil.getTime(player.getDuration() - position));
		}
	}

	public void onDestroy() {
		handler.removeCallbacks(refreshTime);
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
