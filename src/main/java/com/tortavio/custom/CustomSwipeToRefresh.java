/*
 * Keeps SwipeRefreshLayout from taking a gesture once the finger has moved sideways past the
 * system touch slop, so horizontal drags stay with the child views. That decision lasts until the
 * next ACTION_DOWN.
 */
package com.tortavio.custom;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * This class provide prototype of Swipe to refresh for touch event only
 * 
 */
public class CustomSwipeToRefresh extends SwipeRefreshLayout {

	private final int mTouchSlop;
	private float mPrevX;
	private boolean mDeclined;

	public CustomSwipeToRefresh(Context context, AttributeSet atrs) {
		super(context, atrs);
		final ViewConfiguration vc = ViewConfiguration.get(context);
		mTouchSlop = vc.getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mPrevX = ev.getX();
			mDeclined = false;
			break;
		case MotionEvent.ACTION_MOVE: {
			final float eventX = ev.getX();
			// Only horizontal travel from the down point is measured, so a vertical pull still
			// reaches the superclass.
			float xDiff = Math.abs(eventX - mPrevX);
			if (mDeclined || xDiff > mTouchSlop) {
				mDeclined = true;
				return false;
			}
		}
		}

		return super.onInterceptTouchEvent(ev);
	}
}
