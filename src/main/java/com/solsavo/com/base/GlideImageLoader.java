/*
 * Banner image loader that loads the logo of a TradingAreaHomeData.BannerList item into the
 * banner's ImageView with Glide.
 */
package com.solsavo.com.base;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solsavo.com.model.TradingAreaHomeData;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner图片加载类
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Any other object passed as path throws ClassCastException.
        TradingAreaHomeData.BannerList list = (TradingAreaHomeData.BannerList) path;
        Glide.with(context).load(list.getLogo()).into(imageView);
    }
}
