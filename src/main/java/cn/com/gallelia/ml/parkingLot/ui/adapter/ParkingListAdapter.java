package cn.com.gallelia.ml.parkingLot.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.bean.ParkingListModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.parkingLot.callback.ParkingActionListener;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Binds each parking lot to a row with its name, charger counts, distance, hours, prices and
 * photo. The parking type decides whether the row shows one combined floor-lock summary or
 * separate floor, ground and underground counts. Clicks report to the shared listener with an
 * action name and the row position. Only the details and turnstile actions also pass the lot
 * number, so the listener must look up the lot by position for the rest. The three area buttons
 * share one label set by the lot's type, and they act only when spaces remain.
 */
public class ParkingListAdapter extends BaseListAdapter<ParkingListModel> {

    ParkingActionListener actionListener;

    public ParkingListAdapter(Context context, List<ParkingListModel> items, ParkingActionListener actionListener) {
        super(context, items, R.layout.item_parking_lot);
        this.actionListener = actionListener;
    }

    /**
     * Only passes the list to the base adapter; it adds no behaviour.
     */
    @Override
    public void setItems(List<ParkingListModel> items) {
        super.setItems(items);
    }

    @Override
    public void convert(CommonViewHolder holder, final Context context, final ParkingListModel item, final int position) {
        holder.setText(R.id.tv_parking_name, item.getParkingName());
        holder.setText(R.id.tv_Charge, "汽车充电桩 （快充 " + item.getQuickCharge() + " 慢充" + item.getSlowFilling() + "）");
        // The distance is shown as given with a km suffix. This text view is also the navigation
        // button set below.
        holder.setText(R.id.tv_distance, "距离" + item.getDistance()+"km");
        holder.setText(R.id.tv_parkBusinessHours, "开放时间:" + item.getParkBusinessHours());
        // Free time, hourly cost and daily cap are joined with a space and a bar, with no other
        // formatting.
        holder.setText(R.id.tv_freeTime, item.getFreeTime() + " " + item.getHoursCost() + "  |  " + item.getDayMaxCost());
        Glide.with(context).load(item.getFileUrl()).into((ImageView) holder.findView(R.id.img_parking));
        // Parking type "1" shows only the lock summary; any other value hides it and builds the
        // three area rows instead. equals is called on the type, so the type must be non-null.
        if (item.getParkingType().equals("1")) {
            holder.setVisibility(R.id.rle_lock, View.VISIBLE);
            holder.setVisibility(R.id.rel_plies, View.GONE);
            holder.setVisibility(R.id.rel_ground, View.GONE);
            holder.setVisibility(R.id.rel_under, View.GONE);
            // Totals and remaining counts are each summed over the floor, ground and underground
            // areas. Example: totals of 10, 5 and 3 with 2, 0 and 1 left read 18 total and 3 left,
            // with the remaining count in the second colour.
            holder.setText(R.id.tv_lock_number, Html.fromHtml("<font color=\"#999999\">飞鹰共享地锁总车位：" + (item.getParkingTotalNumber() + item.getUndergroundParkingSpaceNumber() + item.getGroundParkingSpaceNumber()) + "剩余：</font><font color=\"#01D6E3\">" + (item.getParkingSpaceNumber() + item.getUndergroundSurplusSpaceNumber() + item.getGroundSurplusSpaceNumber()) + "</font>"));
            // In lock mode, type 4 removes the appointment button from the layout; every other
            // type shows it.
            if (item.getType() == 4) {
                holder.setVisibility(R.id.tv_appointment, View.GONE);
            } else {
                holder.setVisibility(R.id.tv_appointment, View.VISIBLE);
            }
        } else {
            holder.setVisibility(R.id.rle_lock, View.GONE);
            //判断是否存在楼层车位
            if (item.getParkingTotalNumber() == 0) {
                // An area row appears only when that area's total is non-zero. Its label joins the
                // area name and the total, then shows the remaining count in the highlight colour.
                // The ground and underground rows below follow the same pattern.
                holder.setVisibility(R.id.rel_plies, View.GONE);
            } else {
                holder.setVisibility(R.id.rel_plies, View.VISIBLE);
                holder.setText(R.id.tv_pliesTotalNumber, Html.fromHtml("<font color=\"#999999\">" + item.getFloorName() + item.getParkingTotalNumber() + "剩余：</font><font color=\"#01D6E3\">" + item.getParkingSpaceNumber() + "</font>"));
            }
            //判断是否存在地面车位
            if (item.getGroundParkingSpaceNumber() == 0) {
                holder.setVisibility(R.id.rel_ground, View.GONE);
            } else {
                holder.setVisibility(R.id.rel_ground, View.VISIBLE);
                // Example: a ground area with a total of 20 and 4 left shows its name followed by
                // 20 in grey, then 4 highlighted.
                holder.setText(R.id.tv_groundNumber, Html.fromHtml("<font color=\"#999999\">" + item.getGroundName() + item.getGroundParkingSpaceNumber() + "剩余：</font><font color=\"#01D6E3\">" + item.getGroundSurplusSpaceNumber() + "</font>"));
            }
            //判断是否存在地下车位
            if (item.getUndergroundParkingSpaceNumber() == 0) {
                holder.setVisibility(R.id.rel_under, View.GONE);
            } else {
                holder.setVisibility(R.id.rel_under, View.VISIBLE);
                holder.setText(R.id.tv_undergroundNumber, Html.fromHtml("<font color=\"#999999\">" + item.getUnderName() + item.getUndergroundParkingSpaceNumber() + "剩余：</font><font color=\"#01D6E3\">" + item.getUndergroundSurplusSpaceNumber() + "</font>"));
            }
            // The same label is set on all three area buttons. Types other than 1, 2 and 5 get
            // the layout's own "立即预约".
            switch (item.getType()) {
                case 0:
                default:
                    holder.setText(R.id.tv_plies_appointment, "立即预约");
                    holder.setText(R.id.tv_ground_appointment, "立即预约");
                    holder.setText(R.id.tv_under_appointment, "立即预约");
                    break;
                case 1:
                    holder.setText(R.id.tv_plies_appointment, "会员本APP收费");
                    holder.setText(R.id.tv_ground_appointment, "会员本APP收费");
                    holder.setText(R.id.tv_under_appointment, "会员本APP收费");
                    break;
                case 2:
                    holder.setText(R.id.tv_plies_appointment, "线下收费");
                    holder.setText(R.id.tv_ground_appointment, "线下收费");
                    holder.setText(R.id.tv_under_appointment, "线下收费");
                    break;
                case 5:
                    holder.setText(R.id.tv_plies_appointment, "暂无数据");
                    holder.setText(R.id.tv_ground_appointment, "暂无数据");
                    holder.setText(R.id.tv_under_appointment, "暂无数据");
                    break;
            }
        }

        // A tap anywhere on the row opens details, and this is the only plain-row action that
        // passes the lot number.
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onAction(v, "details", item.getParkingNo(), position);

            }
        });
        // Navigation, parking and appointment pass an empty number, leaving the listener to use
        // the position.
        holder.findView(R.id.tv_distance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onAction(v, "navigation", "", position);

            }
        });

        holder.findView(R.id.tv_parking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onAction(v, "parking", "", position);
            }
        });

        holder.findView(R.id.tv_appointment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onAction(v, "appointment", "", position);
            }
        });

        holder.findView(R.id.tv_plies_appointment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the spaces left across all three areas, not just this button's
                // area, so a full floor area still goes on if the ground has space. Example: 0
                // floor, 3 ground and 0 underground left gives 3, so a press here goes on.
                if ((item.getParkingSpaceNumber() + item.getUndergroundSurplusSpaceNumber() + item.getGroundSurplusSpaceNumber()) == 0) {
                    CommUtil.showToast(context, "暂无剩余车位！");
                } else {
                    // Even with spaces left, only parking type "0" together with type 0 sends the
                    // turnstile action; any other combination does nothing. The ground and
                    // underground buttons below repeat these same checks.
                    if (item.getParkingType().equals("0") && item.getType() == 0) {
                        actionListener.onAction(v, "turnstiles", item.getParkingNo(), position);
                    }
                }
            }
        });
        holder.findView(R.id.tv_ground_appointment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((item.getParkingSpaceNumber() + item.getUndergroundSurplusSpaceNumber() + item.getGroundSurplusSpaceNumber()) == 0) {
                    CommUtil.showToast(context, "暂无剩余车位！");
                } else {
                    if (item.getParkingType().equals("0") && item.getType() == 0) {
                        actionListener.onAction(v, "turnstiles", item.getParkingNo(), position);
                    }
                }
            }
        });
        holder.findView(R.id.tv_under_appointment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((item.getParkingSpaceNumber() + item.getUndergroundSurplusSpaceNumber() + item.getGroundSurplusSpaceNumber()) == 0) {
                    CommUtil.showToast(context, "暂无剩余车位！");
                } else {
                    if (item.getParkingType().equals("0") && item.getType() == 0) {
                        actionListener.onAction(v, "turnstiles", item.getParkingNo(), position);
                    }
                }
            }
        });
    }


}
