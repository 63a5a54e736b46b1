/*
 * Fills a photo grid from a list of paths. While fewer than Ac_IllegallyPark.maxPhotoCount photos
 * are shown, one trailing "add" cell follows them. Photo cells load their path with Glide and show
 * a delete button, whose tap reports the position with tag "delete" to the ItemTextListener. The
 * add cell shows a fixed image and hides that button. setPhotos replaces the list and redraws.
 */
package cn.com.gallelia.ml.chargingStation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.listener.ItemTextListener;
import cn.com.gallelia.ml.chargingStation.ui.Ac_IllegallyPark;

import com.bumptech.glide.Glide;

import java.util.List;

public class PhotoGridAdapter extends BaseAdapter{

    private Context context;
    private List<String> photoPaths;
    private LayoutInflater inflater;
    ItemTextListener clickListener;

    public PhotoGridAdapter(Context context, List<String> photoPaths, ItemTextListener clickListener) {
        this.context = context;
        this.photoPaths = photoPaths;
        this.clickListener = clickListener;
        this.inflater=LayoutInflater.from(context);
    }

    public void setPhotos(List<String> photoPaths) {
        this.photoPaths = photoPaths;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // one extra cell for the "add photo" button until the limit is reached
        int count = photoPaths == null ? 1 : photoPaths.size() + 1;
        // With a limit of 3, two photos give 2 + 1 = 3 cells, the last being the add cell. Three
        // photos give 4, which exceeds 3, so the count drops to 3 and no add cell is shown.
        if (count > Ac_IllegallyPark.maxPhotoCount) {
            return photoPaths.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Valid only for photo positions; the add cell at index photoPaths.size() has no path.
        return photoPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = inflater.inflate(R.layout.grid_item, parent, false);

        ImageView imageView =view.findViewById(R.id.img_advertPic);
        ImageView deleteImgView=view.findViewById(R.id.img_delete);
        // A position at or past the end of the list, or any position when the list is null, is the
        // add cell.
        if (photoPaths != null && position < photoPaths.size()) {
            String photoPath = photoPaths.get(position);
            Glide.with(context)
                    .load(photoPath)
                    .into(imageView);
            deleteImgView.setVisibility(View.VISIBLE);
        } else {
            imageView.setImageResource(R.mipmap.icon_add_pic);
            deleteImgView.setVisibility(View.GONE);
        }

        deleteImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemTextClick(v,position,"delete");
            }
        });

        return view;
    }
}
