/*
 * Builds the rows of an advert centre list, where each row can hold a top image, an auto-paging
 * banner, a second image and a horizontally scrolling strip of text adverts. bindHolder shows each
 * image or the banner only when that part of the row's data is non-null, and hides it otherwise.
 * Taps on the images and on banner pages all go through openBannerLink, which opens either a web
 * view with a URL or a text screen, depending on the model's link type. Every view holder also
 * runs its own timed scroll loop for the text strip, which follows the strip's attach and detach
 * events.
 */
package cn.com.gallelia.ml.chargingStation.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.gallelia.BannerViewHolder;
import cn.com.gallelia.dayrent.Ac_WebView;
import cn.com.gallelia.dayrent.Ac_WebViewText;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.bean.AdvertCenterVoList;
import cn.com.gallelia.ml.common.bean.AdvertTextList;
import cn.com.gallelia.ml.common.bean.BannerModel;

import com.bumptech.glide.Glide;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

public class AdvertCenterAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<AdvertCenterVoList> adverts;
    /**
     * Reused by every openBannerLink call, so it only holds the last intent started.
     */
    Intent intent;

    public AdvertCenterAdapter(Context context, List<AdvertCenterVoList> adverts) {
        this.context = context;
        this.adverts = adverts;
    }

    public void setAdverts(List<AdvertCenterVoList> adverts) {
        this.adverts = adverts;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    public AdvertCenterViewHolder inflateHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, viewGroup, false);
        return new AdvertCenterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((AdvertCenterViewHolder) viewHolder, i);
    }

    public void bindHolder(@NonNull AdvertCenterViewHolder viewHolder, int i) {
        // A null advert hides the top image. A gone view receives no taps, so the click listener
        // set below cannot reach openBannerLink with a null model.
        if (adverts.get(i).getAdvert() != null) {
            viewHolder.advertImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(adverts.get(i).getAdvert().getAdvertPicUrl()).placeholder(R.mipmap.icon_def).into(viewHolder.advertImage);
        } else {
            viewHolder.advertImage.setVisibility(View.GONE);
        }

        if (adverts.get(i).getBannerVoList() != null) {
            viewHolder.banner.setVisibility(View.VISIBLE);
            // The page listener uses the tapped page position as an index into the same banner
            // list that is passed to setPages, so both must come from the same row.
            viewHolder.banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    openBannerLink(adverts.get(i).getBannerVoList().get(position));
                }
            });
            //设置数据
            viewHolder.banner.setPages(adverts.get(i).getBannerVoList(), new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return createBannerHolder();
                }

                public BannerViewHolder createBannerHolder() {
                    return new BannerViewHolder();
                }
            });
        } else {
            viewHolder.banner.setVisibility(View.GONE);
        }
        viewHolder.banner.start();

        if (adverts.get(i).getAdvertPic() != null) {
            viewHolder.advertPicImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(adverts.get(i).getAdvertPic().getAdvertPicUrl()).placeholder(R.mipmap.icon_def).into(viewHolder.advertPicImage);
        } else {
            viewHolder.advertPicImage.setVisibility(View.GONE);
        }

        // The row's text adverts replace the strip's list. This holder's own adapter and scroll
        // loop keep running across rebinds.
        viewHolder.textAdapter.setAdverts(adverts.get(i).getAdvertTextVoList());

        // These listeners read the row only at click time. openBannerLink needs a non-null model,
        // which holds as long as the image is visible.
        viewHolder.advertImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBannerLink(adverts.get(i).getAdvert());
            }
        });

        viewHolder.advertPicImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBannerLink(adverts.get(i).getAdvertPic());
            }
        });
    }

    @Override
    public int getItemCount() {
        return adverts.size();
    }

    public class AdvertCenterViewHolder extends RecyclerView.ViewHolder {

        private ImageView advertImage;
        private MZBannerView banner;
        private ImageView advertPicImage;
        private RecyclerView consultingList;
        AdvertAdapter textAdapter;
        List<AdvertTextList> textList = new ArrayList<>();
        LinearLayoutManager layoutManager;

        public AdvertCenterViewHolder(View view) {
            super(view);
            advertImage = view.findViewById(R.id.img_advert);
            banner = view.findViewById(R.id.banner);
            advertPicImage = view.findViewById(R.id.img_advertPic);
            consultingList = view.findViewById(R.id.rcy_consulting);

            // Each holder gets its own text adapter, which starts on an empty list until
            // bindHolder supplies the row's items. The horizontal layout lets scrollBy(2, 0) move
            // the strip sideways.
            textAdapter = new AdvertAdapter(context, textList);
            layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
            consultingList.setLayoutManager(layoutManager);
            consultingList.setAdapter(textAdapter);

            // handler and scrollRunnable are declared further down, but instance field
            // initializers run before this constructor body, so both already exist here. This
            // first post starts the loop even before the view is attached.
            handler.postDelayed(scrollRunnable, 10);  //messages滚动
            consultingList.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Removing before posting keeps a single pending run per holder, even when the
                    // view is attached again while a run is still queued.
                    handler.removeCallbacks(scrollRunnable);
                    handler.postDelayed(scrollRunnable, 10);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Without this the loop would keep posting while the strip is off screen.
                    handler.removeCallbacks(scrollRunnable);
                }
            });
        }

        /**
         * messages 滚动设置
         */
        private Handler handler = new Handler();
        /**
         * Each run scrolls 2 px and posts itself again after 10 ms, about 200 px per second. The
         * loop stops while the text list is detached from the window, and every created holder
         * runs its own loop.
         */
        Runnable scrollRunnable = new Runnable() {
            @Override
            public void run() {
                consultingList.scrollBy(2, 0); //每次滑动2像素
                handler.postDelayed(scrollRunnable, 10);
            }
        };
    }


    /**
     * Link type "0" starts Ac_WebView with the URL in the "url" extra. Type "1" first puts the
     * text in the static Ac_WebViewText.text, because the intent carries no extra for it. Any
     * other type does nothing, and a null model throws as soon as its link type is read.
     */
    public void openBannerLink(BannerModel bannerModel) {
        switch (bannerModel.getLinkType()) {
            case "0":   //url
                intent = new Intent(context, Ac_WebView.class);
                intent.putExtra("url", bannerModel.getLinkUrl());
                context.startActivity(intent);
                break;
            case "1":   //文本
                intent = new Intent(context, Ac_WebViewText.class);
                Ac_WebViewText.text = bannerModel.getText();
                context.startActivity(intent);
                break;
        }
    }
}
