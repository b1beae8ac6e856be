/*
 * Holds a list of views that only grows, and adds each view to or removes it from the pager's
 * container when the pager asks. The page object is the view itself, so isViewFromObject compares
 * by identity.
 */
package com.solsavo.com.activity.trading;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager given as ready-made views, one view per page.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private final List<View> mViews = new ArrayList<>();

    /**
     * Appends these views as pages.
     */
    public void add(List<? extends View> views) {
        mViews.addAll(views);
        // Tells the pager the count has changed; ViewPager throws if the adapter's count changes
        // without this call.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent, so the pager must have removed this page through
        // destroyItem before it asks for the same position again.
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
