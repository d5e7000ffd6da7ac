/*
 * Shows a navigation drawer as a vertical RecyclerView with three entries and turns a selected
 * entry into an action on the hosting MainActivity. onCreateView inflates the layout, finds the
 * list and calls setupRecyclerView, which gives DrawerAdapter this fragment together with the
 * labels and icons. onDrawerItemSelected closes the drawer first and then opens the
 * downloaded-videos screen, a plain-text share chooser, or the host's app page.
 */
package com.rentanix.magically.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.imageselect.DrawerAdapter;

import com.rentanix.magic.ly.R;
import com.rentanix.magically.activity.DownloadedVideoActivity;
import com.rentanix.magically.activity.MainActivity;

import java.util.ArrayList;

public class DrawerFragment extends Fragment {

    /**
     * NONE has no case in onDrawerItemSelected, so selecting it only closes the drawer.
     */
    public enum DrawerItem {
        NONE, DOWNLOADED_VIDEOS, SHARE, FEEDBACK;
    }

    public DrawerAdapter adapter;

    public RecyclerView drawerList;

    /**
     * Requires drawerList to be assigned already, which onCreateView does just before calling it.
     */
    public void setupRecyclerView() {
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getContext());
        verticalLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        drawerList.setLayoutManager(verticalLayoutManager);

        adapter = new DrawerAdapter(getContext(), this);
        drawerList.setAdapter(adapter);

        // iconId and labels are parallel by index: 0 pairs ic_download with "My Videos", 1 pairs
        // ic_action_share with "Share", 2 pairs ic_action_star with "Rate us"; adding to one list
        // without the other breaks the pairing.
        ArrayList<Integer> iconId = new ArrayList<>();
        iconId.add(R.drawable.ic_download);
        iconId.add(R.drawable.ic_action_share);
        iconId.add(R.drawable.ic_action_star);

        ArrayList<String> labels = new ArrayList<>();
        labels.add("My Videos");
        labels.add("Share");
        labels.add("Rate us");

        adapter.labels = labels;
        adapter.iconIds = iconId;
        // Notify the adapter's observers that the data changed
        adapter.notifyDataSetChanged();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drawer, container, false);

        drawerList = view.findViewById(R.id.rv_drawer_list);

        setupRecyclerView();

        return view;
    }

    public void onDrawerItemSelected(DrawerItem item) {
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        MainActivity mainActivity = (MainActivity) getActivity();
        // When getActivity() returns null, the selection is ignored.
        if (mainActivity != null) {
            mainActivity.closeDrawer();

            switch (item) {
                case DOWNLOADED_VIDEOS :
                    startActivity(new Intent(getContext(), DownloadedVideoActivity.class));
                    break;
                case SHARE:
                    Intent sendIntent = new Intent();
                    sendIntent.setAction("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    // The chooser is built around this intent, so the flag and both extras must be
                    // set before createChooser.
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    sendIntent.putExtra("android.intent.extra.SUBJECT", "Download Magical.ly Video Status Maker");
                    sendIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.rentanix.magic.ly");
                    startActivity(Intent.createChooser(sendIntent, "Share link!"));
                    break;
                case FEEDBACK:
                    // FEEDBACK is delegated to the host's openAppPage rather than handled here.
                    mainActivity.openAppPage();
                    break;
            }
        }
    }
}
