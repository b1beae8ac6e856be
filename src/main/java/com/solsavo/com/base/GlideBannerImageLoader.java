/*
 * Loads each banner item into its image view through Glide, which ties the request to the given
 * context.
 */
package com.solsavo.com.base;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner图片加载类: the banner items are image URLs.
 */
public class GlideBannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The cast throws ClassCastException if an item is not a String.
        Glide.with(context).load((String) path).into(imageView);
    }
}
