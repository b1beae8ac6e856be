/*
 * Replacement for BGA PhotoPicker 1.2.x (cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity),
 * which no registry serves: a working replacement written from the app's calls. Pages through the preview photos
 * full screen, starting at the current position; the 选择 box at the bottom ticks or unticks the shown photo (up
 * to the maximum count). 完成 returns the ticked photos with RESULT_OK, back returns them with RESULT_CANCELED;
 * getSelectedPhotos reads them from the result. A photo just taken is only confirmed, not ticked.
 */
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends Activity {

    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    private ArrayList<String> previewPhotos;
    private ArrayList<String> selected;
    private int maxChooseCount;
    private boolean fromTakePhoto;
    private ViewPager pager;
    private PickerViews.TitleBar titleBar;
    private TextView choose;

    /**
     * Builds the intent that opens the preview.
     */
    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        /** The photos paged through. */
        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        /** The photos ticked when the preview opens. */
        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        /** The index of the photo shown first. */
        public IntentBuilder currentPosition(int currentPosition) {
            intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        /** Whether the photos come straight from the camera. */
        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            intent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, isFromTakePhoto);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    /**
     * The ticked photos, from the preview's result intent.
     */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();
        ArrayList<String> preview = intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        previewPhotos = preview == null ? new ArrayList<String>() : preview;
        ArrayList<String> initial = intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        selected = initial == null ? new ArrayList<String>() : new ArrayList<>(initial);
        maxChooseCount = Math.max(1, intent.getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));
        fromTakePhoto = intent.getBooleanExtra(EXTRA_IS_FROM_TAKE_PHOTO, false);
        int position = intent.getIntExtra(EXTRA_CURRENT_POSITION, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        pager.setAdapter(new PickerViews.PhotoPagerAdapter(previewPhotos, this::toggleBars));
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        titleBar = new PickerViews.TitleBar(this);
        titleBar.right.setVisibility(View.VISIBLE);
        titleBar.right.setOnClickListener(v -> finishWith(RESULT_OK));
        root.addView(titleBar.root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        choose = new TextView(this);
        choose.setTextColor(Color.WHITE);
        choose.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        choose.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        int padding = PickerViews.dp(this, 16);
        choose.setPadding(padding, 0, padding, 0);
        choose.setBackgroundColor(0xEE333333);
        choose.setOnClickListener(v -> toggleCurrent());
        choose.setVisibility(fromTakePhoto ? View.GONE : View.VISIBLE);
        root.addView(choose, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                PickerViews.dp(this, 48), Gravity.BOTTOM));

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateBars();
            }
        });
        setContentView(root);
        if (position > 0 && position < previewPhotos.size()) {
            pager.setCurrentItem(position, false);
        }
        updateBars();
    }

    private void toggleCurrent() {
        if (previewPhotos.isEmpty()) {
            return;
        }
        String photo = previewPhotos.get(pager.getCurrentItem());
        if (selected.contains(photo)) {
            selected.remove(photo);
        } else if (maxChooseCount == 1) {
            selected.clear();
            selected.add(photo);
        } else if (selected.size() >= maxChooseCount) {
            Toast.makeText(this, "您最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(photo);
        }
        updateBars();
    }

    private void toggleBars() {
        int visibility = titleBar.root.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        titleBar.root.setVisibility(visibility);
        if (!fromTakePhoto) {
            choose.setVisibility(visibility);
        }
    }

    private void updateBars() {
        titleBar.title.setText(previewPhotos.isEmpty() ? "" : (pager.getCurrentItem() + 1) + "/" + previewPhotos.size());
        titleBar.right.setText(fromTakePhoto ? "完成" : "完成(" + selected.size() + "/" + maxChooseCount + ")");
        boolean checked = !previewPhotos.isEmpty() && selected.contains(previewPhotos.get(pager.getCurrentItem()));
        choose.setText((checked ? "☑" : "☐") + " 选择");
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED);
    }

    private void finishWith(int resultCode) {
        Intent result = new Intent();
        result.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selected);
        result.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, fromTakePhoto);
        setResult(resultCode, result);
        finish();
    }
}
