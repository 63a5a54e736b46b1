/*
 * Renders one page of the ad carousel. createView inflates the banner_item layout and keeps its
 * ImageView in a field. onBind then loads that model's advert picture URL into it with Glide,
 * showing icon_def until the picture arrives.
 */
package cn.com.gallelia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.bean.BannerModel;

import com.bumptech.glide.Glide;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * 轮播图页面：显示广告图片
 */
public class BannerViewHolder implements MZViewHolder<BannerModel> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        imageView = (ImageView) view.findViewById(R.id.banner_image);
        return view;
    }

    @Override
    public void onBind(Context context, int position, BannerModel data) {
        Glide.with(context).load(data.getAdvertPicUrl()).placeholder(R.mipmap.icon_def).into(imageView);
    }
}
