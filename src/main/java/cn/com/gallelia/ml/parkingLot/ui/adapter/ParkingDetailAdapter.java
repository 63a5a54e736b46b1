/*
 * Binds one row per parking entrance. Each row has an image banner with a tap-to-preview gallery,
 * text fields, and a nested RecyclerView of spaces driven by SpaceListAdapter. parkingType, fixed
 * per adapter, selects the counts and appointment label shown and what a tap on that label does.
 * Taps on the distance label or the appointment label go to the shared ParkingActionListener with
 * an action string, the entrance name and the row position.
 */
package cn.com.gallelia.ml.parkingLot.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.bean.ParkSpaceModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.parkingLot.callback.ParkingActionListener;
import cn.com.gallelia.ml.parkingLot.support.BannerImageHolder;
import cn.com.gallelia.ml.parkingLot.support.GlideImageLoader;

import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.ThumbViewInfo;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/****
 * 停车详情界面部分，入口列表
 */
public class ParkingDetailAdapter extends BaseListAdapter<ParkSpaceModel> {

    /**
     * Passed down to every nested SpaceListAdapter, so taps from all nesting levels reach the same
     * listener.
     */
    ParkingActionListener actionListener;
    /**
     * These three fields are overwritten on every convert, so they only point at the views of the
     * most recently bound row.
     */
    RecyclerView spaceListView;
    SpaceListAdapter spaceListAdapter;
    MZBannerView topBanner;
    /**
     * Compared as the strings "0", "1" and "2" both when binding and in the appointment click
     * handler.
     */
    private String parkingType;
    private String countUnit;
    private Context context2;

    public ParkingDetailAdapter(Context context, List<ParkSpaceModel> items, ParkingActionListener actionListener, String parkingType, String countUnit) {
        super(context, items, R.layout.item_parking_details);

        this.actionListener = actionListener;
        this.parkingType = parkingType;
        this.countUnit = countUnit;
        this.context2 = context;
    }

