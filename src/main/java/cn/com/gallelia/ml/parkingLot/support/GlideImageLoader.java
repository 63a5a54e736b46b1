package cn.com.gallelia.ml.parkingLot.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.bumptech.glide.g.b.g;
import com.bumptech.glide.g_2;

/**
 * glide加载图片工具类
 */

public class GlideImageLoader implements com.previewlibrary.a.a {

    @Override
    public void a(Fragment fragment, String imgUrl, final com.previewlibrary.a.b<Bitmap> callback) {
        // Each bitmap the load delivers is passed to the callback as is; the callback must not be
        // null.
        g_2.a(fragment).a(imgUrl).h().a(new g<Bitmap>() {
            @Override
            public void a(Bitmap bitmap, com.bumptech.glide.g.a.c<? super Bitmap> animation) {
                callback.a(bitmap);
            }
        });
    }

    @Override
    public void a(@NonNull Fragment fragment) {
        g_2.a(fragment).e();
    }

    @Override
    public void a(@NonNull Context context) {
        g_2.a(context).h();
    }

}
