package com.midevex.ghostphotomaker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar drawn rotated 90 degrees counter-clockwise, so it runs bottom to top.
 */
public class VerticalSeekBar extends SeekBar {


	public VerticalSeekBar(Context context) {

		super(context);

	}


	public VerticalSeekBar(Context context, AttributeSet attrs) {

		super(context, attrs);

	}


	public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);

	}


	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Measures with the specs swapped, then swaps the result back so the view is tall rather
		// than wide.
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());

	}


	@Override
	protected void onDraw(Canvas c) {

		// Rotating by -90 and shifting by the height maps the horizontal track onto the vertical
		// view.
		c.rotate(-90);

		c.translate(-getHeight(), 0);

		super.onDraw(c);

	}


	/**
	 * Passes the new and old sizes to the SeekBar with width and height
	 * swapped, since the bar is drawn rotated.
	 * 
	 * @param w the new width
	 * @param h the new height
	 * @param oldw the old width
	 * @param oldh the old height
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		super.onSizeChanged(h, w, oldh, oldw);

	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (!isEnabled())
			return false;

		switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_UP:

				// The top of the view is max and the bottom is 0: with max 100, height 400 and y
				// 100, progress is 100 - 25 = 75.
				setProgress(getMax()
						- (int) (getMax() * (event.getY()) / getHeight()));

				onSizeChanged(getWidth(), getHeight(), 0, 0);



				break;

			case MotionEvent.ACTION_CANCEL:

			break;

		}

		return true;
	}
}
