package cn.com.gallelia.ml.parkingLot.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.bean.ParkSpaceModel;
import cn.com.gallelia.ml.parkingLot.callback.ParkingActionListener;

import java.util.List;

/**
 * Binds one floor-lock entry per row: its name, a one-character status badge, and appointment and
 * parking buttons styled by the lock status. A button press becomes a listener call only for a
 * free lock (status 1), and the call carries the space number and the row position. The
 * constructor's mode only decides whether the appointment button is shown.
 */
public class ParkSpaceAdapter extends BaseListAdapter<ParkSpaceModel.SpaceListBean.LockListBean> {

    ParkingActionListener actionListener;
    private int mode;

    public ParkSpaceAdapter(Context context, List<ParkSpaceModel.SpaceListBean.LockListBean> items, ParkingActionListener actionListener,int mode) {
        super(context, items, R.layout.item_lock);
        this.actionListener = actionListener;
        this.mode = mode;
    }

    @Override
    public void convert(CommonViewHolder holder, final Context context, final ParkSpaceModel.SpaceListBean.LockListBean item, final int position) {
        // The row shows the lock name, while both button actions pass the space number.
        holder.setText(R.id.tv_lockName,item.getLockName());
        TextView tvAppointment = (TextView) holder.findView(R.id.tv_appointment);
        TextView tvParking = (TextView) holder.findView(R.id.tv_parking);
        TextView tvStatus = (TextView) holder.findView(R.id.tv_lockStatus);

        // Mode 3 shows the appointment button and mode 4 makes it invisible; any other mode sets
        // no visibility here.
        switch (mode){
            case 3:
                holder.setVisibility(R.id.tv_appointment,View.VISIBLE);
                break;
            case 4:
                holder.setVisibility(R.id.tv_appointment,View.INVISIBLE);
                break;
        }

        // Status 0 (occupied) and status 2 (reserved) draw both buttons with the grey outline
        // shape and grey text. Status 1 (free) gives each button its own filled shape and white
        // text. Any other status changes neither the badge nor the buttons.
        switch (item.getLockStatus()) {
            case 0:
                tvStatus.setText("占");
                tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_red_button));
                tvAppointment.setBackground(ContextCompat.getDrawable(context, R.drawable.search_rect_shape));
                tvParking.setBackground(ContextCompat.getDrawable(context, R.drawable.search_rect_shape));
                tvParking.setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
                tvAppointment.setTextColor(ContextCompat.getColor(context, R.color.gray_999999));

                break;
            case 1:
                tvStatus.setText("空");
                tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_empty_button));
                tvAppointment.setBackground(ContextCompat.getDrawable(context, R.drawable.appointment_shape_rect));
                tvParking.setBackground(ContextCompat.getDrawable(context, R.drawable.parking_shape_rect));
                tvParking.setTextColor(ContextCompat.getColor(context, R.color.color_white));
                tvAppointment.setTextColor(ContextCompat.getColor(context, R.color.color_white));
                break;
            case 2:
                tvStatus.setText("预");
                tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_appointment));
                tvAppointment.setBackground(ContextCompat.getDrawable(context, R.drawable.search_rect_shape));
                tvParking.setBackground(ContextCompat.getDrawable(context, R.drawable.search_rect_shape));
                tvParking.setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
                tvAppointment.setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
                break;
        }

        tvParking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is re-checked when the button is clicked, so the grey buttons of
                // occupied or reserved locks do nothing. The appointment button below follows the
                // same rule.
                switch (item.getLockStatus()) {
                    case 1:
                        actionListener.onAction(v, "parking",item.getSpaceNo(),position);
                        break;
                }

            }
        });
        tvAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getLockStatus()) {
                    case 1:
                        actionListener.onAction(v, "appointment",item.getSpaceNo(),position);
                        break;
                }
            }
        });

    }
}
