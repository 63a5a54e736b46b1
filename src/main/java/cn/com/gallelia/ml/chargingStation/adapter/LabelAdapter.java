/*
 * Shows selectable labels as a RecyclerView of text chips. Each LabelListModel's isChoose flag
 * picks between two text-color and background pairs at bind time. Taps are forwarded by position
 * to an optional ItemClickListener. The adapter never changes isChoose itself, so the listener's
 * owner must update the models and then call setLabels or another notify method before the rows
 * are rebound with the new look.
 */
package cn.com.gallelia.ml.chargingStation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.listener.ItemClickListener;
import cn.com.gallelia.ml.common.bean.LabelListModel;

import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<LabelListModel> labels;
    private ItemClickListener selectListener;

    public LabelAdapter(Context context, List<LabelListModel> labels,ItemClickListener selectListener) {
        this.context = context;
        this.labels = labels;
        this.selectListener=selectListener;
    }

    /**
     * Replaces the list and rebinds every row, which is how a changed selection becomes visible.
     */
    public void setLabels(List<LabelListModel> labels) {
        this.labels = labels;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LabelAdapter.LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_label,parent,false);
        return new LabelViewHolder(view);
    }

    /**
     * Both branches set the text color and the background, so a recycled holder never keeps the
     * look of the label it showed before. Chosen labels use text_o4 on shape_blg_d9, and the
     * others use black on shape_blg_e5.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ((LabelViewHolder)holder).labelText.setText(labels.get(position).getLabelName());
        if(labels.get(position).isChoose()){
            ((LabelViewHolder)holder).labelText.setTextColor(context.getResources().getColor(R.color.text_o4));
            ((LabelViewHolder)holder).labelText.setBackground(context.getResources().getDrawable(R.drawable.shape_blg_d9));
        }else{
            ((LabelViewHolder)holder).labelText.setTextColor(context.getResources().getColor(R.color.black));
            ((LabelViewHolder)holder).labelText.setBackground(context.getResources().getDrawable(R.drawable.shape_blg_e5));
        }
        ((LabelViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps do nothing.
                if(selectListener != null){
                    selectListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Size of the current list, so setLabels must not be given null.
        return labels.size();
    }

    public class LabelViewHolder extends RecyclerView.ViewHolder{

        private TextView labelText;

        public LabelViewHolder(View view) {
            super(view);
            labelText=view.findViewById(R.id.label_name);
        }
    }
}
