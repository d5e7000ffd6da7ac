/*
 * On click, passes the DrawerItem at the stored position to the adapter's fragment through
 * onDrawerItemSelected, then rebinds every drawer row with notifyDataSetChanged.
 */
package app.imageselect;

import android.view.View;

public class DrawerItemClickListener implements View.OnClickListener {
    public final DrawerAdapter adapter;
    public final int position;

    public DrawerItemClickListener(DrawerAdapter drawerAdapter, int index) {
        this.adapter = drawerAdapter;
        this.position = index;
    }

    @Override
    public void onClick(View v) {
        DrawerAdapter drawerAdapter = this.adapter;
        drawerAdapter.fragment.onDrawerItemSelected(drawerAdapter.drawerItems.get(this.position));
        this.adapter.notifyDataSetChanged();
    }
}
