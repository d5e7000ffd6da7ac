/*
 * Shows a list of MediaItem entries as audio rows, each with a name, id, thumbnail and play or
 * pause state. The adapter keeps its own copy of the list and one playingPosition, and
 * onBindViewHolder draws every row from those two. setPlayingPosition changes the playing row and
 * rebinds all rows. Clicks on a row and on its use button go through AudioItemClickListener and
 * AudioActionClickListener, which both cast context to AudioListActivity, so context must be that
 * activity.
 */
package app.imageselect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.rentanix.magic.ly.R;

import app.media.MediaItem;

import java.util.ArrayList;

public class AudioListAdapter extends RecyclerView.Adapter {
    public ArrayList<MediaItem> audioList;
    public Context context;
    /**
     * Index of the row drawn as playing. The constructor sets -1, which matches no index, so every
     * row starts with the play icon.
     */
    public int playingPosition;

    public AudioListAdapter(Context context, ArrayList<MediaItem> list) {
        // The caller's entries are copied into a new list, so later adds or removes on the
        // caller's list are not seen here. A null list throws at addAll.
        this.audioList = new ArrayList<>();
        this.playingPosition = -1;
        this.context = context;
        this.audioList.addAll(list);
    }

    @Override
    public int getItemCount() {
        ArrayList<MediaItem> arrayList = this.audioList;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        AudioViewHolder holder = (AudioViewHolder) viewHolder;
        MediaItem toBind = this.audioList.get(index);
        holder.titleView.setText(toBind.getName());
        holder.albumView.setText(toBind.id);
        holder.albumView.setMaxLines(1);
        if (this.audioList.get(index).getUri() != null) {
            try {
                // Load the item's thumbnail from its uri
                RequestManager requestManager = Glide.with(this.context);
                Uri uri = toBind.getUri();
                RequestBuilder requestBuilder = requestManager.asDrawable();
                requestBuilder.load(uri);
                ((RequestBuilder) requestBuilder.centerCrop()).into(holder.thumbnailView);
            } catch (Exception exception) {
                // A failed load request is only logged, and the row is still bound with its texts,
                // icons and listeners.
                Log.e("Errr: ", exception.toString());
            }
        }
        // The visibility values are View constants: 0 is visible, 4 is invisible and 8 is gone.
        // The playing row shows pause and the use button, and every other row shows play and hides
        // the use button while keeping its space.
        if (this.playingPosition == index) {
            holder.playIcon.setVisibility(8);
            holder.pauseIcon.setVisibility(0);
            holder.useButton.setVisibility(0);
        } else {
            holder.playIcon.setVisibility(0);
            holder.pauseIcon.setVisibility(8);
            holder.useButton.setVisibility(4);
        }
        // New listeners are made on each bind so they carry the index this recycled holder now
        // shows.
        holder.itemView.setOnClickListener(new AudioItemClickListener(this, index));
        holder.useButton.setOnClickListener(new AudioActionClickListener(this, index));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AudioViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audio_list_adapter, viewGroup, false));
    }

    /**
     * Stores position as the playing row, then notifyDataSetChanged rebinds every row so the row
     * that played before goes back to the play icon.
     */
    public void setPlayingPosition(int position, int previewPosition) {
        this.playingPosition = position;
        notifyDataSetChanged();
    }

    public class AudioViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView albumView;
        public ImageView playIcon;
        public ImageView pauseIcon;
        public ImageView thumbnailView;
        public CardView useButton;


        public AudioViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_audio_name);
            this.albumView = (TextView) itemView.findViewById(R.id.tv_audio_album);
            CardView playPauseContainer = (CardView) itemView.findViewById(R.id.cv_play_pause);
            this.playIcon = (ImageView) itemView.findViewById(R.id.ic_action_play);
            this.pauseIcon = (ImageView) itemView.findViewById(R.id.ic_action_pause);
            this.thumbnailView = (ImageView) itemView.findViewById(R.id.ic_background_image);
            this.useButton = (CardView) itemView.findViewById(R.id.cv_use);
        }

    }

}
