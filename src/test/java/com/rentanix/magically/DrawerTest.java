package com.rentanix.magically;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rentanix.magic.ly.R;
import com.rentanix.magically.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    @Test
    public void explore() {
        MainActivity grid = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DrawerLayout drawer = grid.findViewById(R.id.dl_drawer_layout);
        System.out.println("open0 " + drawer.isDrawerOpen(GravityCompat.START));
        grid.findViewById(R.id.ib_menu_drawer).performClick();
        System.out.println("open1 " + drawer.isDrawerOpen(GravityCompat.START) + " vis " + drawer.isDrawerVisible(GravityCompat.START));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("open2 " + drawer.isDrawerOpen(GravityCompat.START)+ " vis " + drawer.isDrawerVisible(GravityCompat.START));
        AppDriver.pump(() -> drawer.isDrawerOpen(GravityCompat.START), 2000);
        System.out.println("open3 " + drawer.isDrawerOpen(GravityCompat.START)+ " vis " + drawer.isDrawerVisible(GravityCompat.START));
        RecyclerView rows = grid.findViewById(R.id.rv_drawer_list);
        System.out.println("rows " + rows.getChildCount() + " " + AppDriver.visibleTexts(rows));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_drawer_adapter).performClick();
        System.out.println("next " + AppDriver.nextStarted(grid));
        System.out.println("c1 " + drawer.isDrawerOpen(GravityCompat.START)+ " vis " + drawer.isDrawerVisible(GravityCompat.START));
        AppDriver.pump(() -> !drawer.isDrawerVisible(GravityCompat.START), 2000);
        System.out.println("c2 " + drawer.isDrawerOpen(GravityCompat.START)+ " vis " + drawer.isDrawerVisible(GravityCompat.START));
    }
}
