/*
 * Drives a drawer menu in a RecyclerView. The constructor fills drawerItems with
 * DOWNLOADED_VIDEOS, SHARE and FEEDBACK in that order, while iconIds and labels start empty. Each
 * bound row shows the icon and label at its position on a white background. A click hands that
 * position to DrawerItemClickListener, which maps it back through drawerItems to the fragment.
 */
package app.imageselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentanix.magic.ly.R;
import com.rentanix.magically.fragment.DrawerFragment;

import java.util.ArrayList;
import java.util.List;

public class DrawerAdapter extends RecyclerView.Adapter {
    public DrawerFragment fragment;
    public List<DrawerFragment.DrawerItem> drawerItems;
    /**
     * iconIds, labels and drawerItems are all read with the same position, so they must stay the
     * same length and in the same order.
     */
    public List<Integer> iconIds;
    public List<String> labels;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DrawerViewHolder drawerViewHolder = (DrawerViewHolder) holder;
        drawerViewHolder.iconView.setImageResource(iconIds.get(position));
        drawerViewHolder.labelView.setText(labels.get(position));
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        drawerViewHolder.rootLayout.setBackgroundColor(-1);
        drawerViewHolder.rootLayout.setOnClickListener(new DrawerItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DrawerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_adapter, parent, false));
    }

    public DrawerAdapter(final Context context, final DrawerFragment fragment) {
        this.drawerItems = new ArrayList<>();
        this.iconIds = new ArrayList<>();
        this.labels = new ArrayList<>();
        this.fragment = fragment;
        this.drawerItems.add(DrawerFragment.DrawerItem.DOWNLOADED_VIDEOS);
        this.drawerItems.add(DrawerFragment.DrawerItem.SHARE);
        this.drawerItems.add(DrawerFragment.DrawerItem.FEEDBACK);
    }

    @Override
    public int getItemCount() {
        // The row count comes from labels alone. A label beyond the end of iconIds or drawerItems
        // makes binding or clicking throw IndexOutOfBoundsException.
        return this.labels.size();
    }

    public class DrawerViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public ImageView iconView;
        public TextView labelView;

        public DrawerViewHolder(View itemView) {
            super(itemView);
            this.rootLayout = (RelativeLayout) itemView.findViewById(R.id.rv_drawer_adapter);
            this.iconView = (ImageView) itemView.findViewById(R.id.iv_drawer_action);
            this.labelView = (TextView) itemView.findViewById(R.id.tv_drawer_action_name);
        }
    }
}
