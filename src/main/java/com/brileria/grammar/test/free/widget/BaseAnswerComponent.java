package com.brileria.grammar.test.free.widget;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/*
 * BaseAnswerComponent.java
 * @brief Use to handle abstract question's type.ex: choice question type or
 *        image answer type
 */
public abstract class BaseAnswerComponent
{
   // Context -> use to get layoutInflater
   protected Context mContext = null;

   // ViewGroup ->target component show question
   protected ViewGroup answerComponent = null;

   // control status click item question of test screen
   protected boolean isEnableSelectAnswer = true;

   /**
    * Use to get type of item question
    *
    * @return
    */
   protected abstract int getViewAnserComponent();

   /**
    * Init answer item. ex: imgView, txtView
    */
   protected void init()
   {
      // Context must be an Activity, or this cast throws. Inflating with no parent means the root
      // view is detached until a caller adds it.
      this.answerComponent = (ViewGroup) ((Activity) mContext).getLayoutInflater().inflate(getViewAnserComponent(),
                                                                                           null);
   }

   /**
    * Init BaseAnswerComponent. Get layoutInflater from context
    *
    * @param pContext
    */
   public BaseAnswerComponent(Context pContext)
   {
      this.mContext = pContext;

      // Called from the constructor, so subclass overrides run before the subclass's own field
      // initializers.
      init();
   }

   public boolean isEnableSelectAnswer()
   {
      return isEnableSelectAnswer;
   }

   public void setEnableSelectAnswer(boolean isEnableSelectAnswer)
   {
      this.isEnableSelectAnswer = isEnableSelectAnswer;
   }

   /**
    * Get general item question
    *
    * @return item question
    */
   public ViewGroup getAnswerComponent()
   {
      return this.answerComponent;
   }

}
