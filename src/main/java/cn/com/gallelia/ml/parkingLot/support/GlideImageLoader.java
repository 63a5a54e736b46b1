/*
 * Adapts Glide to the image preview library's loader interface. Image URLs are fetched as bitmaps
 * under a fragment's lifecycle and handed to the library's callback, and the library's stop and
 * memory events are passed on to Glide.
 */
package cn.com.gallelia.ml.parkingLot.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

/**
 * glide加载图片工具类
 */

public class GlideImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Fragment fragment, String imgUrl, final MySimpleTarget<Bitmap> callback) {
        // asBitmap makes Glide decode a Bitmap rather than a drawable, because the callback takes
        // a Bitmap.
        Glide.with(fragment).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                callback.onResourceReady(bitmap);
            }
        });
    }

    @Override
    public void onStop(@NonNull Fragment fragment) {
        Glide.with(fragment).onStop();
    }

    @Override
    public void clearMemory(@NonNull Context context) {
        Glide.get(context).clearMemory();
    }

}
