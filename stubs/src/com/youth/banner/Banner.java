/*
 * Replacement for Banner 1.4.x (com.youth.banner.Banner), which no registry serves: a working replacement written
 * from the app's calls. A view that pages through its images in a ViewPager, each page made and filled by the
 * image loader, wrapping round at both ends, with dot or number indicators and optional automatic paging.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    /** setBannerStyle values: no indicator, a row of dots, or "current/total" text. */
    private static final int STYLE_NONE = 0;
    private static final int STYLE_NUM = 2;

    private static final long DELAY_MILLIS = 2000;

    private final ViewPager viewPager;
    private final LinearLayout dots;
    private final TextView number;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ImageLoaderInterface imageLoader;
    private final List<Object> images = new ArrayList<>();
    private int bannerStyle = 1;
    private boolean autoPlay = true;
    private boolean started;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, DELAY_MILLIS);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int margin = dp(10);
        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = margin;
        addView(dots, dotsParams);

        number = new TextView(context);
        number.setTextColor(Color.WHITE);
        number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        number.setPadding(dp(8), dp(2), dp(8), dp(2));
        GradientDrawable numberBackground = new GradientDrawable();
        numberBackground.setColor(0x66000000);
        numberBackground.setCornerRadius(dp(10));
        number.setBackground(numberBackground);
        LayoutParams numberParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        numberParams.bottomMargin = margin;
        numberParams.rightMargin = margin;
        addView(number, numberParams);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The first and last pages are copies of the last and first images; once a swipe
                // settles on one, jump to the page it copies.
                int count = images.size();
                if (state == ViewPager.SCROLL_STATE_IDLE && count > 1) {
                    int current = viewPager.getCurrentItem();
                    if (current == 0) {
                        viewPager.setCurrentItem(count, false);
                    } else if (current == count + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    /**
     * 0: no indicator; 2: "current/total" in the bottom corner; any other value: a row of dots.
     */
    public Banner setBannerStyle(int bannerStyle) {
        // Only styles 0 and 2 get their own look in this stub, and every other value shows plain
        // dots; in the Banner library, styles 3 to 5 also show the image titles next to the number
        // or dot indicator.
        this.bannerStyle = bannerStyle;
        if (started) {
            buildIndicator();
        }
        return this;
    }

    /**
     * Whether the pages move on by themselves every two seconds (they do by default).
     */
    public Banner isAutoPlay(boolean isAutoPlay) {
        this.autoPlay = isAutoPlay;
        if (started) {
            startAutoPlay();
        }
        return this;
    }

    /**
     * Builds the pages from the images set so far and shows the first one.
     */
    public Banner start() {
        started = true;
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(images.size() > 1 ? 1 : 0, false);
        buildIndicator();
        startAutoPlay();
        return this;
    }

    private void startAutoPlay() {
        handler.removeCallbacks(advance);
        if (autoPlay && images.size() > 1) {
            handler.postDelayed(advance, DELAY_MILLIS);
        }
    }

    private int toRealPosition(int position) {
        int count = images.size();
        if (count <= 1) {
            return 0;
        }
        int real = (position - 1) % count;
        return real < 0 ? real + count : real;
    }

    private void buildIndicator() {
        dots.removeAllViews();
        dots.setVisibility(GONE);
        number.setVisibility(GONE);
        if (images.size() <= 1 || bannerStyle == STYLE_NONE) {
            return;
        }
        if (bannerStyle == STYLE_NUM) {
            number.setVisibility(VISIBLE);
        } else {
            dots.setVisibility(VISIBLE);
            int size = dp(6);
            for (int i = 0; i < images.size(); i++) {
                View dot = new View(getContext());
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                dot.setBackground(circle);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.leftMargin = size / 2;
                params.rightMargin = size / 2;
                dots.addView(dot, params);
            }
        }
        showIndicator(toRealPosition(viewPager.getCurrentItem()));
    }

    private void showIndicator(int realPosition) {
        number.setText((realPosition + 1) + "/" + images.size());
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable circle = (GradientDrawable) dots.getChildAt(i).getBackground();
            circle.setColor(i == realPosition ? Color.WHITE : 0x88FFFFFF);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Automatic paging waits while a finger is on the banner.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(advance);
        } else if (started && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * One page per image, plus a copy of the last image before the first and of the first after the
     * last when there are several, so paging wraps round.
     */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int count = images.size();
            return count > 1 ? count + 2 : count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Object image = images.get(toRealPosition(position));
            View page;
            if (imageLoader != null) {
                page = imageLoader.createImageView(getContext());
                imageLoader.displayImage(getContext(), image, page);
            } else {
                page = new View(getContext());
            }
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
