/*
 * Replacement for BGA PhotoPicker 1.2.x (part of cn.bingoogolapple.photopicker.activity), which no registry
 * serves: a working replacement written from the app's calls. The views the three photo screens build in code:
 * the title bar, the full-screen photo pager and the square grid cell.
 */
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

final class PickerViews {

    private PickerViews() {
    }

    static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * A dark bar with a back button (which finishes through onBackPressed), a title and a right-hand
     * button (hidden until given a text).
     */
    static final class TitleBar {
        final LinearLayout root;
        final TextView title;
        final TextView right;

        TitleBar(final Activity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setBackgroundColor(0xEE333333);
            int height = dp(activity, 48);
            TextView back = text(activity, "‹ 返回", 16);
            back.setOnClickListener(v -> activity.onBackPressed());
            title = text(activity, "", 17);
            title.setGravity(Gravity.CENTER);
            right = text(activity, "", 15);
            right.setVisibility(View.INVISIBLE);
            root.addView(back, new LinearLayout.LayoutParams(dp(activity, 96), height));
            root.addView(title, new LinearLayout.LayoutParams(0, height, 1));
            root.addView(right, new LinearLayout.LayoutParams(dp(activity, 96), height));
        }

        private static TextView text(Context context, String value, int sizeSp) {
            TextView view = new TextView(context);
            view.setText(value);
            view.setTextColor(Color.WHITE);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            view.setGravity(Gravity.CENTER);
            return view;
        }
    }

    /**
     * A cell whose height follows its width.
     */
    static final class SquareFrameLayout extends FrameLayout {

        SquareFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    /**
     * One page per photo, the photo fitted into the screen; a tap on a page runs onTap.
     */
    static final class PhotoPagerAdapter extends PagerAdapter {
        private final List<String> photos;
        private final Runnable onTap;

        PhotoPagerAdapter(List<String> photos, Runnable onTap) {
            this.photos = photos;
            this.onTap = onTap;
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> onTap.run());
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(container.getContext()).load(photos.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
