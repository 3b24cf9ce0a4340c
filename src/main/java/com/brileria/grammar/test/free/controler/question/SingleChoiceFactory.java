/*
 * Single-choice question whose text may embed an {mp3}...{/mp3} tag. getViewInflate, called from
 * the base constructor, detects the tag, builds the media link and picks the media layout.
 * initContentQuestion then downloads the file into the app media folder in a task and gives its
 * local path to the player. Each answer component registers this as its handler, and the handler
 * cancels every selected component.
 */
package com.brileria.grammar.test.free.controler.question;

import android.content.Context;
import android.util.AttributeSet;

import com.brileria.grammar.test.free.controler.IHandleSingleChoice;
import com.brileria.grammar.test.free.model.server.QuestionAndAnswerModel;
import com.brileria.grammar.test.free.util.CommonUtil;
import com.brileria.grammar.test.free.util.DownloadUtil;
import com.brileria.grammar.test.free.util.IURLDefine;
import com.brileria.grammar.test.free.util.task.BaseTask;
import com.brileria.grammar.test.free.v2.R;
import com.brileria.grammar.test.free.widget.AnswerChoiceComponent;
import com.brileria.grammar.test.free.widget.media.player.SimpleControlMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class SingleChoiceFactory extends ChoiceQuestionFactory implements IHandleSingleChoice{


	public SingleChoiceFactory(Context context, AttributeSet attrs,
			int defStyle, QuestionAndAnswerModel _model) {
		super(context, attrs, defStyle, _model);
	}

	public SingleChoiceFactory(Context context, AttributeSet attrs,
			QuestionAndAnswerModel _model) {
		super(context, attrs, _model);
	}

	public SingleChoiceFactory(Context context, QuestionAndAnswerModel _model) {
		super(context, _model);
	}


	private SimpleControlMediaPlayer player;
	@Override
	protected void initContentQuestion() {
		// haveMedia and link were set by getViewInflate earlier in the same constructor chain.
		if (!haveMedia)
			super.initContentQuestion();
		else {
			player = (SimpleControlMediaPlayer)findViewById(R.id.player);
			// Answered questions skip the download.
			if (!questionModel.isAnswer()) {
				taskgetMediaData(link);
			}
		}
	}
	
	private void taskgetMediaData(final String link) {
		BaseTask<Void, Boolean> task = new BaseTask<Void, Boolean>() {

			@Override
			public Boolean onTaskRunning(Void... params) throws IOException {
				File root = new File(IURLDefine.APP_FOLDER_MEDIA);
				if (root != null && !root.exists()) {
					// mkdir creates only the last folder, so its parent must already exist.
					root.mkdir();
				}
				File f = new File(IURLDefine.APP_FOLDER_MEDIA + "/"
						+ DownloadUtil.getFileNameFromPath(link));
				if (f.exists()) {
					return true;
				}
				String status = DownloadUtil.dowloader(mContext, link,
						IURLDefine.APP_FOLDER_MEDIA,
						DownloadUtil.getFileNameFromPath(link));
				if (status.equals("DOWNLOAD_SUCCESS"))
					return true;
				else
					return false;
			}

			@Override
			public void onTaskPostExecute(Boolean result) {
				// The player gets the path only after a successful fetch.
				if (result) {
					
					player.setUriResourceToPlayer(IURLDefine.APP_FOLDER_MEDIA
							+ "/" + DownloadUtil.getFileNameFromPath(link));
				}
			}
		};
		task.run(getContext(), true);
	}

	@Override
	protected void initContentAnswer() {
		super.initContentAnswer();
		// Runs after super has built lstComponent, so every component gets the handler.
		addEventWhenChangeSelectAnswer();
	}

	private boolean haveMedia = false;
	private String link;
	@Override
	protected int getViewInflate() {
		// Only the first value extracted from the tag becomes the media link; without a tag, or
		// with nothing extracted, the base layout is used.
		List<String> content = null;
		if (checkMediaTag())
			content = CommonUtil.getDataFromMp3Tag(getContentQuestion());

		if (content != null && !content.isEmpty()) {
			haveMedia = true;
			link = IURLDefine.getLinkMedia(content.get(0));
			return R.layout.layout_media_question;
		}
		else
			return super.getViewInflate();

	}

	private void addEventWhenChangeSelectAnswer() {
		if (lstComponent != null) {
			for (AnswerChoiceComponent component : lstComponent) {
				component.registerHandleChangeChoice(this);
			}
		}
	}

	private boolean checkMediaTag() {
		boolean ret = false;
		String content = getContentQuestion();
		// Both markers only need to appear somewhere, in either order; the question text must be
		// non-null.
		if (content.indexOf("{mp3}") > -1 && content.indexOf("{/mp3}") > -1)
			ret = true;
		return ret;
	}

	@Override
	protected String getContentQuestion() {
		return questionModel.getQuestionModel().getQuestion();
	}

	@Override
	public void onHandleEventSingltChoice() {
		refreshSelectAnswer();
	}

	private void refreshSelectAnswer() {
		if (lstComponent != null) {
			for (AnswerChoiceComponent component : lstComponent) {
				if (component.isSelectedAnswer()) {
					component.cancelAnswer();
				}
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The player is only set on the media path, hence the null check.
		if (player != null) {
			player.onDestroy();
			player = null;
		}
	}
}
