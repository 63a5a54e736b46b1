/*
 * Lists orders as rows that show a status label, the order time and the station name, and reports
 * row taps to the ItemTextListener given at construction. The orderStatus code picks a fixed
 * Chinese label, and the lock text is the same fixed string on every row. setOrders replaces the
 * list and redraws all rows.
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

public class OrderAdapter2 extends RecyclerView.Adapter {

    private Context context;
    private List<OrderModel> orders;
    private ItemTextListener listener;

    public OrderAdapter2(Context context, List<OrderModel> orders, ItemTextListener listener) {
        this.context = context;
        this.orders = orders;
        this.listener = listener;
    }

    public void setOrders(List<OrderModel> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    /**
     * Every row uses the item_parking_lock layout, so the view type argument plays no part.
     */
    public OrderViewHolder inflateHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_parking_lock, viewGroup, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((OrderViewHolder) viewHolder, i);
    }

    public void bindHolder(@NonNull OrderViewHolder viewHolder, final int i) {
        // Codes "0" to "5" each map to one label. Any other code sets no text on the state view.
        switch (orders.get(i).getOrderStatus()){
            case "0":
                viewHolder.stateView.setText("进行中");
                break;
            case "1":
                viewHolder.stateView.setText("待支付");
                break;
            case "2":
                viewHolder.stateView.setText("待评价");
                break;
            case "3":
                viewHolder.stateView.setText("已完成");
                break;
            case "4":
                viewHolder.stateView.setText("未结算");
                break;
            case "5":
                viewHolder.stateView.setText("已取消");
                break;
        }
        viewHolder.timeView.setText(orders.get(i).getOrderTime());
        viewHolder.stationNameView.setText(orders.get(i).getStationName());
        viewHolder.lockButton.setText("示例地锁");
        // The tap passes the row's position and the constant "1" as the text argument. The
        // listener is called without a null check, so it must be non-null.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemTextClick(v, i, "1");
            }
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {

        TextView stateView;
        TextView stationNameView;
        TextView lockButton;
        TextView timeView;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            stateView = itemView.findViewById(R.id.tv_state);
            stationNameView = itemView.findViewById(R.id.tv_stationName);
            timeView = itemView.findViewById(R.id.tv_orderTime);
            lockButton = itemView.findViewById(R.id.tv_name);
        }
    }
}
