/*
 * Lists charging pile terminals, and each row shows the pile name, charge type, power and voltage,
 * a status icon and a nested list of the pile's parking locks. Every row holder owns its own
 * TerminalLockAdapter, which shares this adapter's ItemDetailListener. On bind, the pile's locks
 * and its position are pushed into that nested adapter, so lock taps report which pile they belong
 * to. setPiles swaps in a new list and redraws every row.
 */
package cn.com.gallelia.ml.chargingStation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.listener.ItemDetailListener;
import cn.com.gallelia.ml.common.bean.TerminalModel;

import java.util.ArrayList;
import java.util.List;

public class PileAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TerminalModel> piles;
    /**
     * Must be set before any holder is built, because each holder passes it to its nested lock
     * adapter in its constructor. The constructor sets it before that can happen.
     */
    ItemDetailListener listener;

    public PileAdapter(Context context, List<TerminalModel> piles, ItemDetailListener listener) {
        this.context = context;
        this.piles = piles;
        this.listener = listener;
    }

    public void setPiles(List<TerminalModel> piles) {
        this.piles = piles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    public PileViewHolder inflateHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pile_terminal, viewGroup, false);
        return new PileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((PileViewHolder) viewHolder, i);
    }

    public void bindHolder(@NonNull PileViewHolder viewHolder, final int i) {
        // A pile with no locks hides the nested list instead of leaving an empty area. getLocks
        // must not return null here.
        if (piles.get(i).getLocks().size() == 0) {
            viewHolder.locksList.setVisibility(View.GONE);
        } else {
            viewHolder.locksList.setVisibility(View.VISIBLE);
        }

        // Joins the power and both voltages. For example, kw "7", voltageIn "220" and voltageOut
        // "380" give "7 | 220(380)".
        viewHolder.voltageView.setText((piles.get(i).getKw() + " | "
                + piles.get(i).getVoltageIn() + "(" + piles.get(i).getVoltageOut() + ")"));
        // Passing i lets the lock adapter send this pile's position with every lock tap.
        viewHolder.locksAdapter.updateLocks(piles.get(i).getLocks(), i);
        viewHolder.nameView.setText(piles.get(i).getChargingPileName());
        // Type "0" labels the row 慢充 with the short form 慢, and type "1" labels it 快充 with 快. Both
        // append the ISO value to the type label.
        switch (piles.get(i).getElectricityType()) {
            case "0":   //慢充
                viewHolder.typeView.setText("慢充 | " + piles.get(i).getIso());
                viewHolder.speedView.setText("慢");
                break;
            case "1":    //快充
                viewHolder.typeView.setText("快充 | " + piles.get(i).getIso());
                viewHolder.speedView.setText("快");
                break;
        }
        // Codes "1" to "7" each choose a status icon. Any other code falls back to the same icon
        // as "2".
        switch (piles.get(i).getWorkStatus()) {
            case "1":
                viewHolder.statusIcon.setBackgroundResource(R.mipmap.icon_jinggao);
                break;
            case "2":
                viewHolder.statusIcon.setBackgroundResource(R.mipmap.icon_free);
                break;
            case "3":
                viewHolder.statusIcon.setBackgroundResource(R.mipmap.icon_charging);
                break;
            case "4":
                viewHolder.statusIcon.setBackgroundResource(R.mipmap.icon_lixian);
                break;
            case "5":
                viewHolder.statusIcon.setBackgroundResource(R.mipmap.icon_wancheng);
                break;
            case "6":
                viewHolder.statusIcon.setBackgroundResource(R.mipmap.icon_caozuo);
                break;
            case "7":
                viewHolder.statusIcon.setBackgroundResource(R.mipmap.icon_yuyue);
                break;
            default:
                viewHolder.statusIcon.setBackgroundResource(R.mipmap.icon_free);
                break;
        }

    }


    @Override
    public int getItemCount() {
        return piles.size();
    }

    public class PileViewHolder extends RecyclerView.ViewHolder {

        private ImageView statusIcon;
        private TextView nameView;
        private TextView typeView;
        private TextView speedView;
        private TextView voltageView;
        private RecyclerView locksList;
        private TerminalLockAdapter locksAdapter;
        /**
         * Empty starting list for the nested adapter, which bindHolder replaces with the pile's
         * locks.
         */
        private List<TerminalModel.LocksBean> locks = new ArrayList<>();

        private LinearLayoutManager layoutManager;

        public PileViewHolder(@NonNull View itemView) {
            super(itemView);
            statusIcon = itemView.findViewById(R.id.img_charging_status);
            nameView = itemView.findViewById(R.id.chargingPileName);
            typeView = itemView.findViewById(R.id.tv_electricityType);
            speedView = itemView.findViewById(R.id.electricityType);
            voltageView = itemView.findViewById(R.id.tv_voltage);
            locksList = itemView.findViewById(R.id.rcy_locks);
            locksAdapter = new TerminalLockAdapter(context, locks, listener);
            // The layout manager is vertical by default, so the locks stack under the pile.
            layoutManager = new LinearLayoutManager(context);
            locksList.setLayoutManager(layoutManager);
            locksList.setAdapter(locksAdapter);
        }
    }
}
