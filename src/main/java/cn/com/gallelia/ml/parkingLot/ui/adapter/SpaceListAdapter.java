/*
 * Binds the space entries of one parking entrance inside the nested list of a ParkingDetailAdapter
 * row. Each entry shows its name and counts and, in turn, nests a ParkSpaceAdapter over its lock
 * list. parkingType and parkType come from the parent adapter, and the listener is passed down
 * unchanged.
 */
package cn.com.gallelia.ml.parkingLot.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.bean.ParkSpaceModel;
import cn.com.gallelia.ml.parkingLot.callback.ParkingActionListener;

import java.util.List;

/****
 * 停车详情界面部分，车位列表
 */
public class SpaceListAdapter extends BaseListAdapter<ParkSpaceModel.SpaceListBean> {

    ParkingActionListener clickListener;
    RecyclerView lockListView;
    ParkSpaceAdapter lockAdapter;
    private String parkingType;
    /**
     * This is the parent entrance's getType() value, passed on to ParkSpaceAdapter without change.
     */
    private int parkType;

    public SpaceListAdapter(Context context,List<ParkSpaceModel.SpaceListBean> items,ParkingActionListener actionListener,String parkingType,int parkType) {
        super(context, items, R.layout.item_space);

        this.clickListener = actionListener;
        this.parkingType = parkingType;
        this.parkType = parkType;
    }

    @Override
    public void convert(CommonViewHolder holder, Context mContext, ParkSpaceModel.SpaceListBean spaceListBean, int position) {
        holder.setText(R.id.tv_spaceName, spaceListBean.getSpaceName() + "总车位数：");

        holder.setText(R.id.tv_parkTotalAnyNumber, spaceListBean.getParkTotalAnyNumber());

        // Types "0" and "1" show the space's own remaining count, and type "2" shows a no-data
        // text. Any other type leaves the recycled text.
        switch (parkingType) {
            case "0":
            case "1":
                holder.setText(R.id.tv_parkSpaceAnyNumber, spaceListBean.getParkSpaceAnyNumber());
                break;
            case "2":
                holder.setText(R.id.tv_parkSpaceAnyNumber, "暂无数据");
                break;
        }

        lockListView = (RecyclerView) holder.findView(R.id.rcy_lockList);
        // A new ParkSpaceAdapter is created on every bind. The lockListView and lockAdapter fields
        // end up holding only the latest bound row's views.
        lockAdapter = new ParkSpaceAdapter(mContext, spaceListBean.getLockList(), clickListener, parkType);
        lockListView.setLayoutManager(new LinearLayoutManager(mContext));
        lockListView.setAdapter(lockAdapter);
    }
}
