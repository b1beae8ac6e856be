/*
 * Replacement for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseQuickAdapter), which no
 * registry serves: a working replacement written from the app's calls. It inflates each row from the layout id,
 * binds it through convert(), shows an optional header block and an empty view, and routes item and child
 * clicks to the listeners with the position in the data list.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int HEADER_VIEW = 0x00000111;
    private static final int EMPTY_VIEW = 0x00000555;
    private static final int DATA_VIEW = 0;

    /** The context of the RecyclerView this adapter creates rows for, set when the first row is made. */
    protected Context mContext;

    private final int layoutResId;
    private final List<T> data;

    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;
    private boolean headerAndEmpty;

    private OnItemClickListener onItemClickListener;
    OnItemChildClickListener onItemChildClickListener;

    /**
     * @param layoutResId the layout every data row is inflated from
     * @param data        the list shown; the adapter keeps this very list, so callers change it and then
     *                    call notifyDataSetChanged(). A null list is replaced by an empty one.
     */
    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /**
     * Fills one row with its item.
     */
    protected abstract void convert(K helper, T item);

    /**
     * Makes this the adapter of the RecyclerView.
     */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    /**
     * Appends a view to the header block shown above the rows.
     */
    public void addHeaderView(View header) {
        boolean hadHeader = headerCount() == 1;
        ensureHeaderLayout(header.getContext());
        detach(header);
        headerLayout.addView(header);
        if (!hadHeader) {
            notifyDataSetChanged();
        } else {
            headerLayout.requestLayout();
        }
    }

    /**
     * Puts this view first in the header block, in place of the view that was first, or adds it when
     * the block is empty.
     */
    public void setHeaderView(View header) {
        if (headerLayout == null || headerLayout.getChildCount() == 0) {
            addHeaderView(header);
            return;
        }
        headerLayout.removeViewAt(0);
        detach(header);
        headerLayout.addView(header, 0);
        headerLayout.requestLayout();
    }

    public void removeAllHeaderView() {
        if (headerCount() == 0) {
            return;
        }
        headerLayout.removeAllViews();
        notifyDataSetChanged();
    }

    /**
     * Sets the view shown in place of the rows while the data list is empty.
     */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams own = emptyView.getLayoutParams();
            if (own != null) {
                params.width = own.width;
                params.height = own.height;
            }
            emptyLayout.setLayoutParams(params);
        }
        emptyLayout.removeAllViews();
        detach(emptyView);
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /**
     * Whether the header block stays visible above the empty view (by default only the empty view shows
     * while there is no data).
     */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        this.headerAndEmpty = isHeadAndEmpty;
        notifyDataSetChanged();
    }

    int headerCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    private boolean showsEmpty() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && data.isEmpty();
    }

    private void ensureHeaderLayout(Context context) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(context);
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) {
            return (headerAndEmpty ? headerCount() : 0) + 1;
        }
        return headerCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) {
            return headerAndEmpty && headerCount() == 1 && position == 0 ? HEADER_VIEW : EMPTY_VIEW;
        }
        return position < headerCount() ? HEADER_VIEW : DATA_VIEW;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == HEADER_VIEW) {
            detach(headerLayout);
            view = headerLayout;
        } else if (viewType == EMPTY_VIEW) {
            detach(emptyLayout);
            view = emptyLayout;
        } else {
            view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        }
        K holder = (K) new BaseViewHolder(view);
        holder.setAdapter(this);
        if (viewType == DATA_VIEW) {
            view.setOnClickListener(v -> {
                int position = holder.getLayoutPosition() - headerCount();
                if (onItemClickListener != null && position >= 0) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == DATA_VIEW) {
            convert(holder, data.get(position - headerCount()));
        }
    }

    /**
     * Lets the header and the empty view take a whole row in grid layouts.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == HEADER_VIEW || type == EMPTY_VIEW) {
                        return grid.getSpanCount();
                    }
                    return previous == null ? 1 : previous.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if ((type == HEADER_VIEW || type == EMPTY_VIEW) && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    /**
     * Called when a row is tapped, with the item's position in the data list.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Called when a child view registered with BaseViewHolder.addOnClickListener is tapped, with the
     * item's position in the data list.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
