package com.solsavo.com.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.solsavo.com.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel. It shows visibleItems rows of its adapter with the current item in the
 * middle row between two lines; dragging or flinging moves the rows, and when the wheel stops it
 * settles so that one item sits in the middle row. The wheel does not wrap around: it stops at the
 * first and the last item.
 */
public class WheelView extends View {

    /** Rows shown when none are set. */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    /** Row height used while the adapter's rows report none, in dp. */
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;
    /** How long the wheel takes to settle on an item, in milliseconds. */
    private static final int SETTLE_DURATION = 300;

    private static final int IDLE = 0;
    private static final int DRAGGING = 1;
    private static final int FLINGING = 2;
    private static final int SETTLING = 3;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private int itemHeight = 0;

    /** How far, in pixels, the rows are moved down from the rest position of currentItem. */
    private int scrollingOffset = 0;
    private int state = IDLE;
    private int lastScrollerY;
    private float dragRemainder;

    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Paint linePaint = new Paint();

    /** Parent handed to the adapter when it makes a row; never attached. */
    private final LinearLayout itemsParent;
    /** Rows drawn in the last frame, by item index. */
    private SparseArray<View> shownItems = new SparseArray<>();
    /** Rows no longer drawn, offered to the adapter for reuse. */
    private final List<View> spareItems = new ArrayList<>();

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            recycleShownItems();
            if (currentItem >= getItemsCount()) {
                currentItem = Math.max(0, getItemsCount() - 1);
            }
            scrollingOffset = 0;
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureListener());
        gestureDetector.setIsLongpressEnabled(false);
        itemsParent = new LinearLayout(context);
        itemsParent.setOrientation(LinearLayout.VERTICAL);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    /**
     * Sets the adapter that makes the rows; the wheel goes back to the first item.
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        shownItems.clear();
        spareItems.clear();
        itemHeight = 0;
        currentItem = 0;
        scrollingOffset = 0;
        scroller.forceFinished(true);
        state = IDLE;
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    /**
     * Sets how many rows the wheel shows (an odd number keeps the current item in the middle).
     */
    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves the wheel to the item at once; the changing listeners hear of it if it differs from
     * the current one. An index outside the adapter's items is ignored.
     */
    public void setCurrentItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return;
        }
        scroller.forceFinished(true);
        state = IDLE;
        scrollingOffset = 0;
        changeCurrentItem(index);
        invalidate();
    }

    /**
     * Adds a listener told of every change of the current item, also while the wheel moves.
     */
    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void changeCurrentItem(int index) {
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    // ---------------------------------------------------------------- measuring and drawing

    private int getItemHeight() {
        if (itemHeight > 0) {
            return itemHeight;
        }
        if (getItemsCount() > 0) {
            View first = viewAdapter.getItem(0, null, itemsParent);
            if (first != null) {
                giveLayoutParams(first);
                first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemHeight = first.getMeasuredHeight();
                spareItems.add(first);
            }
        }
        if (itemHeight <= 0) {
            itemHeight = (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (100 * getResources().getDisplayMetrics().density);
        }
        int wanted = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        int height;
        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.EXACTLY:
                height = MeasureSpec.getSize(heightMeasureSpec);
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(wanted, MeasureSpec.getSize(heightMeasureSpec));
                break;
            default:
                height = wanted;
                break;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getItemHeight();
        int left = getPaddingLeft();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int centerTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h) / 2;

        int count = getItemsCount();
        // Rows that can be seen: half the wheel above and below the middle row, plus one row for
        // the part that scrolling uncovers.
        int half = (getHeight() / h) / 2 + 2;
        int first = Math.max(0, currentItem - half);
        int last = Math.min(count - 1, currentItem + half);

        SparseArray<View> drawn = new SparseArray<>();
        for (int i = first; i <= last; i++) {
            View row = shownItems.get(i);
            if (row != null) {
                shownItems.remove(i);
            } else {
                View convert = spareItems.isEmpty() ? null : spareItems.remove(spareItems.size() - 1);
                row = viewAdapter.getItem(i, convert, itemsParent);
                if (row == null) {
                    continue;
                }
                giveLayoutParams(row);
                row.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                row.layout(0, 0, width, h);
            }
            drawn.put(i, row);
            int top = centerTop + (i - currentItem) * h + scrollingOffset;
            canvas.save();
            canvas.translate(left, top);
            row.draw(canvas);
            canvas.restore();
        }
        recycleShownItems();
        shownItems = drawn;

        canvas.drawLine(left, centerTop, left + width, centerTop, linePaint);
        canvas.drawLine(left, centerTop + h, left + width, centerTop + h, linePaint);
    }

    /**
     * Rows are measured and drawn here without a parent; a TextView row still needs layout params
     * to take new text once it has been laid out.
     */
    private static void giveLayoutParams(View row) {
        if (row.getLayoutParams() == null) {
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void recycleShownItems() {
        for (int i = 0; i < shownItems.size(); i++) {
            spareItems.add(shownItems.valueAt(i));
        }
        shownItems.clear();
    }

    // ---------------------------------------------------------------- scrolling

    /**
     * Moves the rows by dy pixels (down when positive). Whenever a neighbour comes nearer to the
     * middle row than the current item, it becomes the current item. At the first and the last
     * item the rows can be pulled half a row past the end at most.
     */
    private void scrollRows(int dy) {
        int h = getItemHeight();
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        scrollingOffset += dy;
        int index = currentItem;
        while (scrollingOffset > h / 2 && index > 0) {
            scrollingOffset -= h;
            index--;
        }
        while (scrollingOffset < -h / 2 && index < count - 1) {
            scrollingOffset += h;
            index++;
        }
        if (index == 0 && scrollingOffset > h / 2) {
            scrollingOffset = h / 2;
        }
        if (index == count - 1 && scrollingOffset < -h / 2) {
            scrollingOffset = -h / 2;
        }
        changeCurrentItem(index);
        invalidate();
    }

    private boolean isAtEnd() {
        int h = getItemHeight();
        return (currentItem == 0 && scrollingOffset >= h / 2)
                || (currentItem == getItemsCount() - 1 && scrollingOffset <= -h / 2);
    }

    /**
     * Brings the current item to rest in the middle row.
     */
    private void settle() {
        if (scrollingOffset == 0) {
            state = IDLE;
            return;
        }
        state = SETTLING;
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, -scrollingOffset, SETTLE_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (state != FLINGING && state != SETTLING) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollRows(y - lastScrollerY);
            lastScrollerY = y;
            if (state == FLINGING && isAtEnd()) {
                scroller.forceFinished(true);
            }
        }
        if (scroller.isFinished()) {
            if (state == FLINGING) {
                settle();
            } else {
                state = IDLE;
            }
        } else {
            postInvalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && state == DRAGGING) {
            settle();
        }
        return true;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            scroller.forceFinished(true);
            state = DRAGGING;
            dragRemainder = 0;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            state = DRAGGING;
            dragRemainder -= distanceY;
            int dy = (int) dragRemainder;
            dragRemainder -= dy;
            scrollRows(dy);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            state = FLINGING;
            lastScrollerY = 0;
            scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
            invalidate();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap on a row above or below the middle one turns the wheel to that row.
            int h = getItemHeight();
            int centerTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h) / 2;
            int rows = (int) Math.floor((e.getY() - centerTop - scrollingOffset) / h);
            if (rows != 0) {
                state = SETTLING;
                lastScrollerY = 0;
                int target = Math.max(0, Math.min(getItemsCount() - 1, currentItem + rows));
                scroller.startScroll(0, 0, 0, -(target - currentItem) * h - scrollingOffset, SETTLE_DURATION);
                invalidate();
            }
            return true;
        }
    }
}
