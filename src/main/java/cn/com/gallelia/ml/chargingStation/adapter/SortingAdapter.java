/*
 * Shows SortingModel entries as single-text rows and reports taps to an ItemTextListener. Chosen
 * entries are drawn in colour text_o4 and all others in text_3c. The list is given only at
 * construction; there is no setter here, so a change to the shared list needs a notify call from
 * outside.
 */
package cn.com.gallelia.ml.chargingStation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.listener.ItemTextListener;
import cn.com.gallelia.ml.common.bean.SortingModel;

import java.util.List;

public class SortingAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SortingModel> sortings;
    /**
     * Called on every row tap without a null check, so it must be set when a row can be tapped.
     */
    private ItemTextListener listener;

    public SortingAdapter(Context context, List<SortingModel> sortings, ItemTextListener listener) {
        this.context = context;
        this.sortings = sortings;
        this.listener = listener;
    }

    @Override
    public SortingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sorting, parent, false);
        return new SortingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SortingViewHolder) holder, position);
    }

    public void bindViewHolder(@NonNull SortingViewHolder holder, final int position) {
        holder.nameView.setText(sortings.get(position).getSubName());
        // Both branches set a colour, so a recycled row never keeps the colour of the entry it
        // showed before.
        if (sortings.get(position).isChoose()) {
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.text_o4));
        } else {
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.text_3c));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bind-time position as the int argument and an empty string as
                // orderby; deciding what to sort or highlight is left to the listener.
                listener.onItemTextClick(v, position, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return sortings.size();
    }

    public class SortingViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public SortingViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
