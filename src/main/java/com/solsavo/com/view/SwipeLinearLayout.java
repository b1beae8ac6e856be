package com.solsavo.com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A horizontal row whose first child fills the row and whose second child (a menu, such as a
 * delete button) waits beyond its right edge. Swiping left slides the menu in, swiping right slides
 * it out; on release the row settles fully open or closed, whichever is nearer.
 * <p>
 * Once a gesture has moved far enough to tell its direction, the listener hears whether it is
 * horizontal; a gesture taken over by the parent (a list scrolling) counts as vertical.
 */
public class SwipeLinearLayout extends LinearLayout {

    /** scrollAuto direction: slide the menu in. */
    public static final int DIRECTION_EXPAND = 0;
    /** scrollAuto direction: slide the menu out. */
    public static final int DIRECTION_SHRINK = 1;

    private static final int SETTLE_DURATION = 250;

    private final Scroller mScroller;
    private final int mTouchSlop;
    private OnSwipeListener mListener;
    private boolean mIsScroll = true;

    private float mDownX;
    private float mDownY;
    private int mDownScrollX;
    private boolean mDirectionJudged;
    private boolean mDragging;

    public SwipeLinearLayout(Context context) {
        this(context, null);
    }

    public SwipeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Whether the row follows horizontal swipes.
     */
    public void setIsScroll(boolean isScroll) {
        mIsScroll = isScroll;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        mListener = listener;
    }

    /**
     * Slides the menu in (DIRECTION_EXPAND) or out (DIRECTION_SHRINK).
     */
    public void scrollAuto(int direction) {
        int target = direction == DIRECTION_EXPAND ? menuWidth() : 0;
        mScroller.forceFinished(true);
        mScroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, SETTLE_DURATION);
        invalidate();
    }

    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                return judgeDirection(ev);
            case MotionEvent.ACTION_CANCEL:
                endGesture(true);
                break;
            case MotionEvent.ACTION_UP:
                endGesture(false);
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                judgeDirection(ev);
                if (mDragging) {
                    int x = mDownScrollX + (int) (mDownX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                endGesture(true);
                return true;
            case MotionEvent.ACTION_UP:
                endGesture(false);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startGesture(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mScroller.forceFinished(true);
        mDownScrollX = getScrollX();
        mDirectionJudged = false;
        mDragging = false;
    }

    /**
     * Decides the direction once the finger has moved past the touch slop; a horizontal gesture
     * on a row that may scroll is taken over by the row. Returns whether the row drags.
     */
    private boolean judgeDirection(MotionEvent ev) {
        if (!mDirectionJudged) {
            float dx = ev.getX() - mDownX;
            float dy = ev.getY() - mDownY;
            if (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                mDirectionJudged = true;
                boolean horizontal = Math.abs(dx) > Math.abs(dy);
                if (mListener != null) {
                    mListener.onDirectionJudged(this, horizontal);
                }
                if (horizontal && mIsScroll) {
                    mDragging = true;
                    mDownX = ev.getX();
                    mDownScrollX = getScrollX();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
            }
        }
        return mDragging;
    }

    private void endGesture(boolean cancelled) {
        if (mDragging) {
            scrollAuto(getScrollX() > menuWidth() / 2 ? DIRECTION_EXPAND : DIRECTION_SHRINK);
        } else if (cancelled && !mDirectionJudged && mListener != null) {
            mListener.onDirectionJudged(this, false);
        }
        mDragging = false;
        mDirectionJudged = true;
    }

    /**
     * Hears the direction of each gesture on the row.
     */
    public interface OnSwipeListener {
        void onDirectionJudged(SwipeLinearLayout thisSll, boolean isHorizontal);
    }
}
