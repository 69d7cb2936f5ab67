package com.fensanex.GuitarNotation;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

// Restores the horizontal scroll position to the current staff after a
// configuration change such as rotation.
public class EditViewScroller extends HorizontalScrollView
{
	// Usual EditActivity is our Context
	EditActivity editActivity;

	// Tells in this round of layout if Configuration changed.
	boolean configChanged = false;

	public EditViewScroller(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		editActivity = (EditActivity) context;
	}

	/**
	 * Returning false means child views receive every touch; the scroller only scrolls on touches
	 * its children leave unconsumed.
	 */
	@Override
	// Never intercept touch events so that child views receive them.
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent evt)
	{
		Log.d("EditViewScroller", "" + evt.getAction());

		return super.onTouchEvent(evt);
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		// Tell about configuration change
		configChanged = true;
	}

	// Override to scroll back to the current staff after a configuration change.
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		// Layout runs after the configuration change, so the new display width is known here. The
		// scroll equals width times staff index: 1080 pixels and staff 2 give 2160. The flag is
		// cleared so later layouts keep the user's scroll position.
		super.onLayout(changed, l, t, r, b);

		// If configuration changed previously
		if (configChanged)
		{
			// Get display window size (resolution)
			Display display = editActivity.getWindowManager().getDefaultDisplay();
			android.graphics.Point size = new android.graphics.Point();
			display.getSize(size);
			// Scroll position is the screen width times the current staff
			// index.
			this.scrollTo(size.x * editActivity.currentPage, 0);

			// Forget current configuration change
			configChanged = false;
		}
	}
}
