/*
 * Shows MatchListBean entries as item_surrounding rows, each with a name and an image loaded from
 * a URL. setMatches replaces the list and redraws. Binding sets the name text and asks Glide to
 * load the picture URL into the row's ImageView.
 */
package cn.com.gallelia.ml.chargingStation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.bean.MatchListBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class SurroundingAdapter extends RecyclerView.Adapter {

    private Context context;
    List<MatchListBean> matches;

    public SurroundingAdapter(Context context, List<MatchListBean> matches) {
        this.context = context;
        this.matches = matches;
    }

    /**
     * Replaces the list by reference and redraws all rows, since RecyclerView cannot see changes
     * to the list.
     */
    public void setMatches(List<MatchListBean> matches) {
        this.matches = matches;
        notifyDataSetChanged();
    }

    @Override
    public SurroundingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_surrounding, parent, false);
        return new SurroundingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SurroundingViewHolder) holder, position);
    }

    public void bindViewHolder(@NonNull SurroundingViewHolder holder, final int position) {
        holder.nameView.setText(matches.get(position).getMatchingName());
        // Glide loads the image asynchronously. Calling into() on a recycled ImageView cancels
        // that view's earlier request, so a late image from a previous row does not land here.
        Glide.with(context).load(matches.get(position).getMatchingPicUrl()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    public class SurroundingViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private ImageView imageView;

        public SurroundingViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            imageView = (ImageView) itemView.findViewById(R.id.img_url);
        }
    }
}
