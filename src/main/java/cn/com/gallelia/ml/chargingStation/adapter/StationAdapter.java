/*
 * Lists charging stations. Each row shows a photo, name, lock count, electricity price,
 * idle-over-total counts for fast and trickle chargers, distance, and a nested horizontal list of
 * nearby facilities. Each row holder builds its own nested RecyclerView once, and binding only
 * hands it the station's match list. Taps on the distance area report tag "navigation" to the
 * ItemTextListener. A tap on the row opens station details if a member number is saved, and the
 * login screen otherwise. setStations swaps the list and rebinds, which also refreshes the
 * positions the click handlers capture.
 */
package cn.com.gallelia.ml.chargingStation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.gallelia.account.LoginActivity;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.listener.ItemTextListener;
import cn.com.gallelia.ml.chargingStation.ui.Ac_ChargingPileDetails;
import cn.com.gallelia.ml.chargingStation.view.SpacingItemDecoration;
import cn.com.gallelia.ml.common.bean.ChargingStationListModel;
import cn.com.gallelia.ml.common.bean.MatchListBean;
import cn.com.gallelia.ml.common.utils.SPUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class StationAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ChargingStationListModel> stations;
    private ItemTextListener clickListener;

    public StationAdapter(Context context, List<ChargingStationListModel> stations, ItemTextListener clickListener) {
        this.context = context;
        this.stations = stations;
        this.clickListener=clickListener;
    }

    public void setStations(List<ChargingStationListModel> stations) {
        this.stations = stations;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_charging_pile,parent,false);
        return new StationViewHolder(view);
    }

    /**
     * Charger counts read idle first, so a station with 2 idle of 5 fast chargers shows "2/5". The
     * photo shows icon_def until Glide has loaded getStationUrl.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((StationViewHolder)holder).matchAdapter.setMatches(stations.get(position).getMatchList()); //周边是否有停车等设备
        Glide.with(context).load(stations.get(position).getStationUrl()).placeholder(R.mipmap.icon_def).into(((StationViewHolder)holder).photoView);
        ((StationViewHolder)holder).nameText.setText(stations.get(position).getStationName()); //站点名字
        ((StationViewHolder)holder).lockText.setText("星驰充电桩专用地锁（"+stations.get(position).getLockNum()+")");
        ((StationViewHolder)holder).priceText.setText(stations.get(position).getElectricPrice()+"元/度");
        ((StationViewHolder)holder).interflowText.setText(stations.get(position).getChargeFastIdleSum()+"/"+stations.get(position).getChargeFastSum());
        ((StationViewHolder)holder).concurrentText.setText(stations.get(position).getChargeTrickleIdleSum()+"/"+stations.get(position).getChargeTrickleSum());
        ((StationViewHolder)holder).distanceText.setText("距离 "+stations.get(position).getDistance());
        ((StationViewHolder)holder).distanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, here and for the collection text,
                // so one must be supplied.
                clickListener.onItemTextClick(v,position,"navigation");
            }
        });
        ((StationViewHolder)holder).collectionText.setVisibility(View.GONE);
        ((StationViewHolder)holder).collectionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The collection text was just set to GONE, and a gone view takes no taps, so this
                // report with tag "collection" needs the view to be made visible first.
                clickListener.onItemTextClick(v,position,"collection");
            }
        });
        ((StationViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the saved "memberNo" string with an empty default. Any non-empty value
                // counts as logged in, and the details screen then gets the row's station number
                // under the key "stationNo".
                if(!TextUtils.isEmpty(SPUtil.getString("memberNo",""))){
                    Intent intent=new Intent(context,Ac_ChargingPileDetails.class);
                    intent.putExtra("stationNo",stations.get(position).getStationNo());
                    context.startActivity(intent);
                }else{
                    Intent intent=new Intent(context,LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    public class StationViewHolder extends RecyclerView.ViewHolder{

        private RecyclerView surroundingList;
        /**
         * The nested adapter for this row, created once with matchList and refilled on each bind
         * through setMatches.
         */
        private SurroundingAdapter matchAdapter;
        private LinearLayoutManager layoutManager;
        private ImageView photoView;
        private TextView nameText;
        private TextView lockText;
        private TextView priceText;
        private TextView interflowText;
        private TextView concurrentText;
        private TextView distanceText; //距离
        private LinearLayout distanceLayout;
        private TextView collectionText;
        /**
         * The starting, empty list given to the nested adapter before any station is bound.
         */
        List<MatchListBean> matchList=new ArrayList<>();

        public StationViewHolder(View view) {
            super(view);
            surroundingList =view.findViewById(R.id.rcy_surrounding);
            photoView=view.findViewById(R.id.img_stationUrl);
            nameText=view.findViewById(R.id.tv_stationName);
            interflowText=view.findViewById(R.id.tv_interflowSum);
            lockText=view.findViewById(R.id.tv_lockNum);
            priceText=view.findViewById(R.id.tv_electricPrice);
            concurrentText=view.findViewById(R.id.tv_cocurrentSum);
            distanceText=view.findViewById(R.id.tv_distance);
            distanceLayout=view.findViewById(R.id.ll_distance);
            collectionText=view.findViewById(R.id.tv_collection);

            // The nested list is set up here, not in onBindViewHolder, so the
            // SpacingItemDecoration with argument 20 is added only once per holder. Adding it on
            // each bind would stack another decoration every time the holder is reused.
            matchAdapter=new SurroundingAdapter(context,matchList);
            layoutManager=new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            surroundingList.setLayoutManager(layoutManager);
            surroundingList.setAdapter(matchAdapter);
            surroundingList.addItemDecoration(new SpacingItemDecoration(20));

        }
    }
}
