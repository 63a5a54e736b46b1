/*
 * Shows a list of bottom adverts, each row with a picture loaded by Glide, a name and an update
 * time, and opens the advert's content when the row is tapped. onCreateViewHolder and
 * onBindViewHolder only forward to inflateHolder and bindHolder, which do the typed work.
 * setAdverts swaps in a whole new list and redraws every row. getItemCount and bindHolder read the
 * list directly, so it must not be null.
 */
package cn.com.gallelia.ml.chargingStation.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.gallelia.dayrent.Ac_WebView;
import cn.com.gallelia.dayrent.Ac_WebViewText;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.bean.AdvertBottomList;

import com.bumptech.glide.Glide;

import java.util.List;

public class AdvertBottomAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<AdvertBottomList> adverts;

    public AdvertBottomAdapter(Context context, List<AdvertBottomList> adverts) {
        this.context = context;
        this.adverts = adverts;
    }

    public void setAdverts(List<AdvertBottomList> adverts) {
        this.adverts = adverts;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    /**
     * Inflates the row without attaching it to the parent, because RecyclerView attaches it
     * itself.
     */
    public AdvertBottomViewHolder inflateHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_many_development, viewGroup, false);
        return new AdvertBottomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((AdvertBottomViewHolder) viewHolder, i);
    }

    public void bindHolder(@NonNull AdvertBottomViewHolder viewHolder, int i) {
        // The placeholder icon shows until the picture has loaded.
        Glide.with(context).load(adverts.get(i).getAdvertPicUrl()).placeholder(R.mipmap.icon_def).into(viewHolder.imageView);
        viewHolder.nameView.setText(adverts.get(i).getAdvertName());
        viewHolder.timeView.setText(adverts.get(i).getUpdateTime());
        // A new listener is set on every bind, so a recycled row never keeps the action of its
        // previous advert. It reads the advert at position i only when tapped, so the list's
        // contents at click time decide the target.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Link type "0" opens Ac_WebView with the URL in the "url" extra. Type "1" stores
                // the advert text in the static Ac_WebViewText.text before starting that screen,
                // so the screen can read it when it starts. Any other link type starts nothing.
                switch (adverts.get(i).getLinkType()) {
                    case "0":   //url
                        Intent intent = new Intent(context, Ac_WebView.class);
                        intent.putExtra("url", adverts.get(i).getLinkUrl());
                        context.startActivity(intent);
                        break;
                    case "1":   //文本
                        Intent intent2 = new Intent(context, Ac_WebViewText.class);
                        Ac_WebViewText.text = adverts.get(i).getText();
                        context.startActivity(intent2);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return adverts.size();
    }

    public class AdvertBottomViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView nameView;
        private TextView timeView;


        public AdvertBottomViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img_external);
            nameView = view.findViewById(R.id.tv_external_advertName);
            timeView = view.findViewById(R.id.tv_external_updateTime);
        }
    }
}
