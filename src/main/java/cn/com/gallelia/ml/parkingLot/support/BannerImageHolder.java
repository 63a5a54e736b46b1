/*
 * Supplies the banner with one page view per createView call and loads each page's image URL into
 * it with Glide when the page is bound.
 */
package cn.com.gallelia.ml.parkingLot.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.com.gallelia.ml.R;

import com.bumptech.glide.Glide;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * banner图片加载器
 */
public class  BannerImageHolder implements MZViewHolder<String> {
    private ImageView imageView;
    @Override
    public View createView(Context context) {
        //你可以通过layout文件来创建，不一定必须使用代码创建
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        // Kept in a field so that onBind can load into the image view found here.
        imageView = (ImageView) view.findViewById(R.id.banner_image);
        return view;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        Glide.with(context).load(data).into(imageView);
    }
}
