/*
 * Provides a touch layer for image questions: the user taps a point, which is marked by a small
 * square, and checkResult tests whether that point lies in the answer rectangle. The answer
 * rectangle is given in source-image units and scaled to view units by a width rate and a height
 * rate. Each rate is the view size divided by the source size and is computed once. In review
 * mode, onSizeChanged draws both the answer and the stored user point, and setLock stops taps from
 * moving the mark.
 */
package com.brileria.grammar.test.free.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brileria.grammar.test.free.util.Constant;
import com.brileria.grammar.test.free.util.CoordinatesResult;
import com.brileria.grammar.test.free.util.CoordinatesUserSelect;
import com.brileria.grammar.test.free.util.Size;
import com.brileria.grammar.test.free.v2.R;

public class DrawView extends View {

	/**
	 * Paths for the user's mark and the answer rectangle. onDraw paints the answer last, so it
	 * lies on top of the mark.
	 */
	private Path mPathUserSelect, mPathResult;
	private Paint mPaintUserSelect, mPaintResult;

	private Canvas mCanvasUserSelect;
	private Size sizeSourceImage; // ảnh mặc định của câu hỏi image
	private Size sizeCurrentImage; // ảnh đang hiển thị
	private boolean lock = false;
	private boolean isTouch = false;
	private CoordinatesResult coordinatesResult;

	/**
	 * The value -1 means the rate has not been computed yet. Once set, the rates are kept even if
	 * the view size changes later.
	 */
	private float rateWidth = -1, rateHeight = -1;

	/**
	 * Whether coordinatesResult is already in view coordinates, so that it is scaled only once.
	 */
	private boolean isResultScaled = false;

	private CoordinatesUserSelect coordinatesUserSelect;
	
	/**
	 * In REVIEW_QUIZ mode the stored selection and answer are drawn on layout; the default is
	 * DOING_QUIZ.
	 */
	private Constant.MODE_QUIZ mode = Constant.MODE_QUIZ.DOING_QUIZ;
	

	/**
	 * Half the side of the square that marks a tap: a tap at x = 100 spans 93 to 107.
	 */
	public final static int RADIUS_BY_POINT_USER_TOUCH = 7;
	
	private Canvas mCanvasResult;

	public DrawView(Context context) {
		super(context);
		init();
	}

