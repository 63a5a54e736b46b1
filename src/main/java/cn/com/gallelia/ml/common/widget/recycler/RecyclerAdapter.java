/*
 * Base RecyclerView adapter that owns the item list and routes view creation, binding and clicks.
 * Each item's view type is a layout resource id, which is inflated before the subclass builds the
 * holder and ButterKnife binds it. The holder is stored as the root view's tag so the shared click
 * handlers can find it and its item. replace swaps in a whole list and redraws everything.
 */
package cn.com.gallelia.ml.common.widget.recycler;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 通用列表适配器：getItemViewType 返回每项的布局 id，子类按布局创建 ViewHolder（ButterKnife 绑定控件），
 * 点击与长按交给 AdapterListener
 */
public abstract class RecyclerAdapter<Data> extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder<Data>>
        implements View.OnClickListener, View.OnLongClickListener {
    private final List<Data> dataList = new ArrayList<>();
    private AdapterListener<Data> listener;

    /**
     * @return 该项的布局 id
     */
    protected abstract int getItemViewType(int position, Data data);

    protected abstract ViewHolder<Data> onCreateViewHolder(View root, int viewType);

    @Override
    public int getItemViewType(int position) {
        // The subclass's value is inflated directly as a layout, so it must be a layout resource
        // id.
        return getItemViewType(position, dataList.get(position));
    }

    @NonNull
    @Override
    public ViewHolder<Data> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        ViewHolder<Data> holder = onCreateViewHolder(root, viewType);
        // Binding runs after the subclass constructor, so ButterKnife-bound fields are still unset
        // inside that constructor.
        ButterKnife.bind(holder, root);
        // onClick and onLongClick recover the holder from the clicked view through this tag.
        root.setTag(holder);
        root.setOnClickListener(this);
        root.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<Data> holder, int position) {
        // Keeping the item on the holder gives click callbacks the data currently shown.
        holder.data = dataList.get(position);
        holder.onBind(holder.data, position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /** 用新数据替换全部数据并刷新 */
    public void replace(Collection<Data> dataList) {
        this.dataList.clear();
        // A null collection just clears the list.
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void setListener(AdapterListener<Data> listener) {
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View v) {
        ViewHolder<Data> holder = (ViewHolder<Data>) v.getTag();
        // NO_POSITION means the holder is being removed or is awaiting layout, so such clicks are
        // ignored.
        if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onItemClick(holder, holder.data);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onLongClick(View v) {
        ViewHolder<Data> holder = (ViewHolder<Data>) v.getTag();
        if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onItemLongClick(holder, holder.data);
            // Returning true consumes the long press. Without a listener, false lets the system
            // handle it.
            return true;
        }
        return false;
    }

    public interface AdapterListener<Data> {
        void onItemClick(RecyclerAdapter.ViewHolder holder, Data data);

        void onItemLongClick(RecyclerAdapter.ViewHolder holder, Data data);
    }

    public static abstract class ViewHolder<Data> extends RecyclerView.ViewHolder {
        private Data data;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract void onBind(Data data, int position);
    }
}
