package com.brileria.grammar.test.free.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brileria.grammar.test.free.controler.IHandleSingleChoice;
import com.brileria.grammar.test.free.v2.R;

/*
 * AnswerChoiceComponent.java
 * @brief use to handle answer's item if a type of question is single or
 *        multiple selection
 */
public class AnswerChoiceComponent extends BaseAnswerComponent implements View.OnClickListener
{

   /**
    * No initializers on these two fields, because the base constructor runs init() and sets them
    * first. An initializer here would run afterwards and reset them to null.
    */
   private ImageView imgStatusAnswer;
   private TextView contentAnswer;

   private boolean isSelectAnswer = false;
   private boolean answerIsTrue = false;

   private IHandleSingleChoice onHanldSingleChoice = null;

   /**
    * Init AnswerChoiceComponent
    *
    * @param pContext
    */
   public AnswerChoiceComponent(Context pContext)
   {
      // The base constructor inflates the layout and calls init() before this class's field
      // initializers run.
      super(pContext);
   }

   public void registerHandleChangeChoice(IHandleSingleChoice _onHanldSingleChoice)
   {
      this.onHanldSingleChoice = _onHanldSingleChoice;
   }

   public void unregisterHandleChangeChoice()
   {
      this.onHanldSingleChoice = null;
   }

   @Override
   protected int getViewAnserComponent()
   {
      return R.layout.layout_answer_component;
   }

   @Override
   protected void init()
   {
      super.init();

      // If there is no context or no inflated layout, stop, so there are no views to bind.
      if (mContext == null || answerComponent == null)
      {
         return;
      }

      // get question which Item contain already
      contentAnswer = (TextView) answerComponent.findViewById(R.id.txtContentAnswer);
      imgStatusAnswer = (ImageView) answerComponent.findViewById(R.id.imgStatusAnswer);
      // add listener when user select item
      imgStatusAnswer.setOnClickListener(this);

   }

   /**
    * @return true if answer is true
    * @return false if answer is false
    */
   public boolean compareAnswerWithResults()
   {
      // Marks the item with a wrong icon if it was picked but is not correct. A correct item
      // always gets the checked icon, picked or not. Returns true when the pick matches
      // correctness, so an unpicked wrong item also counts as true.
      if (isSelectAnswer && !answerIsTrue)
      {
         setFalseAnswer();
      }
      else if (answerIsTrue)
      {
         setTrueAnswer();
      }

      return isSelectAnswer == answerIsTrue;
   }

   /**
    * Set whether this answer item is a correct result
    *
    * @param answerIsTrue
    */
   public void setAnswerIsCorrect(boolean answerIsTrue)
   {
      this.answerIsTrue = answerIsTrue;
   }

   @Override
   public void onClick(View v)
   {

      if (isEnableSelectAnswer)
      {
         // handle when user select answer
         if (v.getId() == R.id.imgStatusAnswer)
         {
            if (!isSelectAnswer)
            {
               // change status when answer was selected
               if (onHanldSingleChoice != null)
               {
                  // The handler is called only on selecting, and before this item flips its own
                  // state, so it can clear the other items first.
                  onHanldSingleChoice.onHandleEventSingltChoice();
               }

               imgStatusAnswer.setImageResource(R.drawable.ico_checked);
            }
            else
            {
               // change status when answer wasn't select
               imgStatusAnswer.setImageResource(R.drawable.ico_check);
            }

            // reverse status answer select
            isSelectAnswer = !isSelectAnswer;
         }
      }
   }

   /**
    * @return status answer is selected
    */
   public boolean isSelectedAnswer()
   {
      return isSelectAnswer;
   }

   /**
    * Handle when answer is true and user select answer
    */
   public void setTrueAnswer()
   {
      imgStatusAnswer.setImageResource(R.drawable.ico_checked);
   }

   /**
    * Handle when answer is false and user select answer
    */
   public void setFalseAnswer()
   {
      imgStatusAnswer.setImageResource(R.drawable.ico_check_wrong);
   }

   /**
    * Clears the pick and its icon without notifying the handler.
    */
   public void cancelAnswer()
   {
      isSelectAnswer = false;
      imgStatusAnswer.setImageResource(R.drawable.ico_check);
   }

   /**
    * Set string value for question content
    *
    * @param content
    */
   public void setTextForQuestionContent(String content)
   {
      if (contentAnswer != null)
      {
         contentAnswer.setText(content);
      }
   }

   /**
    * Set the selection status of this answer
    *
    * @param isSelectAnswer
    */
   public void setSelectAnswer(boolean isSelectAnswer)
   {
      // Only the flag changes here. The icon keeps its current image.
      this.isSelectAnswer = isSelectAnswer;
   }

}