	public DrawView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();

	}

	public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// drawTrueAnswer and drawUserSelect draw into this canvas, so it must exist before either
		// runs; it is recreated on every size change.
		mCanvasUserSelect = new Canvas();
		
		System.out.println("with current : " + w);
		System.out.println("height current : " + h);

		if (sizeCurrentImage == null) {
			sizeCurrentImage = new Size();
		}
		// The view's new size becomes the current image size that the rates divide by the source
		// size.
		sizeCurrentImage.setWidth(w);
		sizeCurrentImage.setHeight(h);
		
		
		// Review mode needs the answer rectangle and the user's point set before the first layout.
		// The source size comes with the loaded image: until then the view has no height, and the
		// image's arrival changes the size again and draws.
		if (mode == Constant.MODE_QUIZ.REVIEW_QUIZ && sizeSourceImage != null){
			//draw the correct answer
			drawTrueAnswer();
			//draw user select
			drawUserSelect(coordinatesUserSelect.getX(), coordinatesUserSelect.getY());
		}
		
		
	}
	
	

	public void setCoordinatesUserSelect(CoordinatesUserSelect coordinatesUserSelect) {
		this.coordinatesUserSelect = coordinatesUserSelect;
	}



	private void init() {
		mPathUserSelect = new Path();
		mPathResult = new Path();
		
		mPaintUserSelect = new Paint();
		mPaintResult = new Paint();
		
		mPaintUserSelect.setColor(Color.parseColor(getContext().getResources().getString(R.color.user_select_image_question)));
		mPaintResult.setColor(Color.parseColor(getContext().getResources().getString(R.color.red_image_question)));
		
		// Both coordinate holders start non-null, so the getters and checkResult have objects to
		// read before any setter is called.
		coordinatesResult = new CoordinatesResult();
		coordinatesUserSelect = new CoordinatesUserSelect();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawPath(mPathUserSelect, mPaintUserSelect);
		canvas.drawPath(mPathResult, mPaintResult);
	}

	

	private void clearPreviousUserSelect() {
		if (mCanvasUserSelect != null) {
			mCanvasUserSelect.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			invalidate();
		}
	}

	

	/**
	 * Computes the rates if they are still unset, scales the answer rectangle into view units
	 * once, and replaces the answer path with it. It needs sizeSourceImage set and onSizeChanged
	 * run first.
	 */
	public void drawTrueAnswer() {
		calculateRateWidthImage();
		calculateRateHeightImage();
		scaleCoordinatesResult();
		
		mPathResult.reset();
		mPathResult.addRect(coordinatesResult.getX1(), coordinatesResult.getY1(), coordinatesResult.getX2(), coordinatesResult.getY2(), Path.Direction.CW);
		mCanvasUserSelect.drawPath(mPathResult, mPaintResult);
		invalidate();
	}

	/**
	 * Multiplies the stored rectangle in place, once, as the rates are kept. For example, source
	 * width 400 and view width 800 give rate 2, so x1 = 100 becomes 200.
	 */
	private void scaleCoordinatesResult() {
		if (!isResultScaled) {
			coordinatesResult.setX1(coordinatesResult.getX1() * rateWidth);
			coordinatesResult.setX2(coordinatesResult.getX2() * rateWidth);
			coordinatesResult.setY1(coordinatesResult.getY1() * rateHeight);
			coordinatesResult.setY2(coordinatesResult.getY2() * rateHeight);
			isResultScaled = true;
		}
	}

	/**
	 * True only after a tap has been recorded and the point lies inside the rectangle, edges
	 * included. With a rectangle of 200 to 300 by 50 to 120, the point (250, 100) passes and (310,
	 * 100) fails. The rectangle is in view units only after drawTrueAnswer has scaled it.
	 */
	public boolean checkResult() {
		boolean ret = false;
		if (isTouch && coordinatesResult !=null && coordinatesUserSelect != null
				&& coordinatesResult.getX1() <= coordinatesUserSelect.getX() && coordinatesUserSelect.getX() <= coordinatesResult.getX2()
				&& coordinatesResult.getY1() <= coordinatesUserSelect.getY() && coordinatesUserSelect.getY() <= coordinatesResult.getY2()) {
			ret = true;
		}
		return ret;
	}

	public boolean isTouch() {
		return isTouch;
	}

	/**
	 * Replaces the mark with a square centred on (x, y) and records the point, in view units, for
	 * checkResult and for review redraws. Like drawTrueAnswer, it fills in the rates if they are
	 * still -1.
	 */
	public void drawUserSelect(float x, float y) {
		clearPreviousUserSelect();
		mPathUserSelect.reset();

		mPathUserSelect.addRect(x - RADIUS_BY_POINT_USER_TOUCH, y - RADIUS_BY_POINT_USER_TOUCH, x + RADIUS_BY_POINT_USER_TOUCH, y + RADIUS_BY_POINT_USER_TOUCH, Path.Direction.CW);
		mCanvasUserSelect.drawPath(mPathUserSelect, mPaintUserSelect);
		calculateRateWidthImage();
		calculateRateHeightImage();

		coordinatesUserSelect.setX(x);
		coordinatesUserSelect.setY(y);
	}

	public boolean isLock() {
		return lock;
	}

	public void setLock(boolean lock) {
		this.lock = lock;
	}

	

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While the view is locked, events are still consumed but nothing changes.
		if (!lock) {
			float x = event.getX();
			float y = event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				drawUserSelect(x, y);
				invalidate();
				// Set on the first tap so that checkResult can tell an untouched view from a miss.
				isTouch = true;
				
				break;
			case MotionEvent.ACTION_UP:
				break;
			case MotionEvent.ACTION_MOVE:
				invalidate();
				break;
			}
		}
		// Returning true keeps the gesture's later events coming to this view, locked or not.
		return true;
	}

	

	public Size getSizeSourceImage() {
		return sizeSourceImage;
	}

	public void setSizeSourceImage(Size sizeSourceImage) {
		this.sizeSourceImage = sizeSourceImage;
	}

	/**
	 * Takes the rectangle in source-image units and clears the scaled flag, so the next
	 * drawTrueAnswer scales these new values.
	 */
	public void setCoordinatesResult(int x1, int y1, int x2, int y2) {
		coordinatesResult.setX1(x1);
		coordinatesResult.setX2(x2);
		coordinatesResult.setY1(y1);
		coordinatesResult.setY2(y2);
		isResultScaled = false;
	}
	
	
	/**
	 * Each rate is computed only while it is still -1, and both need sizeCurrentImage and
	 * sizeSourceImage to be set.
	 */
	private void calculateRateWidthImage(){
		if (rateWidth == -1){
			rateWidth = sizeCurrentImage.getWidth() / sizeSourceImage.getWidth();
		}
	}
	
	private void calculateRateHeightImage(){
		if (rateHeight == -1){
			rateHeight = sizeCurrentImage.getHeight() / sizeSourceImage.getHeight();
		}
	}

	public CoordinatesUserSelect getCoordinatesUserSelect() {
		return coordinatesUserSelect;
	}
	
	public void setMode(Constant.MODE_QUIZ mode){
		this.mode = mode;
	}
	
	

}
