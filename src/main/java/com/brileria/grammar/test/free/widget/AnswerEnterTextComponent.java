/*
 * Shows a text field for a typed answer and, once checked, replaces it with a result view.
 * controlCheckAnswer reads and trims the field, stores it as the user's answer, and compares it
 * case-insensitively against every accepted answer. It then clears the component and adds a marked
 * row for the user's answer, followed by the reference answers. controlReviewQuiz rebuilds the
 * same result view from a saved answer and verdict. All views go into the answerComponent inflated
 * by the base class.
 */
package com.brileria.grammar.test.free.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brileria.grammar.test.free.model.server.xml.answer;
import com.brileria.grammar.test.free.v2.R;

import java.util.List;

public class AnswerEnterTextComponent extends BaseAnswerComponent
{
   /**
    * Left without an initializer because the base constructor runs init() before subclass field
    * initializers, so an initializer here would overwrite what init assigned.
    */
   private TextView txtAnswer;
   private String userAnswer;

   public AnswerEnterTextComponent(Context pContext)
   {
      super(pContext);
   }

   @Override
   protected int getViewAnserComponent()
   {
      return R.layout.layout_enter_text_question;
   }

   @Override
   protected void init()
   {
      super.init();

      // get question which Item contain already
      txtAnswer = (TextView) answerComponent.findViewById(R.id.edtAnswer);
      txtAnswer.requestFocus();
   }

   public String getTextAnswerFromComponent()
   {
      return txtAnswer.getText().toString();
   }

   public String getTextAnswer()
   {
      // Null until controlCheckAnswer runs; after that it returns the trimmed text saved at that
      // point, not the current field contents.
      return userAnswer;
   }

   /**
    * Create list result
    *
    * @param lstResult
    */
   public void createListResultTrue(List<answer> lstResult)
   {
      if (lstResult == null || answerComponent == null)
      {
         return;
      }

      // A heading line from the reference_answer string comes first, then one line per accepted
      // answer.
      answerComponent.addView(createAnswerTrue(mContext.getString(R.string.reference_answer)));

      for (answer content : lstResult)
      {
         answerComponent.addView(createAnswerTrue(content));
      }
   }

   /**
    * Show answer user select
    *
    * @param isAnswerTrue
    * @param yourAnswer
    * @return component showing the user's answer
    */
   public AnswerChoiceComponent showAnswerOfUser(boolean isAnswerTrue, String yourAnswer)
   {
      AnswerChoiceComponent answer = new AnswerChoiceComponent(mContext);
      // Selection is disabled so taps on the status icon leave the mark unchanged; the icon shows
      // the check or wrong mark set just below.
      answer.setEnableSelectAnswer(false);
      answer.setTextForQuestionContent(mContext.getString(R.string.your_answer) + yourAnswer);

      if (isAnswerTrue)
      {
         answer.setTrueAnswer();
      }
      else
      {
         answer.setFalseAnswer();
      }

      return answer;

   }

   public boolean controlCheckAnswer(List<answer> lstResult)
   {
      boolean isAnswerTrue = false;

      if (answerComponent != null)
      {
         String yourAnswer = getTextAnswerFromComponent().trim();

         userAnswer = yourAnswer;

         // Clears everything, including the text field, so the component shows only the result
         // lines added below.
         answerComponent.removeAllViews();

         if (lstResult != null)
         {
            for (answer answer : lstResult)
            {
               // if user answer equal with any result, change status to true
               if (answer.getAnswer().equalsIgnoreCase(yourAnswer))
               {
                  isAnswerTrue = true;
                  break;
               }
            }
         }

         answerComponent.addView(showAnswerOfUser(isAnswerTrue, yourAnswer).getAnswerComponent());

         createListResultTrue(lstResult);

         answerComponent.invalidate();
      }

      return isAnswerTrue;
   }

   public void controlReviewQuiz(boolean isAnswerTrue, List<answer> lstResult, String answer)
   {

      // Rebuilds the result view from a saved verdict and answer without reading the text field,
      // so it does not depend on the field still being shown.
      answerComponent.removeAllViews();

      answerComponent.addView(showAnswerOfUser(isAnswerTrue, answer).getAnswerComponent());

      System.err.println("controlReviewQuiz");

      createListResultTrue(lstResult);

      answerComponent.invalidate();
   }

   private TextView createAnswerTrue(String content)
   {
      LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

      // Indents each reference answer line by the padding_infomation_quiz dimension, on the left
      // only.
      lparams.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.padding_infomation_quiz), 0, 0, 0);

      TextView txtContent = new TextView(mContext);
      txtContent.setText(content);
      txtContent.setLayoutParams(lparams);

      return txtContent;
   }

   private TextView createAnswerTrue(answer content)
   {
      return createAnswerTrue(content.getAnswer());
   }

}
