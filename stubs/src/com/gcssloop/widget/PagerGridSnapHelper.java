/*
 * Replacement for GcsSloop's pager-layoutmanager PagerGridSnapHelper: when a fling or a drag
 * ends, the RecyclerView settles on a whole page of its PagerGridLayoutManager; a fling moves at
 * most one page.
 */
package com.gcssloop.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] distance = new int[2];
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return distance;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int page = manager.pageOf(manager.getPosition(targetView));
        int delta = page * manager.pageLength() - manager.getOffset();
        distance[manager.isHorizontal() ? 0 : 1] = delta;
        return distance;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int pageLength = manager.pageLength();
        if (pageLength <= 0 || manager.getItemCount() == 0) {
            return null;
        }
        int page = Math.round(manager.getOffset() / (float) pageLength);
        page = Math.max(0, Math.min(page, manager.pageCount() - 1));
        return manager.findViewByPosition(manager.firstPositionOfPage(page));
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int pageLength = manager.pageLength();
        if (pageLength <= 0 || manager.getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        int velocity = manager.isHorizontal() ? velocityX : velocityY;
        float pages = manager.getOffset() / (float) pageLength;
        // Forward goes to the page after the one the view starts in, backward to the page before
        // the one it ends in.
        int target = velocity > 0 ? (int) Math.floor(pages) + 1 : (int) Math.ceil(pages) - 1;
        target = Math.max(0, Math.min(target, manager.pageCount() - 1));
        return manager.firstPositionOfPage(target);
    }
}
