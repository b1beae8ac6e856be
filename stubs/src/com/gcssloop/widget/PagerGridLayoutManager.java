/*
 * Replacement for GcsSloop's pager-layoutmanager PagerGridLayoutManager: a layout manager that
 * splits the items into pages of rows x columns cells, filled row by row, and lays the pages side
 * by side (horizontal) or one under the other (vertical). Each cell is a fixed share of the
 * RecyclerView's inner size; only the cells that show are attached.
 */
package com.gcssloop.widget;

import android.graphics.PointF;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one pixel offset along the paging direction, clamped between 0 and (pageCount - 1) *
 * pageLength, and rebuilds the visible cells from it on each layout and scroll. onLayoutChildren
 * and scrollBy both clamp the offset and call fill, which scraps every attached view, re-adds only
 * the cells whose content rectangles meet the visible window, and recycles the leftover scrap.
 * Cell size is the inner width over columns and the inner height over rows, so with 2 rows, 4
 * columns and a 400x200 inner area each cell is 100x100, and item 9 lands on page 1 at content x
 * 500, y 0. scrollToPosition jumps to the start of the item's page.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    /** Orientation value for pages stacked top to bottom. */
    private static final int VERTICAL = 0;
    /** Orientation value for pages placed left to right. */
    private static final int HORIZONTAL = 1;

    private final int mRows;
    private final int mColumns;
    private final int mOrientation;

    /** Scroll offset in pixels along the paging direction. */
    private int mOffset;

    /**
     * @param rows        rows of one page
     * @param columns     columns of one page
     * @param orientation 1 pages horizontally, 0 pages vertically
     */
    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        mRows = rows;
        mColumns = columns;
        mOrientation = orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mOffset = 0;
            return;
        }
        mOffset = Math.max(0, Math.min(mOffset, maxOffset()));
        fill(recycler);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? mOffset : 0;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? pageLength() : 0;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? pageCount() * pageLength() : 0;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mOrientation == VERTICAL ? mOffset : 0;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return mOrientation == VERTICAL ? pageLength() : 0;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mOrientation == VERTICAL ? pageCount() * pageLength() : 0;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        mOffset = Math.min(pageOf(position) * pageLength(), maxOffset());
        requestLayout();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int pageLength = pageLength();
        if (getChildCount() == 0 || pageLength <= 0) {
            return null;
        }
        int targetOffset = pageOf(targetPosition) * pageLength;
        float direction = Math.signum(targetOffset - mOffset);
        return mOrientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        int target = Math.max(0, Math.min(mOffset + delta, maxOffset()));
        int consumed = target - mOffset;
        mOffset = target;
        fill(recycler);
        return consumed;
    }

    /**
     * Attaches and places the cells that intersect the visible area at the current offset and
     * recycles the rest.
     */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int pageLength = pageLength();
        int itemCount = getItemCount();
        if (pageLength > 0 && itemCount > 0) {
            int cellWidth = innerWidth() / mColumns;
            int cellHeight = innerHeight() / mRows;
            int perPage = mRows * mColumns;
            int firstPage = mOffset / pageLength;
            int lastPage = Math.min((mOffset + pageLength - 1) / pageLength, pageCount() - 1);
            Rect visible = mOrientation == HORIZONTAL
                    ? new Rect(mOffset, 0, mOffset + innerWidth(), innerHeight())
                    : new Rect(0, mOffset, innerWidth(), mOffset + innerHeight());
            Rect cell = new Rect();
            Rect insets = new Rect();
            for (int page = firstPage; page <= lastPage; page++) {
                for (int index = 0; index < perPage; index++) {
                    int position = page * perPage + index;
                    if (position >= itemCount) {
                        break;
                    }
                    cellRect(position, cellWidth, cellHeight, cell);
                    if (!Rect.intersects(visible, cell)) {
                        continue;
                    }
                    View child = recycler.getViewForPosition(position);
                    addView(child);
                    calculateItemDecorationsForChild(child, insets);
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                    int widthUsed = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
                    int heightUsed = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
                    child.measure(
                            View.MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth - widthUsed), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(Math.max(0, cellHeight - heightUsed), View.MeasureSpec.EXACTLY));
                    int left = getPaddingLeft() + cell.left - visible.left;
                    int top = getPaddingTop() + cell.top - visible.top;
                    layoutDecoratedWithMargins(child, left, top, left + cellWidth, top + cellHeight);
                }
            }
        }
        List<RecyclerView.ViewHolder> unused = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : unused) {
            recycler.recycleView(holder.itemView);
        }
    }

    /** The cell of a position in content coordinates (pages laid out one after the other). */
    private void cellRect(int position, int cellWidth, int cellHeight, Rect out) {
        int perPage = mRows * mColumns;
        int page = position / perPage;
        int index = position % perPage;
        int left = (index % mColumns) * cellWidth;
        int top = (index / mColumns) * cellHeight;
        if (mOrientation == HORIZONTAL) {
            left += page * innerWidth();
        } else {
            top += page * innerHeight();
        }
        out.set(left, top, left + cellWidth, top + cellHeight);
    }

    private int innerWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int innerHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int maxOffset() {
        return Math.max(0, (pageCount() - 1) * pageLength());
    }

    /** Length of one page along the paging direction. */
    int pageLength() {
        return mOrientation == HORIZONTAL ? innerWidth() : innerHeight();
    }

    int pageCount() {
        int perPage = mRows * mColumns;
        return (getItemCount() + perPage - 1) / perPage;
    }

    int pageOf(int position) {
        return position / (mRows * mColumns);
    }

    int firstPositionOfPage(int page) {
        return page * mRows * mColumns;
    }

    int getOffset() {
        return mOffset;
    }

    boolean isHorizontal() {
        return mOrientation == HORIZONTAL;
    }
}
