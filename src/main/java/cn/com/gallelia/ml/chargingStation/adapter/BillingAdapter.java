/*
 * Lists the billing time periods of a charging scheme, one row per BillingSchemeDetailModel. Each
 * row shows the start and finish time, the price with a unit suffix, and an icon picked from the
 * memo code. The row count follows the list passed to the constructor, and there is no setter, so
 * the adapter always shows that list. Taps on the time text go to the optional ItemTextListener.
 */
package cn.com.gallelia.ml.chargingStation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.listener.ItemTextListener;
import cn.com.gallelia.ml.common.bean.BillingSchemeDetailModel;

import java.util.List;

public class BillingAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BillingSchemeDetailModel> schemes;
    /**
     * May be null; the click handler checks it before calling.
     */
    ItemTextListener clickListener;

    public BillingAdapter(Context context, List<BillingSchemeDetailModel> schemes, ItemTextListener clickListener) {
        this.context = context;
        this.schemes = schemes;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public BillingAdapter.BillingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.layout_item_billing,parent,false);
        return new BillingViewHolder(view);
    }

    /**
     * Binds by position: the time text joins getStartTime and getFinishTime with a separator
     * character, and the price text appends a unit suffix to getPrice.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((BillingViewHolder)holder).timeText.setText(schemes.get(position).getStartTime()+"至"+schemes.get(position).getFinishTime());
        ((BillingViewHolder)holder).priceText.setText(schemes.get(position).getPrice()+"元/度");
        // Memo codes "1" to "4" each pick their own icon, and any other string falls back to the
        // "4" icon. getMemo must not return null, because a switch on a null String throws
        // NullPointerException.
        switch(schemes.get(position).getMemo()){
            case "1"://尖
                ((BillingViewHolder)holder).memoIcon.setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_jian));
                break;
            case "2"://峰
                ((BillingViewHolder)holder).memoIcon.setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_feng));
                break;
            case "3"://平
                ((BillingViewHolder)holder).memoIcon.setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_ping));
                break;
            case "4"://谷
                ((BillingViewHolder)holder).memoIcon.setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_gu));
                break;
            default:
                ((BillingViewHolder)holder).memoIcon.setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_gu));
                break;
        }
        ((BillingViewHolder)holder).timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the time text is clickable, not the whole row. It reports tag "1" with the
                // row position, when a listener was given (the billing dialog gives none).
                if (clickListener != null)
                clickListener.onItemTextClick(v,position,"1");
            }
        });
    }

    @Override
    public int getItemCount() {
        return schemes.size();
    }

    /**
     * Looks up the three row views once per holder, so each bind only sets their content.
     */
    public class BillingViewHolder extends RecyclerView.ViewHolder{

        private TextView timeText;
        private TextView priceText;
        private ImageView memoIcon;

        public BillingViewHolder(View view) {
            super(view);
            timeText=view.findViewById(R.id.tv_name);
            priceText=view.findViewById(R.id.tv_price);
            memoIcon=view.findViewById(R.id.img_memo);
        }
    }
}
