/*
 * Shows ServiceOrderModel entries as item_service_order rows. Binding writes the service id and
 * start time as they are. It then maps three integer codes (order type, pay status, order status)
 * to Chinese labels through switches. It also sets a row click that opens
 * ServiceOrderDetailsActivity for that order. setOrders replaces the list and redraws every row,
 * and getItemCount follows whichever list is current.
 */
package cn.com.gallelia.ml.chargingStation.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.activity.ServiceOrderDetailsActivity;
import cn.com.gallelia.ml.common.bean.ServiceOrderModel;

import java.util.List;

public class ServiceOrderAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Has no access modifier, so other classes in this package can read or replace it without
     * triggering a redraw.
     */
    List<ServiceOrderModel> orders;

    public ServiceOrderAdapter(Context context, List<ServiceOrderModel> orders) {
        this.context = context;
        this.orders = orders;
    }

    public void setOrders(List<ServiceOrderModel> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public ServiceOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_order, parent, false);
        return new ServiceOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ServiceOrderViewHolder) holder, position);
    }

    public void bindViewHolder(@NonNull ServiceOrderViewHolder holder, final int position) {
        holder.serviceNumberView.setText(orders.get(position).getServiceId());
        holder.startTimeView.setText(orders.get(position).getStartTime());

        // Only codes 1 and 2 write a label; any other code leaves orderTypeView's text as it was
        // before this bind.
        switch (orders.get(position).getOrderType()){
            case 1:
                holder.orderTypeView.setText("送车");
                break;
            case 2:
                holder.orderTypeView.setText("还车");
                break;
            default:
                break;
        }

        // As with the order type, only codes 1 and 2 set a label, and other codes leave the
        // current text untouched.
        switch (orders.get(position).getPayStatus()){
            case 1:
                holder.payStatusView.setText("已支付");
                break;
            case 2:
                holder.payStatusView.setText("未支付");
                break;
            default:
                break;
        }

        // Codes 1 through 7 each have their own label; a code such as 0 or 8 leaves the view's
        // previous text in place.
        switch (orders.get(position).getOrderStatus()) {
            case 1:
                holder.orderStatusView.setText("调度中");
                break;
            case 2:
                holder.orderStatusView.setText("送车中");
                break;
            case 3:
                holder.orderStatusView.setText("已送达");
                break;
            case 4:
                holder.orderStatusView.setText("已交车");
                break;
            case 5:
                holder.orderStatusView.setText("已完成");
                break;
            case 6:
                holder.orderStatusView.setText("已违约");
                break;
            case 7:
                holder.orderStatusView.setText("已取消");
                break;
            default:
                break;
        }

        // A new listener replaces the old one on every bind. position is fixed at bind time, but
        // orders is read when the click happens, so the click looks up the current list at that
        // index.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ServiceOrderDetailsActivity.class);
                // The receiving activity gets the same serviceId and orderType values that this
                // row displays, under those two extra keys.
                intent.putExtra("serviceId", orders.get(position).getServiceId());
                intent.putExtra("orderType", orders.get(position).getOrderType());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public class ServiceOrderViewHolder extends RecyclerView.ViewHolder {

        private TextView serviceNumberView, startTimeView, orderTypeView, payStatusView, orderStatusView;
        /**
         * itemLayout is the clickable area for the whole row; its listener is installed in
         * bindViewHolder.
         */
        private LinearLayout itemLayout;

        public ServiceOrderViewHolder(View itemView) {
            super(itemView);
            serviceNumberView = (TextView) itemView.findViewById(R.id.tv_service_number);
            startTimeView = (TextView) itemView.findViewById(R.id.tv_startTime);
            orderTypeView = (TextView) itemView.findViewById(R.id.tv_orderType);
            payStatusView = (TextView) itemView.findViewById(R.id.tv_payStatus);
            orderStatusView = (TextView) itemView.findViewById(R.id.tv_orderStatus);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
