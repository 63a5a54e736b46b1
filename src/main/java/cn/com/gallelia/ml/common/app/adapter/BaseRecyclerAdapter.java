/*
 * Feeds a ViewPager from a list. For each page, instantiateItem inflates the item layout, binds
 * the subclass's ButterKnife fields to that page's views and calls bindItem for that position.
 * bindItem must fill those fields before the next page rebinds them.
 */
package cn.com.gallelia.ml.common.app.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.com.gallelia.ml.common.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播页适配器：每页加载 getItemLayoutId() 布局，绑定控件后由 bindItem 填充
 */
public abstract class BaseRecyclerAdapter<T> extends PagerAdapter {
    protected Activity context;
    private List<T> dataList = new ArrayList<>();

    public BaseRecyclerAdapter(Activity context) {
        this.context = context;
    }

    protected abstract int getItemLayoutId();

    protected abstract void bindItem(List<T> dataList, int position);

    public void setDataList(List<T> dataList) {
        // The list is kept by reference, not copied, and must not be null because getCount calls
        // size on it.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
        // setDataList refreshes visible pages too.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(getItemLayoutId(), container, false);
        ButterKnife.bind(this, view);
        bindItem(dataList, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
