/*
 * Replacement for BGA PhotoPicker 1.2.x (part of cn.bingoogolapple.photopicker.widget), which no registry serves:
 * a working replacement written from the app's calls. The square-tile grid that BGANinePhotoLayout and
 * BGASortableNinePhotoLayout lay their tiles out in, and the Glide loading of a tile's photo.
 */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

abstract class PhotoGridLayout extends ViewGroup {

    /** The gap between tiles. */
    final int spacing;

    PhotoGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = dp(4);
    }

    /** How many tiles go in a row. */
    abstract int columns();

    /** The side of one tile, given the width the tiles can use. */
    int tileSize(int contentWidth) {
        int columns = columns();
        return Math.max(0, (contentWidth - spacing * (columns - 1)) / columns);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int tile = tileSize(contentWidth);
        int count = getChildCount();
        int rows = (count + columns() - 1) / columns();
        int tileSpec = MeasureSpec.makeMeasureSpec(tile, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(tileSpec, tileSpec);
        }
        int height = getPaddingTop() + getPaddingBottom() + (rows == 0 ? 0 : rows * tile + (rows - 1) * spacing);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % columns) * (size + spacing);
            int top = getPaddingTop() + (i / columns) * (size + spacing);
            child.layout(left, top, left + size, top + size);
        }
    }

    /** The index of the tile under the point, or -1. */
    int tileAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return i;
            }
        }
        return -1;
    }

    ImageView newPhotoView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0xFFEEEEEE);
        return imageView;
    }

    void loadPhoto(ImageView imageView, String path) {
        Glide.with(getContext()).load(path).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
