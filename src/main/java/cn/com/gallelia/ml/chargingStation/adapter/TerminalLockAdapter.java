/*
 * Lists the parking locks of one charging pile, each with a name, a free or occupied status, a
 * down button and a rose button whose look and tap action depend on the lock. Taps go to the
 * ItemDetailListener along with pileIndex, which updateLocks sets from the owning pile row, and a
 * per-button action string. pileIndex is 0 until updateLocks has run.
 */
package cn.com.gallelia.ml.chargingStation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.listener.ItemDetailListener;
import cn.com.gallelia.ml.common.bean.TerminalModel;

import java.util.List;

public class TerminalLockAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TerminalModel.LocksBean> locks;
    private ItemDetailListener clickListener;
    /**
     * Position of the owning pile in the outer list. One value covers every lock in this adapter.
     */
    private int pileIndex;

    public TerminalLockAdapter(Context context, List<TerminalModel.LocksBean> locks, ItemDetailListener clickListener) {
        this.context = context;
        this.locks = locks;
        this.clickListener = clickListener;
    }

    /**
     * Replaces the list by reference and redraws all lock rows.
     */
    public void updateLocks(List<TerminalModel.LocksBean> lists, int pileIndex) {
        locks = lists;
        this.pileIndex = pileIndex;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    public LockViewHolder inflateHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_locks, viewGroup, false);
        return new LockViewHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((LockViewHolder) viewHolder, i);
    }

    @SuppressLint("ResourceType")
    public void bindHolder(@NonNull LockViewHolder viewHolder, int i) {
        viewHolder.lockNameView.setText(locks.get(i).getParkingLockName());
        // Status "0" shows 空闲 with white text on the active shape, and status "1" shows 占用 with
        // grey text on the inactive shape. Only the look changes: the down button stays clickable
        // in both cases.
        switch (locks.get(i).getParkingLockStatus()) {
            case "0":    //空闲
                viewHolder.statusView.setText("空闲");
                viewHolder.downButton.setTextColor(ContextCompat.getColor(context, R.color.bg_white));
                viewHolder.downButton.setBackgroundResource(R.drawable.useding_shape_rect);
                break;
            case "1":    //占用
                viewHolder.statusView.setText("占用");
                viewHolder.downButton.setBackgroundResource(R.drawable.useding_shape_rect_un);
                viewHolder.downButton.setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
                break;
        }
        viewHolder.downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The down action sends the lock number and agreement. The listener comes
                    // straight from the owner, so it is checked for null before the call.
                    clickListener.onItemDetailClick(v, pileIndex,"down", locks.get(i).getParkingLockNo(),locks.get(i).getAgreement());
                }
            }
        });

        // Lock type "1" styles the rose button as active with the oval shape, and type "2" styles
        // it as inactive grey.
        switch (locks.get(i).getType()) {
            case "1":
                viewHolder.roseButton.setTextColor(ContextCompat.getColor(context, R.color.bg_white));
                viewHolder.roseButton.setBackgroundResource(R.drawable.parking_shape_oval);
                break;
            case "2":
                viewHolder.roseButton.setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
                viewHolder.roseButton.setBackgroundResource(R.drawable.useding_shape_rect_un);
                break;
        }
        viewHolder.roseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Only type "1" sends the "rose" action, and it sends the order number rather
                    // than the lock number. For type "2" a tap does nothing.
                    switch (locks.get(i).getType()) {
                        case "1":
                            clickListener.onItemDetailClick(v, pileIndex,"rose", locks.get(i).getOrderNo(),locks.get(i).getAgreement());
                            break;
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return locks.size();
    }

    public class LockViewHolder extends RecyclerView.ViewHolder {
        private TextView lockNameView;
        private TextView downButton;
        private TextView statusView;
        private TextView roseButton;

        public LockViewHolder(@NonNull View itemView) {
            super(itemView);
            lockNameView = itemView.findViewById(R.id.parkingLockName);
            downButton = itemView.findViewById(R.id.tv_down_Lock);
            statusView = itemView.findViewById(R.id.tv_workStatus);
            roseButton = itemView.findViewById(R.id.tv_roseLock);
        }
    }
}