    @Override
    public void convert(CommonViewHolder holder, Context mContext, ParkSpaceModel parkSpaceModel, int position) {
        //预览图片
        ZoomMediaLoader.getInstance().init(new GlideImageLoader());

        topBanner = holder.findView(R.id.top_banner);
        topBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // Opens the gallery on all of this entrance's images, starting at the tapped page
                // index i.
                showPreview(mContext, parkSpaceModel.getImg(), i);
            }
        });
        topBanner.setPages(parkSpaceModel.getImg(), new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new BannerImageHolder();
            }
        });
        topBanner.start();//开始轮播

        holder.setText(R.id.tv_entranceName, parkSpaceModel.getEntranceName());
        holder.setText(R.id.tv_businessHours, parkSpaceModel.getBusinessHours());
        holder.setText(R.id.tv_chargingRules, parkSpaceModel.getChargingRules());
        // The spaceType code picks the caption for the total count. Codes 1, 2 and 3 map to
        // underground, above-ground and floor captions, and any other code leaves the recycled
        // text in place.
        switch (parkSpaceModel.getSpaceType()) {
            case 1:
                holder.setText(R.id.tv_spaceType, "地下总车位数：");
                break;
            case 2:
                holder.setText(R.id.tv_spaceType, "地上总车位数：");
                break;
            case 3:
                holder.setText(R.id.tv_spaceType, "楼层总车位数：");
                break;
        }
        // With exactly one space entry the total row is hidden. Zero or two or more entries show
        // it. For example, two floors show both the total and the per-floor list.
        if (parkSpaceModel.getSpaceList().size() == 1) holder.setVisibility(R.id.ll_zong, View.GONE);
        else holder.setVisibility(R.id.ll_zong, View.VISIBLE);

        // Appending "" turns the number into a String, because setText takes a CharSequence.
        holder.setText(R.id.tv_parkTotalAnyNumber, parkSpaceModel.getTotalSpace() + "");
        holder.setText(R.id.tv_distance, "距我" + parkSpaceModel.getDistance() + "km");
        holder.setText(R.id.tv_totalSpace, "总车位数" + parkSpaceModel.getTotalSpace() + countUnit);

        spaceListView = holder.findView(R.id.rcy_spaceList);
        // A fresh nested adapter is built on each bind, receiving the entrance's getType() as its
        // parkType.
        spaceListAdapter = new SpaceListAdapter(mContext, parkSpaceModel.getSpaceList(), actionListener, parkingType, parkSpaceModel.getType());
        spaceListView.setLayoutManager(new LinearLayoutManager(mContext));
        spaceListView.setAdapter(spaceListAdapter);

        holder.findView(R.id.tv_distance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The anonymous listener captures the position from bind time, so the listener
                // receives the index this row had when it was last bound.
                actionListener.onAction(view, "navigation", parkSpaceModel.getEntranceName(), position);
            }
        });

        // With "0", the remaining-space count is shown and types 0, 1 and 2 each pick a label.
        // With "1", the label defaults to one text, type 3 replaces it and shows it, type 4 hides
        // it, and other types keep the earlier visibility. With "2", counts read as no data.
        switch (parkingType) {
            case "0":
                Log.e("parkingType==0", parkSpaceModel.getType() + "");
                holder.setText(R.id.tv_parkSpaceAnyNumber, parkSpaceModel.getSurplusSpace() + "");
                switch (parkSpaceModel.getType()) {
                    case 0:
                        holder.setText(R.id.tv_appointment, "立即预约");
                        break;
                    case 1:
                        holder.setText(R.id.tv_appointment, "会员本APP收费");
                        break;
                    case 2:
                        holder.setText(R.id.tv_appointment, "线下收费");
                        break;

                }
                holder.setVisibility(R.id.tv_appointment, View.VISIBLE);
                break;
            case "1":
                Log.e("parkingType==1", parkSpaceModel.getType() + "");
                holder.setText(R.id.tv_parkSpaceAnyNumber, parkSpaceModel.getSurplusSpace() + "");
                holder.setText(R.id.tv_appointment, "开始预约");
                switch (parkSpaceModel.getType()) {
                    case 3:
                        holder.setText(R.id.tv_appointment, "立即预约");
                        holder.setVisibility(R.id.tv_appointment, View.VISIBLE);
                        break;
                    case 4:
                        holder.setVisibility(R.id.tv_appointment, View.GONE);
                        break;
                }
                break;
            case "2":
                Log.e("parkingType==2", parkSpaceModel.getType() + "");
                holder.setVisibility(R.id.tv_appointment, View.VISIBLE);
                holder.setText(R.id.tv_parkSpaceAnyNumber, "暂无数据");
                if (parkSpaceModel.getType() == 5) {
                    holder.setText(R.id.tv_appointment, "暂无数据");
                }
                break;
        }


        holder.findView(R.id.tv_appointment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (parkingType) {
                    case "0":
                        // With parkingType "0", a count of zero only shows a toast. Otherwise only
                        // type 0 sends "turnstiles", and types 1 and 2 do nothing on tap.
                        if (parkSpaceModel.getSurplusSpace() == 0) {
                            CommUtil.showToast(mContext, "暂无剩余车位！");
                        } else {
                            Log.e("Type==", parkSpaceModel.getType() + "");
                            if (parkSpaceModel.getType() == 0) {
                                actionListener.onAction(view, "turnstiles", parkSpaceModel.getEntranceName(), position);

                            }
                        }
                        break;
                    case "1":
                        // Sends "appointment_booking" whatever the entrance type, even for type 4,
                        // whose label is hidden. Type "2" and any unknown parkingType fall through
                        // with no action.
                        actionListener.onAction(view, "appointment_booking", parkSpaceModel.getEntranceName(), position);
                        break;
                }
            }
        });


    }

    /*
    * 预览图片
    * */
    public void showPreview(Context context, List<String> data, int id) {
        // Builds one preview entry per image URL, each with an empty Rect as its bounds.
        ArrayList<ThumbViewInfo> previewList = new ArrayList<>();
        previewList.clear();
        for (int i = 0; i < data.size(); i++) {
            Rect bounds = new Rect();
            ThumbViewInfo tva = new ThumbViewInfo(data.get(i));
            tva.setBounds(bounds);
            previewList.add(tva);
        }
        // The context is cast to Activity, so it must be an Activity context. setCurrentIndex
        // opens the gallery on page id, and the Number indicator shows the page as a number.
        GPreviewBuilder.from((Activity) context)
                .to(GPreviewActivity.class)
                .setData(previewList)
                .setCurrentIndex(id)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }
}
