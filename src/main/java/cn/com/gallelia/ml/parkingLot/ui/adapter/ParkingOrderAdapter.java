/*
 * Lists parking orders in a RecyclerView using a hand-written OrderViewHolder that finds its four
 * TextViews once, when the row is created. bindOrder turns each order's status code into a label,
 * fills the time, the parking name and a fixed name string, and routes row taps to the
 * ItemTextListener.
 */
package cn.com.gallelia.ml.parkingLot.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.listener.ItemTextListener;
import cn.com.gallelia.ml.common.bean.ParkingOrderModel;

import java.util.List;

public class ParkingOrderAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ParkingOrderModel> orders;
    private ItemTextListener clickListener;

    public ParkingOrderAdapter(Context context, List<ParkingOrderModel> orders, ItemTextListener clickListener) {
        this.context = context;
        this.orders = orders;
        this.clickListener = clickListener;
    }

    /**
     * Replaces the list reference and redraws every row. orders must stay non-null, because
     * getItemCount reads its size.
     */
    public void setOrders(List<ParkingOrderModel> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createOrderViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The adapter is raw, so the holder must be cast. The cast holds because only
        // OrderViewHolder is ever created.
        bindOrder((OrderViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /************************
     * 创建ViewHolder
     ************************/
    public OrderViewHolder createOrderViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_parking_lock, parent, false);
        return new OrderViewHolder(view);
    }

    /************************
     * 加载数据
     ************************/
    public void bindOrder(@NonNull OrderViewHolder holder, final int position) {
        // Status codes are compared as strings: "0" through "5" and "10" each map to a label. Any
        // other code leaves whatever text the recycled holder showed for an earlier order.
        switch (orders.get(position).getOrderStatus()) {
            case "0":
                holder.stateText.setText("进行中");
                break;
            case "1":
                holder.stateText.setText("待支付");
                break;
            case "2":
                holder.stateText.setText("待评价");
                break;
            case "3":
                holder.stateText.setText("已完成");
                break;
            case "4":
                holder.stateText.setText("未结算");
                break;
            case "5":
                holder.stateText.setText("已取消");
                break;
            case "10":
                holder.stateText.setText("预约中");
                break;
        }
        holder.orderTimeText.setText(orders.get(position).getOrderTime());
        holder.stationNameText.setText(orders.get(position).getParkingName());
        // The name label gets the same literal for every order instead of a value from the model.
        holder.nameText.setText("星河泊车");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the bind-time position with the fixed tag "1", so the listener has to
                // look up the order by index in the list it holds.
                clickListener.onItemTextClick(view, position, "1");
            }
        });
    }

    /************************
     * 封装VIewHolder
     ************************/
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        /**
         * The four views are looked up once per holder and reused on every rebind of that row.
         */
        TextView stateText, stationNameText, orderTimeText, nameText;

        public OrderViewHolder(View itemView) {
            super(itemView);
            stateText = (TextView) itemView.findViewById(R.id.tv_state);
            stationNameText = (TextView) itemView.findViewById(R.id.tv_stationName);
            orderTimeText = (TextView) itemView.findViewById(R.id.tv_orderTime);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
