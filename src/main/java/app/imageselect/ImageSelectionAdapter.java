/*
 * Shows a list of image strings as center-cropped pictures in a RecyclerView, each loaded with
 * Glide. setImages replaces the whole list and refreshes every row. Each bound image gets a
 * VideoCreatingClickListener built from the adapter and the row's position.
 */
package app.imageselect;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.rentanix.magic.ly.R;

import java.util.ArrayList;

public class ImageSelectionAdapter extends RecyclerView.Adapter {
     /**
      * Starts empty. setImages may replace it with null, which getItemCount reports as 0 rows.
      */
     public ArrayList<String>  images = new ArrayList<>();
     public Context  context ;

    /**
     * The list is kept by reference, and notifyDataSetChanged rebinds all rows rather than only
     * the changed ones.
     */
    public void setImages(ArrayList<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if(images !=null) {
            return images.size();
        }
        return 0;
    }

    public ImageSelectionAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_selection_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // A signature from the current time gives binds in different milliseconds different cache
        // keys. Glide therefore does not reuse a cached result for them and loads the image again.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this.context)
                .load(images.get(position));
        // shared options instance, built once and reused
        requestBuilder
                .apply(RequestOptions.centerCropTransform())
                .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                .into(imageViewHolder.imageView);

        // The listener keeps the position from bind time, so it refers to that index even if the
        // list changes without a rebind.
        imageViewHolder.imageView.setOnClickListener(new VideoCreatingClickListener(this, position));
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView= (ImageView) itemView.findViewById(R.id.iv_selected);
            FrameLayout layout= (FrameLayout) itemView.findViewById(R.id.fl_image_select);

        }
    }
}
