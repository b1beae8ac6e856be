/*
 * Opens a full-screen dialog whose pager builds one image view per picture on demand. Each picture
 * loads through Glide, with the same default picture shown as placeholder and on error. The
 * counter is written once for the starting position and again on each page selection. Every page's
 * click listener dismisses the dialog.
 */
package com.solsavo.com.fragment;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solsavo.com.R;

import java.util.List;

/**
 * Full-screen viewer of a list of pictures (addresses or paths), opened at one of them. The
 * pictures are swiped through, the position shows as "2/5", and a tap closes the viewer.
 */
public class PhotoShowDialog extends Dialog {

    /**
     * The list is read for each count and each page, so it must not change while the dialog is
     * shown.
     */
    private final List<String> mImages;

    public PhotoShowDialog(Context context, List<String> images, int position) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mImages = images;
        setContentView(R.layout.dialog_photo_show);
        final TextView indexTv = (TextView) findViewById(R.id.tv_photo_show_index);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_photo_show);
        viewPager.setAdapter(new PhotoAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // Positions count from 0, so index 1 of 5 shows as "2/5".
                indexTv.setText((index + 1) + "/" + mImages.size());
            }
        });
        viewPager.setCurrentItem(position);
        // Written here as well, because setCurrentItem reports no selection when the position is
        // already the current page, such as position 0.
        indexTv.setText((position + 1) + "/" + mImages.size());
    }

    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new view, which destroyItem removes once the page leaves the
            // pager's range.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> dismiss());
            Glide.with(container.getContext()).load(mImages.get(position))
                    .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))
                    .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))
                    .into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
