/*
 * Shows a list of items in a RecyclerView, where every row inflates the same layout into a
 * CommonViewHolder. Subclasses fill each row in convert. onCreateViewHolder inflates the row
 * through createCommonViewHolder. onBindViewHolder passes the stored context, the item and its
 * position to convert through bindViewHolder.
 */
package cn.com.gallelia.ml.parkingLot.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items;
    private int layoutRes;

    /**
     * Runs on every bind with the item at position. The holder may be recycled from another row,
     * so any view this does not set keeps that row's value.
     */
    public abstract void convert(CommonViewHolder viewHolder, Context context, T entity, int position);

    /**
     * Swaps in the new list and redraws every row. The list must be non-null, because getItemCount
     * calls size on it.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public BaseListAdapter(Context context, List<T> items, @LayoutRes int layoutRes) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutRes = layoutRes;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createCommonViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The adapter is raw, so the holder arrives typed as RecyclerView.ViewHolder. The cast
        // holds because onCreateViewHolder only creates CommonViewHolder.
        bindViewHolder((CommonViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /************************
     * 创建ViewHolder
     ************************/
    @NonNull
    public CommonViewHolder createCommonViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets parent supply layout params while RecyclerView
        // attaches the view itself.
        View view = inflater.inflate(layoutRes, parent, false);
        return new CommonViewHolder(view);
    }

    /************************
     * 加载数据
     ************************/
    public void bindViewHolder(@NonNull CommonViewHolder holder, final int position) {
        convert(holder, this.context, items.get(position), position);
    }

}
