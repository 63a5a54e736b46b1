/*
 * Wraps one row view and caches its child views by id, so repeated binds of a recycled row skip
 * findViewById. The setters return the holder, so calls can be chained.
 */
package cn.com.gallelia.ml.parkingLot.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 公共ViewHolder
 */

public class CommonViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;

    public CommonViewHolder(View itemView) {
        super(itemView);
        this.views = new SparseArray<>();
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        TextView textView = (TextView) findView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * The first lookup of an id searches itemView and stores the result, and later lookups read
     * the SparseArray. The cast to T is unchecked, so a wrong view type fails at the caller. An id
     * absent from the row stores null, and the search repeats on each call.
     */
    public <T extends View> T findView(int viewId) {
        View view = this.views.get(viewId);
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            this.views.put(viewId, view);
        }
        return (T) view;
    }

    public CommonViewHolder setVisibility(int viewId, int visiable) {
        View view = findView(viewId);
        view.setVisibility(visiable);
        return this;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
