/*
 * Shows an image question in which the user marks a spot that AnswerImageComponent compares with a
 * target rectangle parsed from the question's XML. The image file name is fetched from the server
 * by question ID, kept in the model's tempData and reused when the view is rebuilt. Checking locks
 * touch and draws the correct area. The user's coordinates are saved as a one-element answer list,
 * which an answered model replays in review mode.
 */
package com.brileria.grammar.test.free.controler.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.brileria.grammar.test.free.model.server.ModelInfomationQuestionImage;
import com.brileria.grammar.test.free.model.server.QuestionAndAnswerModel;
import com.brileria.grammar.test.free.model.server.xml.ImageQuestionModel;
import com.brileria.grammar.test.free.util.Constant;
import com.brileria.grammar.test.free.util.CoordinatesUserSelect;
import com.brileria.grammar.test.free.util.IURLDefine;
import com.brileria.grammar.test.free.util.LogTracker;
import com.brileria.grammar.test.free.util.XmlUtil;
import com.brileria.grammar.test.free.util.task.QuizJsonTask;
import com.brileria.grammar.test.free.widget.AnswerImageComponent;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class ImageQuestionFactory extends BaseQuestionFactory {
	private AnswerImageComponent viewImage;
	/**
	 * Parsed from XML once per instance.
	 */
	private ImageQuestionModel model;

	public ImageQuestionFactory(Context context, AttributeSet attrs,
			int defStyle, QuestionAndAnswerModel _model) {
		super(context, attrs, defStyle, _model);
	}

	public ImageQuestionFactory(Context context, AttributeSet attrs,
			QuestionAndAnswerModel _model) {
		super(context, attrs, _model);
	}

	public ImageQuestionFactory(Context context, QuestionAndAnswerModel _model) {
		super(context, _model);
	}

	@Override
	protected boolean isAnswerTrue() {
		return viewImage.isAnswerTrue();
	}

	/**
	 * Always stores a one-element list, which review mode reads back at index 0.
	 */
	@Override
	protected void setDataAnswer() {
		List<CoordinatesUserSelect> lstData = new ArrayList<CoordinatesUserSelect>();
		lstData.add(viewImage.getDrawView().getCoordinatesUserSelect());
		questionModel.setLstAnswer(lstData);
	}

	@Override
	public boolean isUserWasAnswer() {
		return viewImage.isUserAnswer();
	}

	@Override
	protected void initContentAnswer() {
		LogTracker.writeLogToFile("init data Image question");
		super.initContentAnswer();
		paserDataAnswer();
	}

	private void paserDataAnswer() {
		LogTracker.writeLogToFile("paser data answer");
		if (questionModel != null) {
			if (model == null) {
				LogTracker.writeLogToFile("get data from xml");
				model = XmlUtil.fromString(questionModel.getQuestionModel()
						.getData(), ImageQuestionModel.class);
			}
			if (viewImage == null) {
				LogTracker.writeLogToFile("init data to AnswerImageComponent");
				viewImage = new AnswerImageComponent(getContext());
				// Target rectangle from the answer's corner points x1, y1, x2, y2.
				viewImage.setCoordinatesResult(model.getAnswer().getX1(), model
						.getAnswer().getY1(), model.getAnswer().getX2(), model
						.getAnswer().getY2());
				// Centres this layout's children.
				setGravity(Gravity.CENTER);
				answerContainer.addView(viewImage.getAnswerComponent(),
						new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.MATCH_PARENT));
			}
			LogTracker.writeLogToFile("check image have load in device ?");
			// A null tempData means the image name is not known yet, so it is requested; otherwise
			// the cached name is loaded directly.
			if (questionModel.getTempData() == null) {
				LogTracker.writeLogToFile("load image from server");
				getNameImage(questionModel.getQuestionModel().getQuestionID()
						+ "");
			} else {
				LogTracker.writeLogToFile("load image from cache");
				loadImageQuestion(questionModel.getTempData().toString());
			}
			// An answered model reopens locked in review mode with the saved selection drawn.
			if (questionModel.isAnswer()) {
				viewImage.lockTouch();
				List<CoordinatesUserSelect> data = (List) questionModel.getLstAnswer();
				viewImage.getDrawView().setMode(Constant.MODE_QUIZ.REVIEW_QUIZ);
				viewImage.getDrawView().setCoordinatesUserSelect(data.get(0));
			}
		}
	}

	/**
	 * Fetches the image list for this question asynchronously. Only the first entry is used, and
	 * its name is cached in tempData before loading so later builds skip the request.
	 */
	private void getNameImage(String idQuestion) {

		QuizJsonTask<String, List<ModelInfomationQuestionImage>> task = new QuizJsonTask<String, List<ModelInfomationQuestionImage>>() {
			@Override
			public void onTaskPostExecute(List<ModelInfomationQuestionImage> result) {
				// A null or empty result leaves tempData null and loads no image.
				if (result != null && !result.isEmpty()) {
					LogTracker.writeLogToFile("infomation of image get from server : "+ result.get(0).getFileName());
					System.out.println("get data image ok "
							+ result.get(0).getFileName());
					questionModel.setTempData(result.get(0).getFileName());
					loadImageQuestion(result.get(0).getFileName());
				}

			}

			@Override
			protected TypeReference<List<ModelInfomationQuestionImage>> getTypeReference() {
				return new TypeReference<List<ModelInfomationQuestionImage>>() {
				};
			}

		};
		LogTracker.writeLogToFile("get NAME IMAGE by "+idQuestion);
		// No request is made for an empty ID.
		if (idQuestion != null && !idQuestion.isEmpty()) {
			task.run(getContext(), true, IURLDefine
					.getLinkGetNameImage(idQuestion));
		}

	}

	private void loadImageQuestion(String nameImage) {
		LogTracker.writeLogToFile("use file image name : "+nameImage+"load bitmap");
		// Skips loading while the name or the image component is missing.
		if (nameImage != null && viewImage != null) {
			viewImage.loadImageByName(nameImage);
		}
	}

	@Override
	protected boolean actionValidateAnswer() {
		// These run before super, so input is locked and the correct area is drawn even when the
		// user has not answered and super returns false.
		viewImage.lockTouch();
		viewImage.getDrawView().drawTrueAnswer();
		return super.actionValidateAnswer();
	}

	/**
	 * tempData is set only once the image name is known; until then the image screen opens empty.
	 */
	@Override
	protected void moreQuestion() {
		if (controller != null) {
			controller.moreQuestionScreenWithImage((String) questionModel.getTempData());
		}
	}
}
