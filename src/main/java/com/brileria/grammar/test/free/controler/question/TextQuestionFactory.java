/*
 * Builds and checks a grammar question whose answer the user types as free text. The accepted
 * answers are parsed once from the question's XML data, and a text-entry component is created only
 * when that parse succeeds. In review mode the component also shows the stored result and the
 * first saved answer. isAnswerTrue compares the typed text with each accepted answer, ignoring
 * case, and setDataAnswer saves the text so that later review screens can read it back.
 */
package com.brileria.grammar.test.free.controler.question;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brileria.grammar.test.free.model.server.QuestionAndAnswerModel;
import com.brileria.grammar.test.free.model.server.xml.TextQuestionModelAnswer;
import com.brileria.grammar.test.free.model.server.xml.answer;
import com.brileria.grammar.test.free.util.XmlUtil;
import com.brileria.grammar.test.free.widget.AnswerEnterTextComponent;

import java.util.ArrayList;
import java.util.List;

public class TextQuestionFactory extends BaseQuestionFactory
{
    /**
     * Created in paserDataAnswer only after dataAnswer has been parsed, so whenever this is
     * non-null, dataAnswer is non-null too.
     */
    private AnswerEnterTextComponent answer;
    /**
     * Parsed answer data from the question model; its getAnswer() list holds the accepted answers.
     */
    private TextQuestionModelAnswer dataAnswer;

    public TextQuestionFactory(Context context, AttributeSet attrs, QuestionAndAnswerModel _model) {
        super(context, attrs, _model);
    }

    public TextQuestionFactory(Context context, QuestionAndAnswerModel _model) {
        super(context , _model);

    }

    public TextQuestionFactory(Context context, AttributeSet attrs, int defStyle, QuestionAndAnswerModel _model) {
        super(context, attrs, defStyle, _model);
    }

    @Override
    protected void initContentAnswer() {
        super.initContentAnswer();
        // Runs after the base setup, which supplies answerContainer and questionModel for the
        // parse below.
        paserDataAnswer();
    }

    @Override
    protected boolean isAnswerTrue()
    {
        boolean ret = false;
        // If no answer data was parsed, there is no component either, and the answer counts as
        // wrong.
        if(answer != null && dataAnswer != null) {

            // the answer is correct if it matches any accepted answer, ignoring case
            for(answer ans : dataAnswer.getAnswer())
            {
                // For example, typing "Went" matches an accepted "went"; the loop stops at the
                // first match.
                if(ans.getAnswer().equalsIgnoreCase(answer.getTextAnswer()))
                {
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }




    @Override
    public boolean isUserWasAnswer() {
        boolean ret = false;
        // Reads the live component text, so an empty field counts as no answer yet, while any
        // non-empty text counts as answered.
        if(answer!= null && answer.getTextAnswerFromComponent() != null && answer.getTextAnswerFromComponent().length() > 0)
            ret = true;
        return ret;
    }
    private void paserDataAnswer()
    {
        // Parses only on the first call; later calls reuse the parsed data.
        if(dataAnswer == null)
            dataAnswer = XmlUtil.fromString(questionModel.getQuestionModel().getData() , TextQuestionModelAnswer.class);
        if(dataAnswer != null) {
            answer = new AnswerEnterTextComponent(getContext());
            // In both branches the component fills the container's width and wraps its content
            // height; review mode adds the controls that show the result.
            if(questionModel.isAnswer() == false) {
                answerContainer.addView(answer.getAnswerComponent(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            }else {
                 answerContainer.addView(answer.getAnswerComponent(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // Review mode reads index 0 of the saved answers, so the list must hold at least
                // one entry; setDataAnswer stores exactly one.
                answer.controlReviewQuiz(questionModel.isAnswerTrue() ,dataAnswer.getAnswer(), ((List<String>) questionModel.getLstAnswer()).get(0));

            }
        }
    }

    @Override
    protected boolean actionValidateAnswer() {
        if(answer!= null)
        {
            // dataAnswer needs no null check here, because answer exists only when dataAnswer was
            // parsed.
            answer.controlCheckAnswer(dataAnswer.getAnswer());
        }
        return super.actionValidateAnswer();
    }

    @Override
    protected void setDataAnswer() {
        // Saves a one-element list that holds the typed text; review mode reads it back at index
        // 0.
        List<String> data = new ArrayList<>();
        data.add(answer.getTextAnswer());
        questionModel.setLstAnswer(data);
    }
}
