package cn.com.gallelia.ml.parkingLot.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.com.gallelia.ml.R;

import com.bumptech.glide.g_2;

/**
 * banner图片加载器
 */
public class  BannerImageHolder implements com.zhouwei.mzbanner.a.b<String>{
    /**
     * Holds only the most recently created view's ImageView; binding loads into that one, so each
     * create must precede its bind.
     */
    private ImageView imageView;
    @Override
    public View a(Context context) {
        //你可以通过layout文件来创建，不一定必须使用代码创建
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        imageView = (ImageView) view.findViewById(R.id.banner_image);
        return view;
    }

    @Override
    public void a(Context context, int position, String data) {
        g_2.b(context).a(data).a(imageView);
    }
}
