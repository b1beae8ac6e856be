/*
 * Replacement for BGA PhotoPicker 1.2.x (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout), which
 * no registry serves: a working replacement written from the app's calls. An editable grid of photos in three
 * columns: while editable each photo has a delete badge, and with plus enabled an add tile follows the photos
 * until the maximum count is reached. When sortable, a long press picks a photo up and dropping it on another
 * tile moves it there. Taps and moves go to the delegate; the delegate decides what a delete tap does.
 */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class BGASortableNinePhotoLayout extends PhotoGridLayout {

    private ArrayList<String> data = new ArrayList<>();
    private int maxItemCount = 9;
    private boolean editable = true;
    private boolean plusEnable = true;
    private boolean sortable = true;
    private Delegate delegate;

    /** The photo tile being dragged, or null. */
    private View dragged;
    private float downX;
    private float downY;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rebuild();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = maxItemCount;
        rebuild();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    /** Whether photos can be deleted and added. */
    public void setEditable(boolean editable) {
        this.editable = editable;
        rebuild();
    }

    public boolean isEditable() {
        return editable;
    }

    /** Whether the add tile is shown (while editable and below the maximum count). */
    public void setPlusEnable(boolean plusEnable) {
        this.plusEnable = plusEnable;
        rebuild();
    }

    public boolean isPlusEnable() {
        return plusEnable;
    }

    /** Whether photos can be moved by a long press and drag. */
    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    public boolean isSortable() {
        return sortable;
    }

    /** Replaces the photos. */
    public void setData(ArrayList<String> photos) {
        data = photos == null ? new ArrayList<String>() : new ArrayList<>(photos);
        rebuild();
    }

    /** Appends the photos. */
    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            data.addAll(photos);
            rebuild();
        }
    }

    /** Appends one photo. */
    public void addLastItem(String photo) {
        data.add(photo);
        rebuild();
    }

    public void removeItem(int position) {
        data.remove(position);
        rebuild();
    }

    public ArrayList<String> getData() {
        return data;
    }

    /** The number of photos (the add tile not counted). */
    public int getItemCount() {
        return data.size();
    }

    @Override
    int columns() {
        return 3;
    }

    /**
     * Makes one tile per photo, then the add tile when it is due.
     */
    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            addView(photoTile(i));
        }
        if (editable && plusEnable && data.size() < maxItemCount) {
            TextView plus = new TextView(getContext());
            plus.setText("+");
            plus.setGravity(Gravity.CENTER);
            plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            plus.setTextColor(0xFF999999);
            GradientDrawable border = new GradientDrawable();
            border.setColor(0xFFF5F5F5);
            border.setStroke(dp(1), 0xFFDDDDDD);
            plus.setBackground(border);
            plus.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onClickAddNinePhotoItem(this, v, data.size(), data);
                }
            });
            addView(plus);
        }
        requestLayout();
    }

    private View photoTile(final int position) {
        FrameLayout tile = new FrameLayout(getContext());
        ImageView photo = newPhotoView();
        tile.addView(photo, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        loadPhoto(photo, data.get(position));
        tile.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.onClickNinePhotoItem(this, v, position, data.get(position), data);
            }
        });
        tile.setOnLongClickListener(v -> {
            if (!sortable || data.size() < 2) {
                return false;
            }
            dragged = v;
            ViewCompat.setTranslationZ(v, dp(8));
            v.setAlpha(0.8f);
            v.setScaleX(1.1f);
            v.setScaleY(1.1f);
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        });
        if (editable) {
            TextView delete = new TextView(getContext());
            delete.setText("×");
            delete.setGravity(Gravity.CENTER);
            delete.setTextColor(Color.WHITE);
            delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0x99000000);
            delete.setBackground(circle);
            int size = dp(20);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
            params.topMargin = dp(2);
            params.rightMargin = dp(2);
            delete.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onClickDeleteNinePhotoItem(this, v, position, data.get(position), data);
                }
            });
            tile.addView(delete, params);
        }
        return tile;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        if (dragged == null) {
            return super.dispatchTouchEvent(ev);
        }
        if (action == MotionEvent.ACTION_MOVE) {
            dragged.setTranslationX(ev.getX() - downX);
            dragged.setTranslationY(ev.getY() - downY);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            View tile = dragged;
            dragged = null;
            tile.setTranslationX(0);
            tile.setTranslationY(0);
            tile.setAlpha(1f);
            tile.setScaleX(1f);
            tile.setScaleY(1f);
            int from = tileAt(downX, downY);
            int to = action == MotionEvent.ACTION_UP ? tileAt(ev.getX(), ev.getY()) : -1;
            if (from >= 0 && from < data.size() && to >= 0 && to < data.size() && from != to) {
                data.add(to, data.remove(from));
                rebuild();
                if (delegate != null) {
                    delegate.onNinePhotoItemExchanged(this, from, to, data);
                }
            } else {
                rebuild();
            }
        }
        return true;
    }

    /**
     * Receives taps on the add tile, the delete badges and the photos, and photo moves.
     */
    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                     ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                        String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                  String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition,
                                      int toPosition, ArrayList<String> models);
    }
}
