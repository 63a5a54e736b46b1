/*
 * Lists orders in a RecyclerView, showing each OrderModel's status label, order time, station name
 * and a fixed name text. Status codes "0" to "5" become display labels. A tap on the row reports
 * its position with tag "1" to the ItemTextListener. setOrders swaps the list and rebinds all
 * rows, which also refreshes the positions the click handlers captured.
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
import cn.com.gallelia.ml.common.bean.OrderModel;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<OrderModel> orders;
    private ItemTextListener clickListener;

    public OrderAdapter(Context context, List<OrderModel> orders, ItemTextListener clickListener) {
        this.context = context;
        this.orders = orders;
        this.clickListener=clickListener;
    }

    public void setOrders(List<OrderModel> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_parking_lock,parent,false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

       // getOrderStatus must not be null, because switching on a null String throws
       // NullPointerException. An unknown code matches no case and leaves stateText unchanged.
       switch(orders.get(position).getOrderStatus()){
           case "0":   //进行中
               ((OrderViewHolder)holder).stateText.setText("进行中");
               break;
           case "1":    //待支付
               ((OrderViewHolder)holder).stateText.setText("待支付");
               break;
           case "2":    //待评价
               ((OrderViewHolder)holder).stateText.setText("待评价");
               break;
           case "3":    //已完成
               ((OrderViewHolder)holder).stateText.setText("已完成");
               break;
           case "4":    //未结算
               ((OrderViewHolder)holder).stateText.setText("未结算");
               break;
           case "5":    //已取消
               ((OrderViewHolder)holder).stateText.setText("已取消");
               break;
           default:
               break;
       }
       ((OrderViewHolder)holder).timeText.setText(orders.get(position).getOrderTime());
       ((OrderViewHolder)holder).stationText.setText(orders.get(position).getStationName());
       ((OrderViewHolder)holder).nameText.setText("星驰充电桩");
       ((OrderViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The whole row is the tap target. The listener is called without a null check, so
               // one must be supplied, and the position is the one captured when the row was
               // bound.
               clickListener.onItemTextClick(v,position,"1");
           }
       });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Finds the four text views once per inflated item_parking_lock row, so each bind only sets
     * text.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder{

        TextView stateText;
        TextView timeText;
        TextView stationText;
        TextView nameText;

        public OrderViewHolder(View view) {
            super(view);
            stateText=view.findViewById(R.id.tv_state);
            stationText=view.findViewById(R.id.tv_stationName);
            timeText=view.findViewById(R.id.tv_orderTime);
            nameText=view.findViewById(R.id.tv_name);
        }
    }
}
