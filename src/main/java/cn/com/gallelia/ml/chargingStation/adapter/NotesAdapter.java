/*
 * Lists past notes as plain strings, using the base list adapter with the item_historical_notes
 * layout. Tapping a note's text passes the row position and the note string itself to the
 * ItemTextListener, so the receiver gets the text without looking it up.
 */
package cn.com.gallelia.ml.chargingStation.adapter;

import android.content.Context;
import android.view.View;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.listener.ItemTextListener;
import cn.com.gallelia.ml.parkingLot.ui.adapter.BaseListAdapter;
import cn.com.gallelia.ml.parkingLot.ui.adapter.CommonViewHolder;

import java.util.List;

public class NotesAdapter extends BaseListAdapter<String>{

    ItemTextListener clickListener;

    public NotesAdapter(Context context, List<String> list,ItemTextListener clickListener) {
        super(context, list, R.layout.item_historical_notes);
        this.clickListener=clickListener;
    }

    @Override
    public void convert(CommonViewHolder holder, Context context, final String t, final int position) {
        holder.setText(R.id.tv_notes,t);
        holder.findView(R.id.tv_notes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called with no null check, so a listener is required.
                clickListener.onItemTextClick(v,position,t);
            }
        });
    }
}
