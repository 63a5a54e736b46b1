/*
 * Shows a list of advert names as an endlessly repeating RecyclerView list. getItemCount reports
 * Integer.MAX_VALUE whenever there is at least one advert, and onBindViewHolder maps each of those
 * huge positions back onto the real list with a modulo, so the same names cycle without end.
 * setAdverts swaps the list and redraws every row.
 */
package cn.com.gallelia.ml.chargingStation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.bean.AdvertTextList;

import java.util.List;

public class AdvertAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<AdvertTextList> adverts;

    public AdvertAdapter(Context context, List<AdvertTextList> adverts) {
        this.context = context;
        this.adverts = adverts;
    }

    public void setAdverts(List<AdvertTextList> adverts) {
        this.adverts = adverts;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AdvertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_consulting,parent,false);
        return new AdvertViewHolder(view);
    }

    /**
     * Picks the advert by position modulo list size: with 3 adverts, position 7 gives 7 % 3 = 1,
     * the second advert. A tap on the row only logs its position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        //如果是0或者是集合长度的倍数则显示第一张，否则显示集合比倍数的值
        int num=position==0?position:(position%adverts.size());
        ((AdvertViewHolder)holder).advertText.setText(adverts.get(num).getAdvertName());
        ((AdvertViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("这里是点击每一行item的响应事件",""+position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows, which also keeps the modulo in onBindViewHolder from ever
        // running with a zero size.
        return (adverts.size()==0) ? adverts.size() : Integer.MAX_VALUE;
    }

    public class AdvertViewHolder extends RecyclerView.ViewHolder{

        private TextView advertText;

        public AdvertViewHolder(View view) {
            super(view);
            advertText=view.findViewById(R.id.tv_consulting);
        }
    }
}
