/*
 * Replacement for Banner 1.4.x (com.youth.banner.loader.ImageLoader), which no registry serves: a working
 * replacement written from the app's calls. An image loader whose pages are plain ImageViews; subclasses only
 * say how an image is shown.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
