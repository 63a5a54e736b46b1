/*
 * Binds each ServiceCarModel to an item_service_car row. A check box mirrors the model's choose
 * flag, and four text views show brand and model, range, distance and service fee. A click
 * anywhere on the row goes to the ItemTextListener given at construction, along with that row's
 * position.
 */
package cn.com.gallelia.ml.activity;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.listener.ItemTextListener;
import cn.com.gallelia.ml.common.bean.ServiceCarModel;
import cn.com.gallelia.ml.parkingLot.ui.adapter.BaseListAdapter;
import cn.com.gallelia.ml.parkingLot.ui.adapter.CommonViewHolder;

import java.util.List;

public class ServiceCarAdapter extends BaseListAdapter<ServiceCarModel> {
    /**
     * Receives row clicks; convert always passes an empty string as the text argument.
     */
    ItemTextListener listener;

    public ServiceCarAdapter(Context context, List<ServiceCarModel> list, ItemTextListener listener) {

        super(context, list, R.layout.item_service_car);
        this.listener = listener;

    }

    @Override
    public void convert(CommonViewHolder holder, Context context, ServiceCarModel item, final  int position) {

        // The check box is set from the model on every bind, so each bind shows the item's current
        // choose flag.
        CheckBox cbChoose = (CheckBox) holder.findView(R.id.cb_choose);
        cbChoose.setChecked(item.isChoose());

        holder.setText(R.id.tv_car_name, item.getCarBrandName() + "  " + item.getCarModelName());
        // The unit is appended here, not taken from the model: a range mileage of 300 shows
        // "续航300KM".
        holder.setText(R.id.tv_rangeMileage, "续航" + item.getRangeMileage() + "KM");
        holder.setText(R.id.tv_distance, "距离" + item.getDistance() + "KM");
        holder.setText(R.id.tv_serviceFee, "服务费" + item.getServiceFee()+"元");
        holder.findView(R.id.rel_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the final parameter captured when this row was bound, so the
                // listener gets the index the row had at that bind.
                listener.onItemTextClick(view, position, "");
            }
        });
    }
}
