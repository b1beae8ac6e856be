/*
 * Replacement for BGA PhotoPicker 1.2.x (cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout), which no
 * registry serves: a working replacement written from the app's calls. Shows up to nine photos (paths or URLs,
 * loaded with Glide): one photo as a single large tile, four in two columns, otherwise three columns. A tap on a
 * photo becomes the current click item and goes to the delegate.
 */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class BGANinePhotoLayout extends PhotoGridLayout {

    private ArrayList<String> data = new ArrayList<>();
    private int currentClickItemPosition;
    private Delegate delegate;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Shows these photos; the layout is hidden when there are none.
     */
    public void setData(ArrayList<String> photos) {
        data = photos == null ? new ArrayList<String>() : new ArrayList<>(photos);
        removeAllViews();
        if (data.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            ImageView photo = newPhotoView();
            photo.setOnClickListener(v -> {
                currentClickItemPosition = position;
                if (delegate != null) {
                    delegate.onClickNinePhotoItem(this, v, position, data.get(position), data);
                }
            });
            addView(photo);
            loadPhoto(photo, data.get(i));
        }
    }

    public ArrayList<String> getData() {
        return data;
    }

    public int getItemCount() {
        return data.size();
    }

    /** The photo tapped last. */
    public String getCurrentClickItem() {
        return data.get(currentClickItemPosition);
    }

    public int getCurrentClickItemPosition() {
        return currentClickItemPosition;
    }

    @Override
    int columns() {
        int count = data.size();
        return count == 1 ? 1 : count == 4 ? 2 : 3;
    }

    @Override
    int tileSize(int contentWidth) {
        int count = data.size();
        if (count == 1) {
            return contentWidth * 2 / 3;
        }
        // Two columns of four photos keep the tile size of three columns.
        return Math.max(0, (contentWidth - spacing * 2) / 3);
    }

    /**
     * Receives taps on the photos.
     */
    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model,
                                  List<String> models);
    }
}
