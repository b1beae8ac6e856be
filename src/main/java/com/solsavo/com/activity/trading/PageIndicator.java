package com.solsavo.com.activity.trading;

import android.support.v4.view.ViewPager;

/**
 * An indicator is also a page change listener, so it can track the ViewPager it is bound to; other
 * listeners are set through setOnPageChangeListener.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
	/**
	 * Bind the indicator to a ViewPager.
	 *
	 * @param view
	 */
	void setViewPager(ViewPager view);

	/**
	 * 绑定指示器和viewpager
	 *
	 * @param view
	 * @param initialPosition
	 *            初始化位置
	 */
	void setViewPager(ViewPager view, int initialPosition);

	/**
	 * <p>
	 * Set the current page of both the ViewPager and indicator. 设置当前显示的页
	 */
	void setCurrentItem(int item);

	/**
	 * <p>
	 * Set a page change listener which will receive forwarded events.
	 */
	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	/**
	 * <p>
	 * Notify the indicator that the fragment list has changed.
	 */
	void notifyDataSetChanged();
}
