/*
 * Replacement for BGA PhotoPicker 1.2.x (cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity), which no
 * registry serves: a working replacement written from the app's calls. Shows the device's images (from
 * MediaStore, newest first) in a grid; a tap ticks or unticks an image, up to the maximum count, and 完成 returns
 * the ticked paths, which getSelectedPhotos reads from the result. With a maximum of one, a tap returns the image
 * at once. With a camera directory the grid starts with a camera tile whose photo is returned as chosen.
 */
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;

public class BGAPhotoPickerActivity extends Activity {

    private static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_PAUSE_ON_SCROLL = "EXTRA_PAUSE_ON_SCROLL";

    private static final int RC_TAKE_PHOTO = 1;

    private final ArrayList<String> photos = new ArrayList<>();
    private ArrayList<String> selected;
    private int maxChooseCount;
    private BGAPhotoHelper photoHelper;
    private PickerViews.TitleBar titleBar;
    private PhotoAdapter adapter;

    /**
     * Builds the intent that opens the picker.
     */
    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /** Where a photo taken from the picker is stored; null shows no camera tile. */
        public IntentBuilder cameraFileDir(@Nullable File cameraFileDir) {
            intent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        /** The most images that can be ticked. */
        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        /** The images ticked when the picker opens. */
        public IntentBuilder selectedPhotos(@Nullable ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        /** Whether image loading pauses while the grid is flung. */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            intent.putExtra(EXTRA_PAUSE_ON_SCROLL, pauseOnScroll);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    /**
     * The paths chosen, from the picker's result intent.
     */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();
        File cameraFileDir = (File) intent.getSerializableExtra(EXTRA_CAMERA_FILE_DIR);
        if (cameraFileDir != null) {
            photoHelper = new BGAPhotoHelper(cameraFileDir);
        }
        maxChooseCount = Math.max(1, intent.getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));
        ArrayList<String> initial = intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        selected = initial == null ? new ArrayList<String>() : new ArrayList<>(initial);
        final boolean pauseOnScroll = intent.getBooleanExtra(EXTRA_PAUSE_ON_SCROLL, false);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleBar = new PickerViews.TitleBar(this);
        titleBar.title.setText("所有图片");
        titleBar.right.setOnClickListener(v -> returnSelection());
        root.addView(titleBar.root);

        GridView grid = new GridView(this);
        int spacing = PickerViews.dp(this, 2);
        grid.setNumColumns(4);
        grid.setHorizontalSpacing(spacing);
        grid.setVerticalSpacing(spacing);
        grid.setPadding(spacing, spacing, spacing, spacing);
        grid.setClipToPadding(false);
        adapter = new PhotoAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onCellClick(position));
        if (pauseOnScroll) {
            grid.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_FLING) {
                        Glide.with(BGAPhotoPickerActivity.this).pauseRequests();
                    } else {
                        Glide.with(BGAPhotoPickerActivity.this).resumeRequests();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
        }
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDoneButton();
        loadPhotos();
    }

    /**
     * Reads the paths of the device's images, newest first, off the main thread.
     */
    private void loadPhotos() {
        new Thread(() -> {
            final ArrayList<String> found = new ArrayList<>();
            String[] projection = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                if (cursor != null) {
                    int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(column);
                        if (path != null && new File(path).exists()) {
                            found.add(path);
                        }
                    }
                }
            }
            runOnUiThread(() -> {
                photos.clear();
                photos.addAll(found);
                adapter.notifyDataSetChanged();
            });
        }, "BGAPhotoPicker").start();
    }

    private int cameraCells() {
        return photoHelper == null ? 0 : 1;
    }

    private void onCellClick(int position) {
        if (position < cameraCells()) {
            takePhoto();
            return;
        }
        String photo = photos.get(position - cameraCells());
        if (maxChooseCount == 1) {
            selected.clear();
            selected.add(photo);
            returnSelection();
            return;
        }
        if (selected.contains(photo)) {
            selected.remove(photo);
        } else if (selected.size() >= maxChooseCount) {
            Toast.makeText(this, "您最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(photo);
        }
        adapter.notifyDataSetChanged();
        updateDoneButton();
    }

    private void takePhoto() {
        try {
            startActivityForResult(photoHelper.getTakePhotoIntent(), RC_TAKE_PHOTO);
        } catch (Exception e) {
            Toast.makeText(this, "当前设备不支持拍照", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_TAKE_PHOTO) {
            return;
        }
        if (resultCode == RESULT_OK) {
            if (selected.size() >= maxChooseCount) {
                selected.remove(selected.size() - 1);
            }
            selected.add(photoHelper.getCameraFilePath());
            returnSelection();
        } else {
            photoHelper.deleteCameraFile();
        }
    }

    private void updateDoneButton() {
        titleBar.right.setVisibility(selected.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        titleBar.right.setText("完成(" + selected.size() + "/" + maxChooseCount + ")");
    }

    private void returnSelection() {
        Intent result = new Intent();
        result.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selected);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * The camera tile (when there is one) and then one cell per image, with a tick mark in its corner.
     */
    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cameraCells() + photos.size();
        }

        @Override
        public Object getItem(int position) {
            return position < cameraCells() ? null : photos.get(position - cameraCells());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position < cameraCells() ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            if (position < cameraCells()) {
                if (convertView != null) {
                    return convertView;
                }
                PickerViews.SquareFrameLayout cell = new PickerViews.SquareFrameLayout(context);
                cell.setBackgroundColor(0xFF444444);
                TextView camera = new TextView(context);
                camera.setText("拍照");
                camera.setTextColor(Color.WHITE);
                camera.setGravity(Gravity.CENTER);
                cell.addView(camera, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                return cell;
            }
            PickerViews.SquareFrameLayout cell = (PickerViews.SquareFrameLayout) convertView;
            if (cell == null) {
                cell = new PickerViews.SquareFrameLayout(context);
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(0xFFEEEEEE);
                cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                TextView tick = new TextView(context);
                tick.setGravity(Gravity.CENTER);
                tick.setTextColor(Color.WHITE);
                tick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                int size = PickerViews.dp(context, 22);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
                params.topMargin = PickerViews.dp(context, 4);
                params.rightMargin = PickerViews.dp(context, 4);
                cell.addView(tick, params);
            }
            String photo = photos.get(position - cameraCells());
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView tick = (TextView) cell.getChildAt(1);
            Glide.with(BGAPhotoPickerActivity.this).load(photo).apply(new RequestOptions().centerCrop()).into(image);
            boolean checked = selected.contains(photo);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(checked ? 0xFF19B14A : 0x55000000);
            circle.setStroke(PickerViews.dp(context, 1), Color.WHITE);
            tick.setBackground(circle);
            tick.setText(checked ? "✓" : "");
            image.setColorFilter(checked ? 0x66000000 : 0);
            return cell;
        }
    }
}
