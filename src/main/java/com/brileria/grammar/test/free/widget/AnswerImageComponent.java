/*
 * Shows a question image fetched by name and lets the user mark an area on it through a DrawView
 * in the same layout. loadImageByName builds the URL and hands loading to Universal Image Loader,
 * with this object as the listener. On success the bitmap's size is passed to the draw view and
 * its lock is released. On failure the reason is logged and an alert is shown. Callers then set
 * the expected coordinates, ask whether the user touched and whether the mark is correct, and can
 * lock touch again.
 */
package com.brileria.grammar.test.free.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.brileria.grammar.test.free.util.DialogUtility;
import com.brileria.grammar.test.free.util.IURLDefine;
import com.brileria.grammar.test.free.util.LogTracker;
import com.brileria.grammar.test.free.util.Size;
import com.brileria.grammar.test.free.v2.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

/*
 * AnswerImageComponent.java
 * @brief use to handle answer's item if a type of question is an image on
 *        which the user marks the answer
 */
public class AnswerImageComponent extends BaseAnswerComponent implements ImageLoadingListener
{
   /**
    * No initializers, since init() assigns these from the base constructor before subclass
    * initializers would run.
    */
   private ImageView imgView;
   private DrawView viewDraw;

   /**
    * Init AnswerImageComponent
    *
    * @param pContext
    */
   public AnswerImageComponent(Context pContext)
   {
      super(pContext);
   }

   @Override
   protected void init()
   {
      super.init();

      // get question which Item contain already
      imgView = (ImageView) answerComponent.findViewById(R.id.imgContent);
      viewDraw = (DrawView) answerComponent.findViewById(R.id.layoutDraw);
   }

   @Override
   protected int getViewAnserComponent()
   {
      return R.layout.layout_image_question;
   }

   /**
    * Load the question image by its name
    *
    * @param nameImage
    */
   public void loadImageByName(String nameImage)
   {
      // Decodes full ARGB_8888 bitmaps and caches them both on disk and in memory, so a repeat
      // load of the same URL can be served from cache.
      DisplayImageOptions options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.ARGB_8888)
            .cacheOnDisc(true).cacheInMemory(true).build();

      String url = IURLDefine.getLinkGetImage(nameImage);
      LogTracker.writeLogToFile("Url load image : " + url);
      ImageLoader.getInstance().displayImage(url, imgView, options, this);
   }

   @Override
   public void onLoadingStarted (String imageUri, View view)
   {
      LogTracker.writeLogToFile("Loading Image start by link  : " + imageUri);
   }

   @Override
   public void onLoadingFailed (String imageUri, View view, FailReason failReason)
   {
      LogTracker.writeLogToFile("Loading Image error by link  : " + imageUri);

      // Type and cause are logged only when present; the alert is shown either way, and the draw
      // view is not unlocked on this path.
      if (failReason != null)
      {
         if (failReason.getType() != null)
         {
            LogTracker.writeLogToFile("Reason : " + failReason.getType().toString());
         }

         if (failReason.getCause() != null)
         {
            LogTracker.writeLogToFile(failReason.getCause().toString());
         }
      }

      DialogUtility.alert(mContext, mContext.getString(R.string.cannot_get_image));
   }

   @Override
   public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
   {
      LogTracker.writeLogToFile("Loading Image complete by link  : " + imageUri);

      System.out.println("Width : " + loadedImage.getWidth());
      System.out.println("Width : " + loadedImage.getHeight());

      // The draw view receives the loaded bitmap's pixel width and height before setLock(false)
      // releases it for marking.
      Size size = new Size();
      size.setWidth(loadedImage.getWidth());
      size.setHeight(loadedImage.getHeight());
      viewDraw.setSizeSourceImage(size);
      viewDraw.setLock(false);
   }

   @Override
   public void onLoadingCancelled(String imageUri, View view)
   {
      LogTracker.writeLogToFile("Loading Image cancel by link  : " + imageUri);
   }

   public void setCoordinatesResult(int x1, int y1, int x2, int y2)
   {
      viewDraw.setCoordinatesResult(x1, y1, x2, y2);
   }

   public boolean isAnswerTrue()
   {
      // Delegates the correctness check to the draw view; this component keeps no answer state of
      // its own.
      return viewDraw.checkResult();
   }

   public boolean isUserAnswer()
   {
      return viewDraw.isTouch();
   }

   public void lockTouch()
   {
      viewDraw.setLock(true);
   }

   public DrawView getDrawView()
   {
      return viewDraw;
   }

}
