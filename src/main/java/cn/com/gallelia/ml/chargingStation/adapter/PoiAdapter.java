/*
 * Lists Baidu map search results by their address text. Tapping the address reports the row
 * position to the ItemTextListener with an empty tag. That position indexes the list last passed
 * to setPoiList or to the constructor.
 */
package cn.com.gallelia.ml.chargingStation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.listener.ItemTextListener;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PoiInfo> poiList;
    private ItemTextListener clickListener;

    public PoiAdapter(Context context, List<PoiInfo> poiList,ItemTextListener clickListener) {
        this.context = context;
        this.poiList = poiList;
        this.clickListener=clickListener;
    }

    /**
     * Replaces the results and rebinds every row, so the click handlers pick up positions in the
     * new list.
     */
    public void setPoiList(List<PoiInfo> poiList) {
        this.poiList = poiList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PoiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_address_piont,parent,false);
        return new PoiViewHolder(view);
    }

    /**
     * Only the address field is shown, and only it takes taps.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((PoiViewHolder)holder).addressText.setText(poiList.get(position).address);
        ((PoiViewHolder)holder).addressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // No null check, so a listener must be given.
               clickListener.onItemTextClick(v,position,"");
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null when the view asks for a count.
        return poiList.size();
    }

    public class PoiViewHolder extends RecyclerView.ViewHolder{

        private TextView addressText;

        public PoiViewHolder(View view) {
            super(view);
            addressText=view.findViewById(R.id.tv_name);
        }
    }
}
