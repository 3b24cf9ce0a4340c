/*
 * Choice question on the media layout that only looks up its player instead of loading question
 * text. With setDataAnswer empty and isAnswerTrue false, a validated check stores no choices and
 * always shows the incorrect dialog.
 */
package com.brileria.grammar.test.free.controler.question;

import android.content.Context;

import com.brileria.grammar.test.free.model.server.QuestionAndAnswerModel;
import com.brileria.grammar.test.free.v2.R;
import com.brileria.grammar.test.free.widget.media.player.SimpleControlMediaPlayer;

public class MediaQuestionFactory extends ChoiceQuestionFactory {

	public MediaQuestionFactory(Context context,QuestionAndAnswerModel _model) {
		super(context, _model);
	}


	@Override
	protected boolean isAnswerTrue() {
		return false;
	}

	@Override
	protected void setDataAnswer() {
		
	}
	
	@Override
	protected int getViewInflate() {
		return R.layout.layout_media_question;
	}
	
	private SimpleControlMediaPlayer player;
	@Override
	protected void initContentQuestion() {
		player = (SimpleControlMediaPlayer)findViewById(R.id.player);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The media layout must contain the player, which is not null-checked here.
		player.onDestroy();
	}

}
