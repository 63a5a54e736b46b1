/*
 * Shows a list of AccountRecordModel entries in a RecyclerView, one item_record_list row per
 * record. onCreateViewHolder inflates a row and keeps its five TextViews in a RecordViewHolder.
 * onBindViewHolder casts the generic holder and hands off to bindViewHolder, which fills the texts
 * from the record at that position. setRecords swaps in a whole new list and redraws. getItemCount
 * reads the size of whatever list is held at that moment.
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
import cn.com.gallelia.ml.common.bean.AccountRecordModel;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * Stored as passed and never copied, so the adapter and its caller share one list object.
     */
    private List<AccountRecordModel> records;

    public RecordAdapter(Context context, List<AccountRecordModel> records) {
        this.context = context;
        this.records = records;
    }

    public void setRecords(List<AccountRecordModel> records) {
        this.records = records;
        // RecyclerView does not watch the list, so without this call rows already on screen would
        // keep the old records' text.
        notifyDataSetChanged();
    }

    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_record_list, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns RecordViewHolder.
        bindViewHolder((RecordViewHolder) holder, position);
    }

    public void bindViewHolder(@NonNull RecordViewHolder holder, final int position) {
        // The balance's string form gets the yuan sign 元 appended, so a balance of 12.5 shows as
        // "12.5元".
        holder.balanceView.setText(records.get(position).getBalance() + "元");
        holder.orderNoView.setText(records.get(position).getOrderNo());
        holder.createTimeView.setText(records.get(position).getCreateTime());
        holder.dealTypeView.setText(records.get(position).getDealType());

        // A switch on a String compares with equals, so a null type throws NullPointerException.
        // Only codes "0", "1", "3", "4" and "5" set a label; "2" and any other code clear the
        // view's text.
        switch (records.get(position).getType()) {
            case "0":
                holder.rechargeTypeView.setText("微信");
                break;
            case "1":
                holder.rechargeTypeView.setText("支付宝");
                break;
            case "3":
                holder.rechargeTypeView.setText("后台充值");
                break;
            case "4":
                holder.rechargeTypeView.setText("抵扣");
                break;
            case "5":
                holder.rechargeTypeView.setText("未知来源");
                break;
            default:
                holder.rechargeTypeView.setText("");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Looks each TextView up once per inflated row, so rebinding a recycled row does no
     * findViewById calls.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView orderNoView;
        TextView balanceView;
        TextView dealTypeView;
        TextView createTimeView;
        TextView rechargeTypeView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            orderNoView = (TextView) itemView.findViewById(R.id.tv_orderNo);
            balanceView = (TextView) itemView.findViewById(R.id.tv_balance);
            dealTypeView = (TextView) itemView.findViewById(R.id.tv_deal_type);
            createTimeView = (TextView) itemView.findViewById(R.id.tv_createTime);
            rechargeTypeView = (TextView) itemView.findViewById(R.id.tv_recharge_type);

        }
    }
}
