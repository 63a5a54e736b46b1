/*
 * Binds each lock to a row showing its space number, free minutes and a status label. The row's
 * appointment and parking buttons go to the shared listener with the space number. Here the
 * listener's int argument carries the lock's availability, not the row position.
 */
package cn.com.gallelia.ml.parkingLot.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.bean.LockInfoModel;
import cn.com.gallelia.ml.parkingLot.callback.ParkingActionListener;

import java.util.List;

/**
 * 地锁预约列表
 */
public class LockBookingAdapter extends BaseListAdapter<LockInfoModel> {

    ParkingActionListener actionListener;
    TextView        appointmentView;
    int mode;

    public LockBookingAdapter(Context context, List<LockInfoModel> items, ParkingActionListener actionListener,int mode) {
        super(context, items, R.layout.item_lock_booking);
        this.actionListener = actionListener;
        this.mode = mode;
    }

    @Override
    public void convert(CommonViewHolder holder, Context context, final LockInfoModel item, int position) {
        holder.setText(R.id.tv_lockName,item.getSpaceNo());
        holder.setText(R.id.tv_free_time,"免费"+ item.getFreeTime()+"分钟");
       // The field is overwritten on every bind, so it holds only the last bound row's button.
       appointmentView = (TextView) holder.findView(R.id.tv_appointment);
        Log.e("feiying==",mode+"");
        // Mode 1000 hides the appointment button but keeps its space, and any other mode shows it.
        if (mode == 1000){
            appointmentView.setVisibility(View.INVISIBLE);
        }else {
            appointmentView.setVisibility(View.VISIBLE);
        }

        holder.findView(R.id.tv_appointment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends 0 when the lock status is 1 and 1 for any other status; the parking button
                // below does the same.
                if (item.getLockStatus()==1){
                    actionListener.onAction(v, "appointment",item.getSpaceNo(),0);

                }else {
                    actionListener.onAction(v, "appointment",item.getSpaceNo(),1);
                }
            }
        });

        holder.findView(R.id.tv_parking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getLockStatus()==1){
                    actionListener.onAction(v, "parking",item.getSpaceNo(),0);
                }else {
                    actionListener.onAction(v, "parking",item.getSpaceNo(),1);
                }
            }
        });



        // Statuses 0 to 3 read occupied, free, reserved and under repair; other values set no
        // label.
        switch (item.getLockStatus()){
            case 0:
                holder.setText(R.id.tv_state,"占用");
                break;
            case 1:
                holder.setText(R.id.tv_state,"空闲");
                break;
            case 2:
                holder.setText(R.id.tv_state,"预约");
                break;
            case 3:
                holder.setText(R.id.tv_state,"维修");
                break;
        }

    }
}
