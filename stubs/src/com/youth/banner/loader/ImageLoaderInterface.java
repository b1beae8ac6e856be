/*
 * Replacement for Banner 1.4.x (com.youth.banner.loader.ImageLoaderInterface), which no registry serves: a working
 * replacement written from the app's calls. Makes the view of one banner page and shows an image in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    /** Shows the image (one element of the list given to Banner.setImages) in the page's view. */
    void displayImage(Context context, Object path, T imageView);

    /** Makes the view of one page. */
    T createImageView(Context context);
}
