package com.tortavio.custom;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * This class provide prototype of fixed swipe refresh layout.
 * 
 */
public class FixedSwipeRefreshLayout extends SwipeRefreshLayout {

	public FixedSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Returning false refuses the nested scroll, so a refresh in progress is not pulled further by
	 * child scrolling.
	 */
	@Override
	public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {

		// ignore nested scrolling while a refresh is in progress
		return !isRefreshing() && super.onStartNestedScroll(child, target, nestedScrollAxes);
	}
}
