/*
 * Serves one page of a paged grid of labelled icons from a shared column list, so several adapters
 * can split one list by page number. Each adapter maps its local positions 0 to getCount() - 1
 * onto list indexes that start at page * pageSize.
 */
package cn.com.gallelia.ml.chargingStation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.model.LabelValue;

import java.util.List;

public class ColumnGridAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<LabelValue> columns;
    private int page;
    private int pageSize;

    public ColumnGridAdapter(Context context, List<LabelValue> columns, int page, int pageSize) {
        this.context = context;
        this.columns = columns;
        this.page = page;
        this.pageSize = pageSize;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Full pages return pageSize and the last page returns what is left. With 10 columns and
        // pageSize 8, page 0 gives 8 and page 1 gives 10 - 8 = 2. With exactly 16 columns, page 1
        // gives 16 - 8 = 8.
        return columns.size() > (page + 1) * pageSize ? pageSize : (columns.size() - page * pageSize);
    }

    @Override
    public Object getItem(int i) {
        return columns.get(page * pageSize + i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the index in the whole list, so ids stay distinct across pages.
        return page * pageSize + i;
    }

    class ColumnViewHolder {
        private TextView nameView;
        private ImageView iconView;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ColumnViewHolder holder;
        // A newly inflated row keeps its holder in the view tag, so a recycled row skips
        // findViewById.
        if (view == null) {
            view = inflater.inflate(R.layout.item_column, viewGroup, false);
            holder = new ColumnViewHolder();
            holder.nameView = view.findViewById(R.id.proName);
            holder.iconView = view.findViewById(R.id.imgUrl);
            view.setTag(holder);
        } else {
            holder = (ColumnViewHolder)view.getTag();
        }

        int index = page * pageSize + i;
        LabelValue labelValue = columns.get(index);
        holder.nameView.setText(labelValue.getLabel());
        // The value is used as a drawable resource id.
        holder.iconView.setImageResource(labelValue.getValue());
        return view;
    }

}
