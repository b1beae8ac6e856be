/*
 * Replacement for BGA PhotoPicker 1.2.x (cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity), which no
 * registry serves: a working replacement written from the app's calls. Shows one photo, or pages through several
 * starting at the current position, full screen (paths or URLs, loaded with Glide); a tap hides or shows the
 * bar. With a save directory the bar has a 保存 button that copies the shown image there and tells the media
 * scanner.
 */
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class BGAPhotoPreviewActivity extends Activity {

    private static final String EXTRA_SAVE_IMG_DIR = "EXTRA_SAVE_IMG_DIR";
    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_PREVIEW_PHOTO = "EXTRA_PREVIEW_PHOTO";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    private ArrayList<String> photos;
    private File saveImgDir;
    private ViewPager pager;
    private PickerViews.TitleBar titleBar;

    /**
     * Builds the intent that opens the preview.
     */
    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPreviewActivity.class);
        }

        /** Where 保存 copies images to; null shows no 保存 button. */
        public IntentBuilder saveImgDir(@Nullable File saveImgDir) {
            intent.putExtra(EXTRA_SAVE_IMG_DIR, saveImgDir);
            return this;
        }

        /** Several photos to page through. */
        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        /** A single photo to show. */
        public IntentBuilder previewPhoto(String photoPath) {
            intent.putExtra(EXTRA_PREVIEW_PHOTO, photoPath);
            return this;
        }

        /** The index of the photo shown first. */
        public IntentBuilder currentPosition(int currentPosition) {
            intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();
        saveImgDir = (File) intent.getSerializableExtra(EXTRA_SAVE_IMG_DIR);
        photos = intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        if (photos == null) {
            photos = new ArrayList<>();
            String single = intent.getStringExtra(EXTRA_PREVIEW_PHOTO);
            if (single != null) {
                photos.add(single);
            }
        }
        int position = intent.getIntExtra(EXTRA_CURRENT_POSITION, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        pager.setAdapter(new PickerViews.PhotoPagerAdapter(photos, () -> titleBar.root.setVisibility(
                titleBar.root.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE)));
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        titleBar = new PickerViews.TitleBar(this);
        if (saveImgDir != null) {
            titleBar.right.setText("保存");
            titleBar.right.setVisibility(View.VISIBLE);
            titleBar.right.setOnClickListener(v -> saveCurrent());
        }
        root.addView(titleBar.root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        setContentView(root);
        if (position > 0 && position < photos.size()) {
            pager.setCurrentItem(position, false);
        }
        updateTitle();
    }

    private void updateTitle() {
        titleBar.title.setText(photos.size() <= 1 ? "图片预览" : (pager.getCurrentItem() + 1) + "/" + photos.size());
    }

    /**
     * Copies the shown image (fetched through Glide's cache when it is a URL) into the save directory,
     * named after its address, off the main thread.
     */
    private void saveCurrent() {
        if (photos.isEmpty()) {
            return;
        }
        final String photo = photos.get(pager.getCurrentItem());
        final Context app = getApplicationContext();
        new Thread(() -> {
            String message;
            try {
                File target = new File(saveImgDir, "BGA_" + Integer.toHexString(photo.hashCode()) + ".png");
                if (target.exists()) {
                    message = "图片已保存到：" + saveImgDir.getAbsolutePath();
                } else {
                    File source = Glide.with(app).asFile().load(photo).submit().get();
                    if (!saveImgDir.exists() && !saveImgDir.mkdirs()) {
                        throw new IllegalStateException("cannot create " + saveImgDir);
                    }
                    try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
                    message = "已保存到：" + target.getAbsolutePath();
                }
            } catch (Exception e) {
                message = "保存图片失败";
            }
            final String shown = message;
            runOnUiThread(() -> Toast.makeText(app, shown, Toast.LENGTH_SHORT).show());
        }, "BGAPhotoPreviewSave").start();
    }
}
