/*
 * Replacement for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
 * registry serves: a working replacement written from the app's calls. A ViewGroup that hosts one content child
 * with a text header above it and a text footer below it. Pulling the content down past the header (when the
 * content is at its top) starts a refresh; pulling it up past the footer (when the content is at its end)
 * starts a load-more. autoRefresh() and autoLoadMore() start them from code. The listeners are called when a
 * refresh or load-more starts, and the finish methods close them again.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    /** A drag moves the content by this share of the finger's travel. */
    private static final float DRAG_RATE = 0.5f;

    /**
     * The header and footer are always these plain text views with fixed status text.
     * SmartRefreshLayout instead shows RefreshHeader and RefreshFooter views that can be swapped
     * in code through setRefreshHeader and setRefreshFooter.
     */
    private final TextView header;
    private final TextView footer;
    private final int indicatorHeight;
    private final int touchSlop;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;

    private int state = STATE_IDLE;
    /** How far the content is moved: positive shows the header, negative the footer. */
    private float offset;
    private ValueAnimator animator;

    private float downX;
    private float downY;
    private float dragStartY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = createIndicator(context);
        footer = createIndicator(context);
        addView(header);
        addView(footer);
    }

    private TextView createIndicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(Color.GRAY);
        view.setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, indicatorHeight));
        return view;
    }

    // ---------------------------------------------------------------- settings and listeners

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    // ---------------------------------------------------------------- starting and finishing

    /**
     * Shows the header and starts a refresh, as a pull would.
     *
     * @return false when refresh is disabled or a refresh or load-more is already running
     */
    public boolean autoRefresh() {
        if (!enableRefresh || state == STATE_REFRESHING || state == STATE_LOADING) {
            return false;
        }
        startRefresh();
        return true;
    }

    /**
     * Shows the footer and starts a load-more, as a pull would.
     *
     * @return false when load-more is disabled, there is no more data, or a refresh or load-more is
     * already running
     */
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || state == STATE_REFRESHING || state == STATE_LOADING) {
            return false;
        }
        startLoadMore();
        return true;
    }

    public RefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_IDLE;
            header.setText("刷新完成");
            animateOffset(0);
        }
        return this;
    }

    /**
     * Ends the refresh and marks that no more data can be loaded, until the next refresh starts.
     */
    public RefreshLayout finishRefreshWithNoMoreData() {
        finishRefresh();
        noMoreData = true;
        footer.setText("没有更多数据了");
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (state == STATE_LOADING) {
            state = STATE_IDLE;
            footer.setText(noMoreData ? "没有更多数据了" : "加载完成");
            animateOffset(0);
        }
        return this;
    }

    /**
     * Ends the load-more and marks that no more data can be loaded, until the next refresh starts.
     */
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        finishLoadMore();
        footer.setText("没有更多数据了");
        return this;
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        noMoreData = false;
        header.setText("正在刷新...");
        animateOffset(indicatorHeight);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        footer.setText("正在加载...");
        animateOffset(-indicatorHeight);
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore(this);
        }
    }

    // ---------------------------------------------------------------- offset

    private void animateOffset(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        animator.start();
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    // ---------------------------------------------------------------- pull gesture

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (!isEnabled() || content == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && state == STATE_IDLE) {
                    float dy = ev.getY() - downY;
                    if (dy > touchSlop && enableRefresh && !canScroll(content, -1, downX, downY)) {
                        state = STATE_PULL_DOWN;
                    } else if (dy < -touchSlop && enableLoadMore && !canScroll(content, 1, downX, downY)) {
                        state = STATE_PULL_UP;
                    }
                    if (state != STATE_IDLE) {
                        dragging = true;
                        dragStartY = ev.getY();
                        if (animator != null) {
                            animator.cancel();
                        }
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragging) {
                    float travel = (ev.getY() - dragStartY) * DRAG_RATE;
                    if (state == STATE_PULL_DOWN) {
                        setOffset(Math.max(0, travel));
                        header.setText(offset >= indicatorHeight ? "释放立即刷新" : "下拉可以刷新");
                    } else {
                        setOffset(Math.min(0, travel));
                        footer.setText(noMoreData ? "没有更多数据了"
                                : -offset >= indicatorHeight ? "释放立即加载" : "上拉加载更多");
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (state == STATE_PULL_DOWN && released && offset >= indicatorHeight) {
                        startRefresh();
                    } else if (state == STATE_PULL_UP && released && -offset >= indicatorHeight && !noMoreData) {
                        startLoadMore();
                    } else {
                        state = STATE_IDLE;
                        animateOffset(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Whether the view under the point, or one of its children under it, can still scroll in the
     * direction (negative: towards its top).
     */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float localX = x - view.getLeft() - view.getTranslationX() + group.getScrollX();
            float localY = y - view.getTop() - view.getTranslationY() + group.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (localX >= child.getLeft() && localX < child.getRight()
                        && localY >= child.getTop() && localY < child.getBottom()
                        && canScroll(child, direction, localX, localY)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- layout

    /**
     * The hosted view: the first child that is not the header or the footer.
     */
    private View getContent() {
        // Only the first child that is not an indicator is measured and laid out.
        // SmartRefreshLayout can also take header and footer views from its XML children, but here
        // any further children are never placed.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContent();
        int width = 0;
        int height = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()),
                widthMeasureSpec);
        height = resolveSize(Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
        int indicatorWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(),
                MeasureSpec.EXACTLY);
        int indicatorSpec = MeasureSpec.makeMeasureSpec(indicatorHeight, MeasureSpec.EXACTLY);
        header.measure(indicatorWidth, indicatorSpec);
        footer.measure(indicatorWidth, indicatorSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        View content = getContent();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int contentLeft = left + lp.leftMargin;
            int contentTop = top + lp.topMargin;
            content.layout(contentLeft, contentTop, contentLeft + content.getMeasuredWidth(),
                    contentTop + content.getMeasuredHeight());
        }
        header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
