/*
 * Shows operating city names in a RecyclerView, one text row per OperatingCityModel. A tap on the
 * name text reports the row position with tag "1" to the ItemTextListener. That position indexes
 * the list passed to the constructor.
 */
package cn.com.gallelia.ml.chargingStation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.listener.ItemTextListener;
import cn.com.gallelia.ml.common.bean.OperatingCityModel;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<OperatingCityModel> cities;
    ItemTextListener clickListener;

    public CityAdapter(Context context, List<OperatingCityModel> cities, ItemTextListener clickListener) {
        this.context = context;
        this.cities = cities;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.layout_item_choosecity,parent,false);
        return new CityViewHolder(view);
    }

    /**
     * The listener is called without a null check, so the adapter expects a non-null
     * ItemTextListener whenever rows can be tapped. The position in the handler is the one
     * captured at bind time.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ((CityViewHolder)holder).cityText.setText(cities.get(position).getOperaingCityName());
        ((CityViewHolder)holder).cityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemTextClick(v,position,"1");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Size of the constructor's list, which must not be null.
        return cities.size();
    }

    public class CityViewHolder extends RecyclerView.ViewHolder{

        private TextView cityText;

        public CityViewHolder(View view) {
            super(view);

            cityText=view.findViewById(R.id.tv_name);
        }
    }
}
