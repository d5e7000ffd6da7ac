/*
 * Binds a list of MoreApp entries to grid tiles. The item count is the list's size, and each bind
 * puts the entry's name in the text view, loads its icon URL through Glide and sets a tap that
 * opens its link with ACTION_VIEW. The list is kept by reference, so changes to it show once the
 * caller notifies the adapter.
 */
package app.moreapps.ui.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentanix.magic.ly.R;

import java.util.List;

/**
 * Tiles of the more-apps grid: icon and name; a tap opens the app's link.
 */
public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.MoreAppViewHolder> {
    public Context context;
    public List<MoreApp> apps;

    public MoreAppAdapter(Context context, List<MoreApp> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public MoreAppViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MoreAppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.more_app_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MoreAppViewHolder holder, int index) {
        // app is final so the click listener can capture it. The listener is set anew on every
        // bind, so a recycled tile opens the link of the entry it now shows.
        final MoreApp app = apps.get(index);
        holder.nameView.setText(app.name);
        Glide.with(context).load(app.icon).into(holder.iconView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.link)));
            }
        });
    }

    public class MoreAppViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;

        public MoreAppViewHolder(View itemView) {
            super(itemView);
            this.iconView = (ImageView) itemView.findViewById(R.id.iv_more_app_icon);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_more_app_name);
        }
    }
}
