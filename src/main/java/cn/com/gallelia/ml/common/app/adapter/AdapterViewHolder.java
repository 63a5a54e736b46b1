/*
 * Wraps one row view and caches child lookups by id, so each id is searched once per row; the
 * setters find views through that cache and return the holder so calls can be chained.
 */
package cn.com.gallelia.ml.common.app.adapter;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * SimpleAdapter 的行视图：按 id 查找并缓存子控件
 */
public class AdapterViewHolder {
    private final View itemView;
    /**
     * Keyed by view id; if findViewById returned null, get still returns null next time, so that
     * id is searched again.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public AdapterViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public AdapterViewHolder setText(@IdRes int id, CharSequence text) {
        TextView textView = getView(id);
        textView.setText(text);
        return this;
    }

    /** 颜色取自资源 */
    public AdapterViewHolder setTextColorRes(@IdRes int id, @ColorRes int colorRes) {
        TextView textView = getView(id);
        textView.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }

    /** 背景为颜色或图片资源 */
    public AdapterViewHolder setBackgroundRes(@IdRes int id, @DrawableRes int res) {
        getView(id).setBackgroundResource(res);
        return this;
    }
}
