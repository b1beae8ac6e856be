/*
 * Draws one dot for each adapter page of the attached ViewPager and slides a filled dot between
 * them as the pager scrolls. The indicator registers itself as the pager's page-change listener,
 * stores the current page and scroll offset, redraws, and forwards every callback to the optional
 * listener. The dot count is read from the pager's adapter on each measure and draw, so
 * notifyDataSetChanged must be called after the page count changes. setViewPager must come before
 * setCurrentItem.
 */
package com.solsavo.com.activity.trading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page, centred; the dot of the page shown is filled and
 * follows the pages as they are dragged. Page changes are passed on to the listener set with
 * setOnPageChangeListener.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    private final Paint mPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The dot radius is 4dp and the distance between dot centres is 12dp, both turned into pixels
     * by the display density.
     */
    private final float mRadius;
    private final float mSpacing;

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;
    private float mPageOffset;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 4 * density;
        mSpacing = 12 * density;
        mPagePaint.setStyle(Paint.Style.FILL);
        // Unselected dots are white at half alpha (0x80 in the ARGB string).
        mPagePaint.setColor(Color.parseColor("#80FFFFFF"));
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // The width is the padding plus one diameter per dot plus the gaps (spacing minus a
        // diameter), and the +1 rounds up before truncation. For example, 3 pages at density 2
        // give 3*16 + 2*(24-16) + 1 = 65px plus padding. Math.max stops a zero count from
        // subtracting a gap.
        int wantedWidth = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius
                + Math.max(0, count - 1) * (mSpacing - 2 * mRadius) + 1);
        int wantedHeight = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        // resolveSize lets an exact or smaller parent constraint override the wanted size.
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        // rowWidth runs from the first dot's centre to the last one's, so startX is the first
        // centre once the row is centred in the padded width.
        float rowWidth = (count - 1) * mSpacing;
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * mSpacing, cy, mRadius, mPagePaint);
        }
        // The filled dot sits at the page index plus its fraction; page 1 with offset 0.5 puts it
        // halfway between the second and third dots.
        canvas.drawCircle(startX + (mCurrentPage + mPageOffset) * mSpacing, cy, mRadius, mFillPaint);
    }

    private int pageCount() {
        // No pager or no adapter counts as zero pages, which measures to the padding alone and
        // draws nothing.
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return 0;
        }
        return mViewPager.getAdapter().getCount();
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Setting the same pager again is ignored, so the listener is not added twice.
        if (mViewPager == view) {
            return;
        }
        // The old pager stops reporting to this indicator before the new one is attached.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = view;
        mViewPager.addOnPageChangeListener(this);
        mCurrentPage = mViewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // The page is stored and redrawn at once rather than waiting for scroll callbacks.
        mViewPager.setCurrentItem(item);
        mCurrentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the leftmost page shown and positionOffset is the fraction in [0,1) scrolled
        // toward the next page; together they place the filled dot.
        mCurrentPage = position;
        mPageOffset = positionOffset;
        invalidate();
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // During a scroll the offset is nonzero and onPageScrolled already moves the dot, so a
        // selection moves it only when the pager is at rest.
        if (mPageOffset == 0) {
            mCurrentPage = position;
            invalidate();
        }
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
