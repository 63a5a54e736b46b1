/*
 * Backs a ListView with a private list that setData, clearData and updateItem change, each
 * followed by notifyDataSetChanged. getView reuses recycled rows through an AdapterViewHolder
 * stored as the row's tag, lets the subclass bind the item, and attaches a click listener that
 * asks getItemCallback at click time.
 */
package cn.com.gallelia.ml.common.app.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 的简单适配器：子类给出行布局与绑定，点击行时回调 getItemCallback()
 */
public abstract class SimpleAdapter<T> extends BaseAdapter {
    protected final Context context;
    /**
     * The adapter's own list: setData copies items into it, so later changes to the passed list do
     * not show.
     */
    private final List<T> data = new ArrayList<>();

    public SimpleAdapter(Context context) {
        this.context = context;
    }

    @LayoutRes
    public abstract int getItemLayoutId();

    public abstract void bindItem(AdapterViewHolder holder, T item);

    /** 行点击回调，返回 null 时不响应点击 */
    public ItemCallback<T> getItemCallback() {
        return null;
    }

    /** 以 list 的内容替换当前数据 */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void updateItem(int position, T item) {
        // position must be within 0 to size minus 1, or set throws IndexOutOfBoundsException.
        data.set(position, item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final AdapterViewHolder holder;
        // A new row gets a holder stored as its tag, and a recycled row reuses that tag, so every
        // row from this adapter carries one.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false);
            holder = new AdapterViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AdapterViewHolder) convertView.getTag();
        }
        final T item = data.get(position);
        bindItem(holder, item);
        // The listener is replaced on each bind so it captures the current item and position; the
        // callback is fetched only at click time, and a null callback ignores the click.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemCallback<T> callback = getItemCallback();
                if (callback != null) {
                    callback.onItemClick(holder, item, position);
                }
            }
        });
        return convertView;
    }

    public interface ItemCallback<T> {
        void onItemClick(AdapterViewHolder holder, T item, int position);
    }
}
